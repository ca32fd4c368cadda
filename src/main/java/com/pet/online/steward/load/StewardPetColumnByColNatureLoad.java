package com.pet.online.steward.load;

import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

public class StewardPetColumnByColNatureLoad extends ObjectLoader {

  private StewardPetColumnByColNatureService service;

  /**
   * Built once during class initialization, and that same step creates the service proxy.
   */
  private static StewardPetColumnByColNatureLoad instance = new StewardPetColumnByColNatureLoad();

  private StewardPetColumnByColNatureLoad() {
    service = RetrofitServiceManager.getInstance().createService(
        StewardPetColumnByColNatureService.class);
  }

  /**
   * Declares no endpoints, so the proxy created in the constructor has no methods to call.
   */
  interface StewardPetColumnByColNatureService {
  }
}
