package com.pet.online.steward.load;

import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

public class TodayPlanLoad extends ObjectLoader{

    private TodayPlanService service;
    private static TodayPlanLoad instance = new TodayPlanLoad();

    private TodayPlanLoad(){
        service = RetrofitServiceManager.getInstance().createService(TodayPlanService.class);
    }

    /**
     * Has no endpoints, so the service proxy built in the constructor exposes no calls.
     */
    interface TodayPlanService{

    }

}
