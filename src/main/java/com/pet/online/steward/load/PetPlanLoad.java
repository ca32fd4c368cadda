package com.pet.online.steward.load;

import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

/**
 * Builds a PetPlanService proxy on class load. The interface declares no methods, so the proxy
 * sends no requests.
 */
public class PetPlanLoad extends ObjectLoader {

    private static PetPlanLoad instance = new PetPlanLoad();

    private PetPlanService service;

    private PetPlanLoad() {
        service = RetrofitServiceManager.getInstance().createService(PetPlanService.class);

    }

    interface PetPlanService {
    }
}
