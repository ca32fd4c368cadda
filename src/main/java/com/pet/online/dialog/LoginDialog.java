/*
 * A Dialog subclass with only a protected constructor and no behaviour of its own.
 */
package com.pet.online.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 登录弹窗
 */
public class LoginDialog extends Dialog {

    protected LoginDialog(Context context) {
        super(context);
    }
}
