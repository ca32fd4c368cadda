/*
 * Maps the special-detail response: status and msg strings plus a SpecialDetailById payload, read
 * and written through plain getters and setters.
 */
package com.pet.online.bean;

import java.io.Serializable;

/**
 * Response of the special (topic) detail: the special with its articles.
 */
public class GetSpecialDetailById implements Serializable {
    /**
     * Fixed serialVersionUID, so serialized copies stay readable while the field set stays
     * compatible; data must also be Serializable for the whole object to serialize.
     */
    private static final long serialVersionUID = 4417345637927808037L;
    private String status;
    private String msg;
    private SpecialDetailById data;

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

    public SpecialDetailById getData() {
        return data;
    }

    public void setData(SpecialDetailById data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetSpecialDetailById{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
