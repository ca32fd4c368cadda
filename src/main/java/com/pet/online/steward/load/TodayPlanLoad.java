/*
 * Builds a singleton loader whose private constructor obtains a Retrofit implementation of a
 * nested interface with no endpoints. It also defines a static Func1 that returns an AddCommentUps
 * unchanged.
 */
package com.pet.online.steward.load;

import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import rx.functions.Func1;

public class TodayPlanLoad extends ObjectLoader{

    private TodayPlanService service;
    /**
     * Created eagerly at class load; the private constructor prevents any other instance.
     */
    private static TodayPlanLoad instance = new TodayPlanLoad();

    private TodayPlanLoad(){
        service = RetrofitServiceManager.getInstance().createService(TodayPlanService.class);
    }

    interface TodayPlanService{

    }

    static class PassThrough implements Func1<AddCommentUps, AddCommentUps> {
      @Override
      public AddCommentUps call(AddCommentUps addCommentUps) {
        return addCommentUps;
      }
    }
}
