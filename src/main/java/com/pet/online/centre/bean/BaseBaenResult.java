/*
 * Generic wrapper for backend replies, with the payload typed by T. It implements Serializable,
 * but serialising an instance also needs its data to be serializable.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

/**
 * Response envelope of the backend: status ("2000" = success), msg, data, and isRecom on account/recomList.
 */
public class BaseBaenResult<T> implements Serializable {
    private static final long serialVersionUID = 7366718858643619044L;
    private String status;
    private String msg;
    private T data;
    /**
     * Unlike the other fields it has a getter but no setter, so only code that writes fields
     * directly can fill it.
     */
    private String isRecom;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getIsRecom() {
        return isRecom;
    }

    @Override
    public String toString() {
        return "BaseBaenResult{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", isRecom='" + isRecom + '\'' +
                '}';
    }
}
