/*
 * Logs the message of a failed IM registration call under the LoginActivity tag.
 */
package com.pet.online.login.activity;

import com.pet.online.util.LogUtil;

import rx.functions.Action1;

class LoginImRegisterError implements Action1<Throwable> {

    @Override
    public void call(Throwable throwable) {
        LogUtil.log("LoginActivity",throwable.getMessage());

    }
}
