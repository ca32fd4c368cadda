/*
 * Maps the response of the collect and like toggles. The payload is a nested CollectionFlag whose
 * clickFlag tells the state after the toggle.
 */
package com.pet.online.bean.acticlecomment;

import java.io.Serializable;

/**
 * Response of the collect and like toggles: data.clickFlag "1" = now on.
 */
public class CollectionArticleByIdBean implements Serializable {
    private static final long serialVersionUID = 8561755393001098990L;
    private String status;
    private String msg;
    private CollectionFlag data;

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

    public CollectionFlag getData() {
        return data;
    }

    public void setData(CollectionFlag data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CollectionArticleByIdBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested class, so it can be created and serialized without an outer instance, and it
     * has its own serialVersionUID.
     */
    public static class CollectionFlag implements Serializable {
        private static final long serialVersionUID = 3342717473788592603L;
        /**
         * Kept as a string, with "1" meaning on. "1".equals(getClickFlag()) stays false for null
         * or any other value.
         */
        private String clickFlag;

        public String getClickFlag() {
            return clickFlag;
        }

        public void setClickFlag(String clickFlag) {
            this.clickFlag = clickFlag;
        }

        @Override
        public String toString() {
            return "CollectionFlag{" +
                    "clickFlag='" + clickFlag + '\'' +
                    '}';
        }
    }
}
