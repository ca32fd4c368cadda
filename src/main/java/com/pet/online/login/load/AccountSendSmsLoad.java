/*
 * Requests SMS messages for a phone number through two GET endpoints on one shared, eagerly
 * created singleton. Each public method logs the phone and the type and calls its matching service
 * route. It then runs the result through the inherited applySchedulers and an identity map, and
 * returns the server's AddCommentUps as received.
 */
package com.pet.online.login.load;

import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.util.LogUtil;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class AccountSendSmsLoad extends ObjectLoader {
    private static AccountSendSmsLoad instance = new AccountSendSmsLoad();
    private AccountSendSmsService service;

    private AccountSendSmsLoad() {
        service = RetrofitServiceManager.getInstance().createService(AccountSendSmsService.class);
    }

    public static AccountSendSmsLoad getInstance() {
        return instance;
    }

    /**
     * Sends phone as phoneVO and smstype as smsType to account/sendSmsInfo; the type string goes
     * out unchecked, so the server decides which values it accepts.
     */
    public Observable<AddCommentUps> sendSmsInfo(String phone, String smstype) {
        LogUtil.log("log-->>", phone + " " + smstype);
        return applySchedulers(service.sendSmsInfo(phone, smstype))
                .map(new Func1<AddCommentUps, AddCommentUps>() {
                    @Override
                    public AddCommentUps call(AddCommentUps addCommentUps) {
                        return addCommentUps;
                    }
                });
    }

    /**
     * Takes the same parameters as sendSmsInfo but is routed to account/sendSms; the two differ
     * only in their path.
     */
    public Observable<AddCommentUps> sendSms(String phone, String smstype) {
        LogUtil.log("log-->>", phone + " " + smstype);
        return applySchedulers(service.sendSms(phone, smstype))
                .map(new Func1<AddCommentUps, AddCommentUps>() {
                    @Override
                    public AddCommentUps call(AddCommentUps addCommentUps) {
                        return addCommentUps;
                    }
                });
    }

    interface AccountSendSmsService {
        @GET("account/sendSmsInfo")
        Observable<AddCommentUps> sendSmsInfo(@Query("phoneVO") String phone, @Query("smsType") String smstype);

        @GET("account/sendSms")
        Observable<AddCommentUps> sendSms(@Query("phoneVO") String phone, @Query("smsType") String smstype);
    }
}
