/*
 * Builds, in a private eager singleton, a Retrofit service from an interface that declares no
 * requests; no method here exposes the instance or the service.
 */
package com.pet.online.centre.loads;

import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

/**
 * Description 宠物领养
 */

public class PetAdaoptLoad extends ObjectLoader {

    private PetAdaoptService petAdaoptService;
    private static PetAdaoptLoad instance = new PetAdaoptLoad();

    private PetAdaoptLoad() {
        petAdaoptService = RetrofitServiceManager.getInstance().createService(PetAdaoptService.class);
    }

    interface PetAdaoptService {

    }
}
