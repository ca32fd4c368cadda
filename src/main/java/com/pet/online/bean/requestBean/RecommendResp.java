/*
 * Maps the home/recommend response: status and msg strings plus the PetData payload, read and
 * written through plain getters and setters.
 */
package com.pet.online.bean.requestBean;

import java.io.Serializable;

/**
 * Response of home/recommend.
 */
public class RecommendResp implements Serializable {
    private static final long serialVersionUID = 117463524198977190L;
    private String status;
    private String msg;
    /**
     * Null until set; serializing this object needs PetData to be Serializable too.
     */
    private PetData data;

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

    public PetData getData() {
        return data;
    }

    public void setData(PetData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RecommendResp{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
