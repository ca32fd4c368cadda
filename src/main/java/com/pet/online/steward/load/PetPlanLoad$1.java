package com.pet.online.steward.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.steward.bean.PetPlanBean;

import rx.functions.Func1;

/**
 * Mapping for PetPlanBean results that returns the envelope it receives unchanged.
 */
class PetPlanLoad$1 implements Func1<BaseBaenResult<PetPlanBean>, BaseBaenResult<PetPlanBean>> {

    @Override
    public BaseBaenResult<PetPlanBean> call(BaseBaenResult<PetPlanBean> petPlanBeanBaseBaenResult) {
        return petPlanBeanBaseBaenResult;
    }
}
