/*
 * Models a result of activities in three layers: MoreActivityBean carries status and msg strings
 * plus one MoreActivityDataBean, which holds a total string and a list of MoreActivityDataListBean
 * entries, each holding one activity's title, image, url, address, start, end and special fields.
 * All values are strings, so total is neither parsed nor checked against the list size. Both
 * nested types are non-static inner classes, so each instance is created through an existing
 * MoreActivityBean and keeps a reference to it. Calling toString on the outer bean prints data
 * through its own toString, which in turn prints each list entry.
 */
package com.pet.online.bean.activitys;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing here ties status or msg to data, so data may be null or set whatever the status holds.
 */
public class MoreActivityBean  implements Serializable{

    /**
     * Serializing an inner-class instance also writes its enclosing MoreActivityBean, because the
     * hidden reference to the outer instance is serialized as a field too.
     */
    private static final long serialVersionUID = -4313164502989788297L;
    private String status;
    private String msg;
    private MoreActivityDataBean data;

    public MoreActivityDataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setData(MoreActivityDataBean data) {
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
        // When data is null the output shows data=null; otherwise it nests MoreActivityDataBean's
        // toString, so one call prints the whole tree.
        return "MoreActivityBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Because this class is non-static, code outside MoreActivityBean must write outer.new
     * MoreActivityDataBean(); a plain new works only inside the outer class's instance methods.
     */
    public class MoreActivityDataBean implements Serializable{

        private static final long serialVersionUID = 5641441661097541960L;
        /**
         * This is a string, not a number: it is stored exactly as set, and callers needing
         * arithmetic must parse it themselves.
         */
        private String total;
        private List<MoreActivityDataListBean> list;

        public List<MoreActivityDataListBean> getList() {
            return list;
        }

        public String getTotal() {
            return total;
        }

        /**
         * The caller's list reference is stored directly, so later changes to that list show
         * through getList and toString.
         */
        public void setList(List<MoreActivityDataListBean> list) {
            this.list = list;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        @Override
        public String toString() {
            // The list is printed with List.toString, giving [] for an empty list and null when no
            // list was set.
            return "MoreActivityDataBean{" +
                    "total='" + total + '\'' +
                    ", list=" + list +
                    '}';
        }
    }

    /**
     * The same inner-class rule applies as for MoreActivityDataBean: each entry is bound to an
     * outer MoreActivityBean instance.
     */
    public class MoreActivityDataListBean implements Serializable {

        private static final long serialVersionUID = -316000768306828031L;
        private String activityUrl;
        private String activityTitle;
        private String activityImg;
        private String activityStart;
        private String id;
        private String activityAddress;
        private String activityEnd;
        private String specialImg;
        private String specialTitle;

        public String getActivityAddress() {
            return activityAddress;
        }

        public String getActivityEnd() {
            return activityEnd;
        }

        public String getActivityImg() {
            return activityImg;
        }

        public String getActivityStart() {
            return activityStart;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public String getId() {
            return id;
        }

        public String getSpecialImg() {
            return specialImg;
        }

        public String getSpecialTitle() {
            return specialTitle;
        }

        public void setActivityAddress(String activityAddress) {
            this.activityAddress = activityAddress;
        }

        public void setActivityEnd(String activityEnd) {
            this.activityEnd = activityEnd;
        }

        public void setActivityImg(String activityImg) {
            this.activityImg = activityImg;
        }

        public void setActivityStart(String activityStart) {
            this.activityStart = activityStart;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSpecialImg(String specialImg) {
            this.specialImg = specialImg;
        }

        public void setSpecialTitle(String specialTitle) {
            this.specialTitle = specialTitle;
        }

        @Override
        public String toString() {
            return "MoreActivityDataListBean{" +
                    "activityUrl='" + activityUrl + '\'' +
                    ", activityTitle='" + activityTitle + '\'' +
                    ", activityImg='" + activityImg + '\'' +
                    ", activityStart='" + activityStart + '\'' +
                    ", id='" + id + '\'' +
                    ", activityAddress='" + activityAddress + '\'' +
                    ", activityEnd='" + activityEnd + '\'' +
                    ", specialImg='" + specialImg + '\'' +
                    ", specialTitle='" + specialTitle + '\'' +
                    '}';
        }
    }
}
