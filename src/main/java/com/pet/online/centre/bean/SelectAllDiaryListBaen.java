/*
 * Holds a server response for a diary listing: a status and message string plus a nested
 * SelectAllDiaryListData that carries the DiaryInfoBean list and a total. Both classes only store
 * and return values with no validation, and toString prints the nested data through its own
 * toString.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;
import java.util.List;

public class SelectAllDiaryListBaen implements Serializable {
    private static final long serialVersionUID = -701330193057687555L;
    private SelectAllDiaryListData data;
    private String msg;
    private String status;

    public SelectAllDiaryListData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setData(SelectAllDiaryListData data) {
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
        return "SelectAllDiaryListBaen{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so every instance keeps a reference to an enclosing
     * SelectAllDiaryListBaen, and Java serialization writes that outer object along with it.
     */
    public class SelectAllDiaryListData implements Serializable {

        private static final long serialVersionUID = 3850777722769487462L;

        private List<DiaryInfoBean> list;
        /**
         * The total is kept as text; nothing here parses it or checks it against the size of the
         * list.
         */
        private String total;

        public List<DiaryInfoBean> getList() {
            return list;
        }

        public String getTotal() {
            return total;
        }

        public void setList(List<DiaryInfoBean> list) {
            this.list = list;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        @Override
        public String toString() {
            return "SelectAllDiaryListData{" +
                    "list=" + list +
                    ", total='" + total + '\'' +
                    '}';
        }
    }

}
