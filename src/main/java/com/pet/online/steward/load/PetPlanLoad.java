/*
 * Holds an eagerly created instance with a Retrofit proxy for PetPlanService, plus a pass-through
 * function over BaseBaenResult<PetPlanBean> envelopes.
 */
package com.pet.online.steward.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.steward.bean.PetPlanBean;

import rx.functions.Func1;

public class PetPlanLoad extends ObjectLoader {

    private static PetPlanLoad instance = new PetPlanLoad();

    private PetPlanService service;

    private PetPlanLoad() {
        service = RetrofitServiceManager.getInstance().createService(PetPlanService.class);

    }

    interface PetPlanService {
    }

    /**
     * Returns its argument itself, the same identity step the other loaders write inline in their
     * map calls.
     */
    static class PassThrough implements Func1<BaseBaenResult<PetPlanBean>, BaseBaenResult<PetPlanBean>> {

        @Override
        public BaseBaenResult<PetPlanBean> call(BaseBaenResult<PetPlanBean> petPlanBeanBaseBaenResult) {
            return petPlanBeanBaseBaenResult;
        }
    }
}
