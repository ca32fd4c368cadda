/*
 * Maps the hot-search-words response: status and msg strings plus the list of SearchWords, exposed
 * through plain getters and setters.
 */
package com.pet.online.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the hot search words.
 */
public class WordsSearchWords implements Serializable {
    private static final long serialVersionUID = 5989728384298875881L;
    private String status;
    private String msg;
    /**
     * Null until setData is called or a response fills it, so readers must handle a missing list
     * before iterating.
     */
    private List<SearchWords> data;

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

    public List<SearchWords> getData() {
        return data;
    }

    public void setData(List<SearchWords> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "WordsSearchWords{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
