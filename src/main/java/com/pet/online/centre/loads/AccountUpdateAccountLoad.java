/*
 * Sends a caller-built map as the query string of a GET to account/updateAccount and emits the
 * parsed AddCommentUps. A single eagerly created instance keeps the Retrofit proxy, and
 * updateAccount routes the proxy's Observable through the inherited applySchedulers and returns
 * each response unchanged.
 */
package com.pet.online.centre.loads;

import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.functions.Func1;

public class AccountUpdateAccountLoad extends ObjectLoader {

    private static AccountUpdateAccountLoad instance = new AccountUpdateAccountLoad();
    private AccountUpdateAccountService service;

    private AccountUpdateAccountLoad() {
        service = RetrofitServiceManager.getInstance().createService(AccountUpdateAccountService.class);
    }

    public static AccountUpdateAccountLoad getInstance() {
        return instance;
    }

    public rx.Observable<AddCommentUps> updateAccount(HashMap<String, String> params) {
        return applySchedulers(service.updateAccount(params)).map(new Func1<AddCommentUps, AddCommentUps>() {
            @Override
            public AddCommentUps call(AddCommentUps addCommentUpsBaseResponse) {
                return addCommentUpsBaseResponse;
            }
        });
    }

    interface AccountUpdateAccountService {
        @GET("account/updateAccount")
        Observable<AddCommentUps> updateAccount(@QueryMap HashMap<String, String> params);

    }
}
