/*
 * Serializable response wrapper holding a status string, a message and a list of
 * PetCityHeplSginBean items; values are only stored and returned, and nothing here checks them.
 */
package com.pet.online.city.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of help/selectPetHelpForSign.
 */
public class PetCityHeplSigns implements Serializable {
    private static final long serialVersionUID = 3847440110643242462L;
    private String status;
    private String msg;
    /**
     * May be null or empty when the response carries no items; callers check it before iterating.
     */
    private List<PetCityHeplSginBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<PetCityHeplSginBean> getData() {
        return data;
    }

    public void setData(List<PetCityHeplSginBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PetCityHeplSigns{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
