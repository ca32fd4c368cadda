package com.pet.online.login.load;

import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

public class AccountModifyPasswordLoad extends ObjectLoader {

    private static AccountModifyPasswordLoad instance = new AccountModifyPasswordLoad();
    private AccountModifyPasswordSerivce service;

    private AccountModifyPasswordLoad() {
        service = RetrofitServiceManager.getInstance().createService(AccountModifyPasswordSerivce.class);
    }

    interface AccountModifyPasswordSerivce {
    }
}
