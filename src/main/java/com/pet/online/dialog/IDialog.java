/*
 * Defines a minimal dialog contract with dismissal and context access, plus callback interfaces
 * that each receive the dialog: one for when its layout has been built into a view, one for
 * clicks, and one for when it is dismissed.
 */
package com.pet.online.dialog;

import android.content.Context;
import android.view.View;

public interface IDialog {


    void dismiss();

    Context getContext();

    interface OnBuildListener {
        /**
         * 构造dialog布局xml成view
         * @param view 根布局
         */
        void onBuild(IDialog iDialog, View view, int resLayoutId);
    }

    interface OnClickListener {
        /**
         * 点击事件
         */
        void onClick(IDialog iDialog);
    }

    interface OnDismissListener{
        /**
         * dialog关闭时候触发
         */
        void onDismiss(IDialog iDialog);
    }
}
