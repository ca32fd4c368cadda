/*
 * Holds three integer switches, IsForceLogin, IsForceRecom and IsAllowThirdLogin, read and written
 * through getters and setters; unset fields stay 0 because int defaults to zero.
 */
package com.pet.online.login.bean;

import java.io.Serializable;

public class PetWebNolimitBean implements Serializable {
    private static final long serialVersionUID = -4182524647730218288L;

    private int IsForceLogin;

    private int IsForceRecom;

    private int IsAllowThirdLogin;

    public int getIsAllowThirdLogin() {
        return IsAllowThirdLogin;
    }

    public int getIsForceLogin() {
        return IsForceLogin;
    }

    public int getIsForceRecom() {
        return IsForceRecom;
    }

    /**
     * Setters assign without this. because the capitalized field names differ from the lower-case
     * parameters, so no shadowing occurs.
     */
    public void setIsAllowThirdLogin(int isAllowThirdLogin) {
        IsAllowThirdLogin = isAllowThirdLogin;
    }

    public void setIsForceLogin(int isForceLogin) {
        IsForceLogin = isForceLogin;
    }

    public void setIsForceRecom(int isForceRecom) {
        IsForceRecom = isForceRecom;
    }

    @Override
    public String toString() {
        return "PetWebNolimitBean{" +
                "IsForceLogin=" + IsForceLogin +
                ", IsForceRecom=" + IsForceRecom +
                ", IsAllowThirdLogin=" + IsAllowThirdLogin +
                '}';
    }

}
