/*
 * Sets up a singleton loader for columns fetched by column nature. Its private constructor asks
 * RetrofitServiceManager for an implementation of a nested service interface that declares no
 * endpoints. A static identity Func1 over a BaseBaenResult of StewardPetColumnByColNatureBean
 * lists returns its argument unchanged.
 */
package com.pet.online.steward.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.steward.bean.StewardPetColumnByColNatureBean;

import java.util.List;

import rx.functions.Func1;

public class StewardPetColumnByColNatureLoad extends ObjectLoader {

  private StewardPetColumnByColNatureService service;

  private static StewardPetColumnByColNatureLoad instance = new StewardPetColumnByColNatureLoad();

  private StewardPetColumnByColNatureLoad() {
    service = RetrofitServiceManager.getInstance().createService(
        StewardPetColumnByColNatureService.class);
  }

  interface StewardPetColumnByColNatureService {
  }

    /**
     * Has the same shape as the anonymous identity functions that the other loaders pass to
     * Observable.map.
     */
    static class PassThrough implements Func1<BaseBaenResult<List<StewardPetColumnByColNatureBean>>, BaseBaenResult<List<StewardPetColumnByColNatureBean>>> {
        @Override
        public BaseBaenResult<List<StewardPetColumnByColNatureBean>> call(BaseBaenResult<List<StewardPetColumnByColNatureBean>> baenResult) {
            return baenResult;
        }
    }
}
