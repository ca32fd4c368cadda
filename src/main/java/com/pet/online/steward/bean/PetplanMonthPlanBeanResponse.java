/*
 * Describes one dated entry of a month plan. It holds the date as text, two int indicators,
 * hasActID and hasDiary, a list of DiaryInfoBean entries from the centre package, a list of
 * PetJRSXBean entries and a text dataFlag. The indicators and the lists have separate setters, so
 * nothing keeps hasDiary in step with whether petDiary is empty.
 */
package com.pet.online.steward.bean;

import com.pet.online.centre.bean.DiaryInfoBean;

import java.io.Serializable;
import java.util.List;

public class PetplanMonthPlanBeanResponse implements Serializable {

    /**
     * Changing this id makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = -3724759054229823880L;

    private String date;
    /**
     * An int indicator that defaults to 0, with no range check.
     */
    private int hasActID;
    private int hasDiary;
    /**
     * Both lists are stored and returned by reference, so changes a caller makes to a returned
     * list show up in this bean. Serializing the bean also serializes every element of both lists.
     */
    private List<DiaryInfoBean> petDiary;
    private List<PetJRSXBean> petJRSX;
    /**
     * Held as text, separate from the two int indicators, so checks on it are String comparisons.
     */
    private String dataFlag;

    public String getDataFlag() {
        return dataFlag;
    }

    public String getDate() {
        return date;
    }

    public int getHasActID() {
        return hasActID;
    }

    public int getHasDiary() {
        return hasDiary;
    }

    public List<DiaryInfoBean> getPetDiary() {
        return petDiary;
    }

    public List<PetJRSXBean> getPetJRSX() {
        return petJRSX;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHasActID(int hasActID) {
        this.hasActID = hasActID;
    }

    public void setHasDiary(int hasDiary) {
        this.hasDiary = hasDiary;
    }

    public void setPetDiary(List<DiaryInfoBean> petDiary) {
        this.petDiary = petDiary;
    }

    public void setPetJRSX(List<PetJRSXBean> petJRSX) {
        this.petJRSX = petJRSX;
    }

    /**
     * petDiary is printed inside quotes while petJRSX is not. Each list prints through the list's
     * own toString, which calls toString on every element.
     */
    @Override
    public String toString() {
        return "PetplanMonthPlanBeanResponse{" +
                "date='" + date + '\'' +
                ", hasActID=" + hasActID +
                ", hasDiary=" + hasDiary +
                ", petDiary='" + petDiary + '\'' +
                ", petJRSX=" + petJRSX +
                ", dataFlag='" + dataFlag + '\'' +
                '}';
    }
}
