/*
 * Aggregates a user's profile view: the PetConsumerInfoBean account, the user's pets as
 * PetsAccountBean entries, and counters and flags for favors, fans, follows and follow state.
 * Every counter and flag is stored as a String, so callers compare or parse the text themselves.
 * The class does no conversion or defaulting; its only behavior is field access and toString.
 */
package com.pet.online.centre.bean;

import com.pet.online.login.bean.PetConsumerInfoBean;

import java.io.Serializable;
import java.util.List;

public class UserAccountBean implements Serializable {

    private static final long serialVersionUID = -6751753522641601446L;

    private PetConsumerInfoBean account;
    private String countFavor;
    private String fansNumber;
    private String followNumber;
    /**
     * isFollow is text, not a boolean: checks must compare strings, and an unset value stays null.
     */
    private String isFollow;
    private String nickID;
    /**
     * setPetsList stores the given list reference without copying, so the caller and this bean
     * share the same list.
     */
    private List<PetsAccountBean> petsList;
    private String reCode;

    public PetConsumerInfoBean getAccount() {
        return account;
    }

    public String getCountFavor() {
        return countFavor;
    }

    public String getFansNumber() {
        return fansNumber;
    }

    public String getFollowNumber() {
        return followNumber;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getNickID() {
        return nickID;
    }

    public List<PetsAccountBean> getPetsList() {
        return petsList;
    }

    public String getReCode() {
        return reCode;
    }

    public void setAccount(PetConsumerInfoBean account) {
        this.account = account;
    }

    public void setCountFavor(String countFavor) {
        this.countFavor = countFavor;
    }

    public void setFansNumber(String fansNumber) {
        this.fansNumber = fansNumber;
    }

    public void setFollowNumber(String followNumber) {
        this.followNumber = followNumber;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public void setNickID(String nickID) {
        this.nickID = nickID;
    }

    public void setPetsList(List<PetsAccountBean> petsList) {
        this.petsList = petsList;
    }

    public void setReCode(String reCode) {
        this.reCode = reCode;
    }

    @Override
    public String toString() {
        return "UserAccountBean{" +
                "isFollow='" + isFollow + '\'' +
                ", petsList=" + petsList +
                ", nickID='" + nickID + '\'' +
                ", fansNumber='" + fansNumber + '\'' +
                ", reCode='" + reCode + '\'' +
                ", followNumber='" + followNumber + '\'' +
                ", countFavor='" + countFavor + '\'' +
                ", account=" + account +
                '}';
    }
}
