/*
 * Serializable upload response holding a status string, a message and a data string; values are
 * only stored and returned, and nothing here checks status or whether data is present.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

/**
 * Response of file/upload: data is the URL of the stored file.
 */
public class FileUploadBean implements Serializable {
    private static final long serialVersionUID = 3468719702203110821L;
    private String status;
    private String msg;
    /**
     * Null or empty when the response carries no location; callers should check it before use.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FileUploadBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
