/*
 * Pairs an int action id with a message string, each with a getter and setter.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

public class PetQueryLogBean implements Serializable{


    private static final long serialVersionUID = -7397209345097373044L;
    /**
     * Defaults to 0 when never set, so an explicit 0 cannot be told apart from an unset id.
     */
    private int actID;
    private String msg;

    public int getActID() {
        return actID;
    }

    public String getMsg() {
        return msg;
    }

    public void setActID(int actID) {
        this.actID = actID;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    @Override
    public String toString() {
        return "PetQueryLogBean{" +
                ", actID=" + actID +
                ", msg='" + msg + '\'' +
                '}';
    }
}
