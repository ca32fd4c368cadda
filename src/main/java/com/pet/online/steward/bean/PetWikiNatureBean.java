/*
 * Wraps one set of wiki nature entries: total is a count kept as text, and list holds the
 * PetWikiNatureListBean items. The class does not check that total matches the list's size.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     desc   : 百科性格Bean
 * </pre>
 */
public class PetWikiNatureBean implements Serializable {

    private static final long serialVersionUID = 7188701547642939029L;

    private String total;

    private List<PetWikiNatureListBean> list;

    /**
     * Returns the stored list reference itself, not a copy.
     */
    public List<PetWikiNatureListBean> getList() {
        return list;
    }

    public void setList(List<PetWikiNatureListBean> list) {
        this.list = list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
