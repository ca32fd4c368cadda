/*
 * Serializable container for a user list result: a total count plus the SelectUserId entries.
 * total is stored as given and is not derived from the list size. toString embeds the list, so
 * each entry's own toString is included.
 */
package com.pet.online.fragments.massage.bean;

import java.io.Serializable;
import java.util.List;

public class SelectPersonBean implements Serializable {

    private int total;
    private List<SelectUserId> userList;
    /**
     * A fixed id keeps earlier serialized forms readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1800326605058250434L;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SelectUserId> getUserList() {
        return userList;
    }

    public void setUserList(List<SelectUserId> userList) {
        this.userList = userList;
    }

    @Override
    public String toString() {
        return "SelectPersonBean{" +
                "total=" + total +
                ", userList=" + userList +
                '}';
    }

}
