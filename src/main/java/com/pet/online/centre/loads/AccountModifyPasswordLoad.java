/*
 * Posts a caller-built map as form fields to account/modifyPasswordByPhone and emits the parsed
 * AddCommentUps. One eagerly created instance owns the Retrofit proxy, and modifyPassword runs the
 * proxy's Observable through the inherited applySchedulers before passing each response on
 * unchanged.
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

public class AccountModifyPasswordLoad extends ObjectLoader {

    /**
     * Built during class initialization, so RetrofitServiceManager must be usable by then.
     */
    private static AccountModifyPasswordLoad instance = new AccountModifyPasswordLoad();
    private AccountModifyPasswordSerivce service;

    private AccountModifyPasswordLoad() {
        service = RetrofitServiceManager.getInstance().createService(AccountModifyPasswordSerivce.class);
    }

    public static AccountModifyPasswordLoad getInstance() {
        return instance;
    }

    /**
     * Every map entry becomes a form field in the POST body. Retrofit throws
     * IllegalArgumentException for a null key or value. An empty map sends the request with no
     * parameters.
     */
    public rx.Observable<AddCommentUps> modifyPassword(HashMap<String, String> params) {
        return applySchedulers(service.modifyPassword(params)).map(new Func1<AddCommentUps, AddCommentUps>() {
            @Override
            public AddCommentUps call(AddCommentUps addCommentUpsBaseResponse) {
                return addCommentUpsBaseResponse;
            }
        });
    }

    interface AccountModifyPasswordSerivce {
        @FormUrlEncoded
        @POST("account/modifyPasswordByPhone")
        Observable<AddCommentUps> modifyPassword(@FieldMap HashMap<String, String> params);

    }
}
