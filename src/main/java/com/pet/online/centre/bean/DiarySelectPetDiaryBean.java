/*
 * Serializable response wrapper holding a status string, a message and one DiaryData with the
 * diary's fields. The outer bean and the nested DiaryData each keep their own serialVersionUID,
 * because both are serialized. Values are only stored and returned; nothing here checks status or
 * whether data is present.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

/**
 * Response of diary/selectPetDiary: one diary.
 */
public class DiarySelectPetDiaryBean implements Serializable {
    private static final long serialVersionUID = 3967947386900181705L;
    private String status;
    private String msg;
    /**
     * Null when the response carries no diary; callers should check it before reading the nested
     * fields.
     */
    private DiaryData data;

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

    public DiaryData getData() {
        return data;
    }

    public void setData(DiaryData data) {
        this.data = data;
    }

    /**
     * Delegates to DiaryData.toString for data, so the nested diary's fields appear inline, or
     * "null" when data is unset.
     */
    @Override
    public String toString() {
        return "DiarySelectPetDiaryBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested class, so a DiaryData can be created and serialized without an enclosing
     * DiarySelectPetDiaryBean instance.
     */
    public static class DiaryData implements Serializable {
        /**
         * Separate version id because DiaryData is Serializable in its own right and is written
         * out with its own class descriptor.
         */
        private static final long serialVersionUID = 746672718756813313L;
        private String id;
        private String nickName;
        private String diaryContent;
        private String diaryImg;
        private String diaryOpen;
        private String createTime;
        /**
         * Weekday text kept as received; nothing here derives it from createTime.
         */
        private String week;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getDiaryContent() {
            return diaryContent;
        }

        public void setDiaryContent(String diaryContent) {
            this.diaryContent = diaryContent;
        }

        public String getDiaryImg() {
            return diaryImg;
        }

        public void setDiaryImg(String diaryImg) {
            this.diaryImg = diaryImg;
        }

        public String getDiaryOpen() {
            return diaryOpen;
        }

        public void setDiaryOpen(String diaryOpen) {
            this.diaryOpen = diaryOpen;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        @Override
        public String toString() {
            return "DiaryData{" +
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
