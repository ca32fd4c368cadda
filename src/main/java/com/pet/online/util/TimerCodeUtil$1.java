package com.pet.online.util;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

/**
 * Writes the static TimerCodeUtil.timerBean, which must be set before the timer runs.
 */
final class TimerCodeUtil$1 extends CountDownTimer {
    @Override
    public void onFinish() {
        // Marks the timer as not started and clears the remaining time.
        TimerCodeUtil.timerBean.setStrat(false);
        TimerCodeUtil.timerBean.setTimer(0L);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        TimerCodeUtil.timerBean.setStrat(true);
        TimerCodeUtil.timerBean.setTimer(millisUntilFinished);
    }

    protected TimerCodeUtil$1() {
        super(0L, 0L);
    }
}
