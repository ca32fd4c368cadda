/*
 * Groups a follow list and a fans list with an int total for one Serializable result, with no
 * logic beyond access.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;
import java.util.List;

public class PetAccountFollowBean implements Serializable {

    private static final long serialVersionUID = -4539438869316706779L;
    /**
     * total is a primitive int, so it defaults to 0 rather than null. Nothing ties it to the size
     * of either list, so it may differ from followList.size() or fansList.size().
     */
    private int total;
    private List<PetAccountFollowListBean> followList;
    private List<PetAccountFollowListBean> fansList;

    public List<PetAccountFollowListBean> getFansList() {
        return fansList;
    }

    public List<PetAccountFollowListBean> getFollowList() {
        return followList;
    }

    public int getTotal() {
        return total;
    }

    public void setFansList(List<PetAccountFollowListBean> fansList) {
        this.fansList = fansList;
    }

    public void setFollowList(List<PetAccountFollowListBean> followList) {
        this.followList = followList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Both lists print through List.toString, and a list that was never set prints as null.
     */
    @Override
    public String toString() {
        return "PetAccountFollowBean{" +
                "total=" + total +
                ", followList=" + followList +
                ", fansList=" + fansList+
                '}';
    }
}
