/*
 * Models a status-and-message response whose data part wraps a total and a list of GetInfoBean
 * entries. The outer object holds one GetIndoData, and readers go from status to data to list. The
 * outer toString calls the inner toString, so the whole tree prints as one string.
 */
package com.pet.online.bean;

import com.pet.online.bean.requestBean.GetInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Title:获取微信信息的Base</p>
 *
 * <p>Description:微信信息返回详情的Bean </p>
 */
public class GetInfoBeanBase implements Serializable {

    private static final long serialVersionUID = -9192729603741151515L;

    private String status;

    private String msg;

    /**
     * Null until set; toString then prints data=null.
     */
    private GetIndoData data;

    public GetIndoData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setData(GetIndoData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "GetInfoBeanBase{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Declared as a non-static inner class, so every instance is tied to an enclosing
     * GetInfoBeanBase and can only be created through one, as in outer.new GetIndoData().
     */
    public class GetIndoData implements Serializable{

        private String total;

        private List<GetInfoBean> list;

        public List<GetInfoBean> getList() {
            return list;
        }

        public String getTotal() {
            return total;
        }

        public void setList(List<GetInfoBean> list) {
            this.list = list;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        @Override
        public String toString() {
            return "GetIndoData{" +
                    "total='" + total + '\'' +
                    ", list=" + list +
                    '}';
        }
    }

}
