package com.pet.online.util;

import com.pet.online.bean.TimerBaen;

/**
 *倒计时的工具类
 *
 */
public class TimerCodeUtil {

    //倒计时的状态
    static TimerBaen timerBean;
}
