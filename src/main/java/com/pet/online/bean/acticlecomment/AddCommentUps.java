/*
 * Maps the common status/msg response of write calls. Its payload is kept untyped, because callers
 * of this class do not read it.
 */
package com.pet.online.bean.acticlecomment;

import java.io.Serializable;

/**
 * Response envelope of the write calls whose data is not read.
 */
public class AddCommentUps implements Serializable {
    private static final long serialVersionUID = 1285933786528785893L;
    private String status;
    private String msg;
    /**
     * Declared as Object, so any payload value fits, and a caller that does read it has to cast
     * it.
     */
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AddCommentUps{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
