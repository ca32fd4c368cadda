/*
 * Sends phone, code and token as query parameters of a GET to account/updatePetAccountPhone and
 * emits the parsed AddCommentUps. The eager singleton holds one Retrofit proxy, and
 * updatePetAccountPhone passes the proxy's Observable through the inherited applySchedulers before
 * the map hands on each response as parsed.
 */
package com.pet.online.centre.loads;

import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class AccountUpdatePetAccountPhoneLoad extends ObjectLoader {

    private static AccountUpdatePetAccountPhoneLoad instance = new AccountUpdatePetAccountPhoneLoad();
    private AccountUpdatePetAccountPhoneService service;

    private AccountUpdatePetAccountPhoneLoad() {
        service = RetrofitServiceManager.getInstance().createService(AccountUpdatePetAccountPhoneService.class);
    }

    public static AccountUpdatePetAccountPhoneLoad getInstance() {
        return instance;
    }

    /**
     * Arguments reach the query names by position, so swapping phone and code here would send each
     * value under the other's name. Retrofit drops a null argument from the URL instead of sending
     * it empty.
     */
    public rx.Observable<AddCommentUps> updatePetAccountPhone(String phone, String code, String token) {
        return applySchedulers(service.updatePetAccountPhone(phone, code, token)).map(new Func1<AddCommentUps, AddCommentUps>() {
            @Override
            public AddCommentUps call(AddCommentUps addCommentUpsBaseResponse) {
                return addCommentUpsBaseResponse;
            }
        });
    }

    interface AccountUpdatePetAccountPhoneService {
        @GET("account/updatePetAccountPhone")
        Observable<AddCommentUps> updatePetAccountPhone(
                @Query("phone") String phone,
                @Query("code") String code,
                @Query("token") String token);

    }
}
