/*
 * Resets a forgotten password with a single form-encoded POST, offered through an eagerly created
 * singleton whose constructor builds the service proxy.
 */
package com.pet.online.login.load;

import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;
import rx.functions.Func1;

public class ModifyPasswordLoad extends ObjectLoader {

    private static ModifyPasswordLoad instance = new ModifyPasswordLoad();
    private ModifyPasswordService service;

    private ModifyPasswordLoad() {
        service = RetrofitServiceManager.getInstance().createService(ModifyPasswordService.class);
    }

    public static ModifyPasswordLoad getInstance() {
        return instance;
    }

    /**
     * Sends phone, password and the SMS code as the fields phoneVO, passwordVO and smsVO to
     * account/forgetPassword. The inherited applySchedulers wraps the call, and the map returns
     * each AddCommentUps unchanged.
     */
    public Observable<AddCommentUps> resetPassword(String phone, String password, String smsVO) {
        return applySchedulers(service.resetPassword(phone, password, smsVO))
                .map(new Func1<AddCommentUps, AddCommentUps>() {
                    @Override
                    public AddCommentUps call(AddCommentUps addCommentUps) {
                        return addCommentUps;
                    }
                });
    }

    interface ModifyPasswordService {
        @FormUrlEncoded
        @POST("account/forgetPassword")
        Observable<AddCommentUps> resetPassword(@Field("phoneVO") String phone, @Field("passwordVO") String password, @Field("smsVO") String smsVO);
    }
}
