/*
 * Sends phone, code and token as query parameters of a GET to account/checkAccount and emits the
 * parsed AddCommentUps. A single eagerly created instance holds the Retrofit proxy, and
 * checkAccount wraps that proxy's Observable with the inherited applySchedulers before the map
 * hands each response on unchanged.
 */
package com.pet.online.centre.loads;

import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class AccountCheckAccountLoad extends ObjectLoader {

    /**
     * This initializer runs the private constructor when the class loads, so
     * RetrofitServiceManager.getInstance() must already work the first time this class is touched.
     */
    private static AccountCheckAccountLoad instance = new AccountCheckAccountLoad();
    private AccountCheckAccountService service;

    private AccountCheckAccountLoad() {
        service = RetrofitServiceManager.getInstance().createService(AccountCheckAccountService.class);
    }

    public static AccountCheckAccountLoad getInstance() {
        return instance;
    }

    public rx.Observable<AddCommentUps> checkAccount(String phone, String code, String token) {
        return applySchedulers(service.checkAccount(phone, code,token)).map(new Func1<AddCommentUps, AddCommentUps>() {
            @Override
            public AddCommentUps call(AddCommentUps addCommentUpsBaseResponse) {
                return addCommentUpsBaseResponse;
            }
        });
    }

    interface AccountCheckAccountService {
        @GET("account/checkAccount")
        Observable<AddCommentUps> checkAccount(@Query("phone") String phone, @Query("code") String code, @Query("token") String token);

    }
}
