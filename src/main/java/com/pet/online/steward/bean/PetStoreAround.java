/*
 * Wraps an int status, a message, two separate lists of PetStoreAroundBean and an int total. The
 * fields are independent, so a reader may find either list filled, both or neither.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;
import java.util.List;

public class PetStoreAround implements Serializable {

    private static final long serialVersionUID = -6240042411808179205L;

    /**
     * status and total are ints and default to 0 when never set, unlike the string and list
     * fields, which default to null.
     */
    private int status;
    private String msg;
    /**
     * data and list are stored by reference; nothing here keeps them in step or checks total
     * against their sizes.
     */
    private List<PetStoreAroundBean> data;
    private List<PetStoreAroundBean> list;
    private int total;

    public List<PetStoreAroundBean> getData() {
        return data;
    }

    public List<PetStoreAroundBean> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<PetStoreAroundBean> data) {
        this.data = data;
    }

    public void setList(List<PetStoreAroundBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "PetStoreAround{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", list=" + list +
                ", total=" + total +
                '}';
    }
}
