package com.pet.online.login.load;

import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

public class AccountLogoutLoad extends ObjectLoader {

    private static AccountLogoutLoad instance = new AccountLogoutLoad();
    private AccountLogoutService service;

    private AccountLogoutLoad() {
        service = RetrofitServiceManager.getInstance().createService(AccountLogoutService.class);
    }

    interface AccountLogoutService {
    }
}
