/*
 * Wraps a response whose data is a list of SelectByAccountBean entries. Each entry describes one
 * diary post with its author nickname, content, image, diaryOpen value, creation time and weekday,
 * all as strings. Callers read status and msg, then iterate getData. Neither class parses or
 * validates anything. The outer toString prints each entry through the inner toString.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;
import java.util.List;

public class SelectByAccountIdBean implements Serializable {
    private static final long serialVersionUID = -701330193057687555L;
    /**
     * setData stores the caller's list reference without copying, so later changes to that list
     * show through getData; a null list is stored as null.
     */
    private List<SelectByAccountBean> data;
    private String msg;
    private String status;

    public List<SelectByAccountBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<SelectByAccountBean> data) {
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
        return "SelectByAccountIdBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class: each entry holds a hidden reference to its enclosing
     * SelectByAccountIdBean and cannot be created without one.
     */
    public class SelectByAccountBean implements Serializable {
        private static final long serialVersionUID = 3850777722769487462L;

        private String id;
        private String nickName;//名字
        private String diaryContent;//日志内容
        private String diaryImg;//日志图片
        private String diaryOpen;
        /**
         * createTime and week are separate strings; nothing here derives one from the other, so
         * they can disagree if they are set independently.
         */
        private String createTime;//日志创建时间
        private String week;//星期几

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getDiaryContent() {
            return diaryContent;
        }

        public String getDiaryImg() {
            return diaryImg;
        }

        public String getDiaryOpen() {
            return diaryOpen;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getWeek() {
            return week;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setDiaryContent(String diaryContent) {
            this.diaryContent = diaryContent;
        }

        public void setDiaryImg(String diaryImg) {
            this.diaryImg = diaryImg;
        }

        public void setDiaryOpen(String diaryOpen) {
            this.diaryOpen = diaryOpen;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        @Override
        public String toString() {
            return "SelectAllDiaryListData{" +
                    "id='" + id + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", diaryContent='" + diaryContent + '\'' +
                    ", diaryImg='" + diaryImg + '\'' +
                    ", diaryOpen='" + diaryOpen + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", week='" + week + '\'' +
                    '}';
        }
    }

}
