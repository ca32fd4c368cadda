/*
 * Handles the reply of an IM account registration: on status "2000" it stores the IM token and
 * account id in Preferences. It then builds a user map with the activity's location and passes it
 * to LoginActivity.registerIm. The activity, token and userId fields must be set before call runs,
 * since nothing here assigns them.
 */
package com.pet.online.login.activity;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.fragments.massage.preference.Preferences;
import com.pet.online.login.bean.NeteaseImRegister;

import java.util.HashMap;

import rx.functions.Action1;

class LoginImRegisterSuccess implements Action1<BaseBaenResult<NeteaseImRegister>> {

    LoginActivity activity;
    String token;
    String userId;

    @Override
    public void call(BaseBaenResult<NeteaseImRegister> registerBaeanResult) {
        // Any other status is ignored.
        if (registerBaeanResult.getStatus().equals("2000")){ //注册成功
            Preferences.saveToken(registerBaeanResult.getData().getImToken());
            Preferences.saveAccount(registerBaeanResult.getData().getAccId());
            HashMap map = new HashMap();
            map.put("userId",userId);
            map.put("userImg","");
            map.put("userName","");
            map.put("userSex","1");
            map.put("userAge","");
            map.put("userSign","");
            map.put("userLat",activity.latitude);
            map.put("userLng",activity.longitude);
            map.put("userSign","");
            map.put("token",token);
            activity.registerIm(map);
        }
    }
}
