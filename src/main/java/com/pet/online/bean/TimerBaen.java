/*
 * Mutable holder for a started flag and a long timer value, with no serialization or toString;
 * both fields default to false and 0.
 */
package com.pet.online.bean;

public class TimerBaen {
    private boolean isStrat;
    private long timer;

    public long getTimer() {
        return timer;
    }

    public boolean isStrat() {
        return isStrat;
    }

    public void setStrat(boolean strat) {
        isStrat = strat;
    }

    public void setTimer(long timer) {
        this.timer = timer;
    }
}
