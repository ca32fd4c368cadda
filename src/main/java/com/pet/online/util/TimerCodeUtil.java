/*
 * Keeps a shared countdown state that a nested CountDownTimer updates: each tick marks it started
 * and stores the remaining milliseconds, and finishing marks it stopped at zero. timerBean must be
 * assigned before the timer runs, because both callbacks dereference it.
 */
package com.pet.online.util;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.pet.online.bean.TimerBaen;

/**
 *倒计时的工具类
 *
 */
public class TimerCodeUtil {

    //倒计时的状态
    static TimerBaen timerBean;

    static final class CodeCountDownTimer extends CountDownTimer {
        @Override
        public void onFinish() {
            TimerCodeUtil.timerBean.setStrat(false);
            TimerCodeUtil.timerBean.setTimer(0L);

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            TimerCodeUtil.timerBean.setStrat(true);
            TimerCodeUtil.timerBean.setTimer(millisUntilFinished);
        }

        /**
         * Both arguments go straight to CountDownTimer: total duration and tick interval, in
         * milliseconds.
         */
        protected CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
    }
}
