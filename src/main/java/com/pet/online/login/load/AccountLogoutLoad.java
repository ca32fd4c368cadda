/*
 * Holds an eagerly created singleton whose service interface declares no endpoints, so the proxy
 * built in the constructor has no calls to make. PassThrough returns each AddCommentUps unchanged.
 */
package com.pet.online.login.load;

import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import rx.functions.Func1;

public class AccountLogoutLoad extends ObjectLoader {

    private static AccountLogoutLoad instance = new AccountLogoutLoad();
    private AccountLogoutService service;

    private AccountLogoutLoad() {
        service = RetrofitServiceManager.getInstance().createService(AccountLogoutService.class);
    }

    interface AccountLogoutService {
    }

    static class PassThrough implements Func1<AddCommentUps, AddCommentUps> {
        @Override
        public AddCommentUps call(AddCommentUps addCommentUps) {
            return addCommentUps;
        }
    }
}
