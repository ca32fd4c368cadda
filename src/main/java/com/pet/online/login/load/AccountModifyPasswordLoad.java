/*
 * Has the same shape as the logout loader: an eager singleton builds a service proxy from an
 * interface without endpoints, and PassThrough returns each AddCommentUps unchanged.
 */
package com.pet.online.login.load;

import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import rx.functions.Func1;

public class AccountModifyPasswordLoad extends ObjectLoader {

    private static AccountModifyPasswordLoad instance = new AccountModifyPasswordLoad();
    private AccountModifyPasswordSerivce service;

    private AccountModifyPasswordLoad() {
        service = RetrofitServiceManager.getInstance().createService(AccountModifyPasswordSerivce.class);
    }

    /**
     * A method declared here with Retrofit annotations is what would give the service proxy an
     * endpoint to call.
     */
    interface AccountModifyPasswordSerivce {
    }

    static class PassThrough implements Func1<AddCommentUps, AddCommentUps> {
        @Override
        public AddCommentUps call(AddCommentUps addCommentUps) {
            return addCommentUps;
        }
    }
}
