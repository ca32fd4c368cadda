/*
 * Posts a caller-built map as form fields to centre/addPetFeed and emits the parsed AddCommentUps.
 * The single eagerly created instance owns the Retrofit proxy, and addPetFeed wraps the proxy's
 * Observable with the inherited applySchedulers while the map leaves each response as it arrived.
 */
package com.pet.online.centre.loads;

import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;
import rx.functions.Func1;

public class CentreAddPetFeedLoad extends ObjectLoader {

    private static CentreAddPetFeedLoad instance = new CentreAddPetFeedLoad();
    private CentreAddPetFeedService service;

    private CentreAddPetFeedLoad() {
        service = RetrofitServiceManager.getInstance().createService(CentreAddPetFeedService.class);
    }

    public static CentreAddPetFeedLoad getInstance() {
        return instance;
    }

    public rx.Observable<AddCommentUps> addPetFeed(HashMap<String, String> params) {
        // Every entry becomes a form field, and an empty map posts an empty body. A null key or
        // value makes Retrofit throw IllegalArgumentException.
        return applySchedulers(service.addPetFeed(params)).map(new Func1<AddCommentUps, AddCommentUps>() {
            @Override
            public AddCommentUps call(AddCommentUps addCommentUpsBaseResponse) {
                return addCommentUpsBaseResponse;
            }
        });
    }

    interface CentreAddPetFeedService {
        @FormUrlEncoded
        @POST("centre/addPetFeed")
        Observable<AddCommentUps> addPetFeed(@FieldMap HashMap<String, String> params);

    }
}
