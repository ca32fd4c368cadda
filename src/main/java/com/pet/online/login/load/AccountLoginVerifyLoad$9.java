package com.pet.online.login.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.login.bean.NeteaseImRegister;

import rx.functions.Func1;

class AccountLoginVerifyLoad$9 implements Func1<BaseBaenResult<NeteaseImRegister>, BaseBaenResult<NeteaseImRegister>> {
    @Override
    public BaseBaenResult<NeteaseImRegister> call(BaseBaenResult<NeteaseImRegister> neteaseImRegisterBaseBaenResult) {
        return neteaseImRegisterBaseBaenResult;
    }
}
