package com.pet.online.util;

import android.content.Context;

import com.pet.online.login.bean.UserAccount;

import org.greenrobot.eventbus.EventBus;

public class LoginUtil {

	private static LoginUtil loginUtil = new LoginUtil();

	private LoginUtil() {
	}

	public static LoginUtil getInstance() {

		return loginUtil;
	}

	/**
	 * 复制登录用户信息并通过EventBus发送
	 * 
	 * @param context
	 * @param userAccount
	 */
	public void postUserAccount(Context context, UserAccount userAccount) {
		// Posts a new UserAccount built from the getters (and the invitation code) rather than the
		// caller's object. A null userAccount throws inside the try and is only printed.
		try {
			UserAccount copy = new UserAccount(userAccount.getBirthday(), userAccount.getAccountId(), userAccount.getId(),
					userAccount.getHeadImg(), userAccount.getGender(), userAccount.getFirstLogin(),
					userAccount.getNickName(), userAccount.getExtra(), userAccount.getJob(), userAccount.getToken(),
					userAccount.getPhone(), userAccount.getIsLogin(),userAccount.getNickID(),
                    userAccount.getIsIM());
			// The invite screen shows the code of the account it receives here.
			copy.setInvitationCode(userAccount.getInvitationCode());
			EventBus.getDefault().postSticky(copy);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
