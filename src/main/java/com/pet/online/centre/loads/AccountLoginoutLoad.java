/*
 * Sends a token as the only query parameter of a GET to account/logout and emits the parsed
 * AddCommentUps. The eager singleton keeps one Retrofit proxy, and logout passes the proxy's
 * Observable through the inherited applySchedulers while the map returns each response exactly as
 * received.
 */
package com.pet.online.centre.loads;

import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class AccountLoginoutLoad extends ObjectLoader {

    private static AccountLoginoutLoad instance = new AccountLoginoutLoad();
    private AccountLoginoutService service;

    private AccountLoginoutLoad() {
        service = RetrofitServiceManager.getInstance().createService(AccountLoginoutService.class);
    }

    public static AccountLoginoutLoad getInstance() {
        return instance;
    }

    public rx.Observable<AddCommentUps> logout(String token) {
        // Retrofit leaves a null token out of the URL rather than sending it as an empty value.
        return applySchedulers(service.logout(token)).map(new Func1<AddCommentUps, AddCommentUps>() {
            @Override
            public AddCommentUps call(AddCommentUps addCommentUpsBaseResponse) {
                return addCommentUpsBaseResponse;
            }
        });
    }

    interface AccountLoginoutService {
        @GET("account/logout")
        Observable<AddCommentUps> logout(@Query("token") String token);

    }
}
