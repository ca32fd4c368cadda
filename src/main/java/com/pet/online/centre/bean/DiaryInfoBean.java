/*
 * Serializable model of one diary, with its author, text, image, visibility flag, creation time
 * and weekday, all kept as strings. The same type also serves as a grouping entry: such an entry
 * holds a date, a count and a nested list of DiaryInfoBean items for that date. Fields are read
 * and written only through plain getters and setters.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One diary entry. count, dates and list are filled on the client when diaries are grouped by date.
 */
public class DiaryInfoBean implements Serializable {
    private static final long serialVersionUID = 769474502853529338L;
    private String id;
    private String accountId;
    private String createTime;
    private String diaryContent;
    private String diaryImg;
    private String diaryOpen;
    private String week;
    private String nickName;
    private String count;
    private String dates;
    /**
     * Same type as the outer bean, so one grouping entry can carry the diaries of its date; null
     * until a caller sets it.
     */
    private List<DiaryInfoBean> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public List<DiaryInfoBean> getList() {
        return list;
    }

    public void setList(List<DiaryInfoBean> list) {
        this.list = list;
    }

    /**
     * Printing list calls toString on every nested DiaryInfoBean in turn, so the output of a
     * grouping entry includes each of its diaries.
     */
    @Override
    public String toString() {
        return "DiaryInfoBean{" +
                "id='" + id + '\'' +
                ", accountId='" + accountId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", diaryContent='" + diaryContent + '\'' +
                ", diaryImg='" + diaryImg + '\'' +
                ", diaryOpen='" + diaryOpen + '\'' +
                ", week='" + week + '\'' +
                ", nickName='" + nickName + '\'' +
                ", count='" + count + '\'' +
                ", dates='" + dates + '\'' +
                ", list=" + list +
                '}';
    }
}
