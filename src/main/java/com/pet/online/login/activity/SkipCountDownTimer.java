/*
 * A countdown whose tick relabels the activity's textYaoqingCode with "跳过" and sends its taps to
 * the activity's onClick; the activity field must be set before the timer starts.
 */
package com.pet.online.login.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

class SkipCountDownTimer extends CountDownTimer {
    PetUserYaoqingCodeActivity activity;

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long l) {
        activity.textYaoqingCode.setText("跳过");
        activity.textYaoqingCode.setOnClickListener(activity);
    }

    @Override
    public void onFinish() {
    }

    protected SkipCountDownTimer() {
        super(0, 0);
    }
}
