/*
 * Pairs one PetWormBean with its list of PetWormDrugBean entries to form a detail result. Both
 * references are stored and returned as given, with no copying and no null checks.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 体内寄生虫详情
 */

public class PetWormDetialBean implements Serializable {

    private static final long serialVersionUID = 8788300959047688060L;
    /**
     * Java serialization of this bean also writes every element. It succeeds only if the list
     * object itself is serializable, as ArrayList is.
     */
    private List<PetWormDrugBean> drugList;
    private PetWormBean petWorm;

    public List<PetWormDrugBean> getDrugList() {
        return drugList;
    }

    public PetWormBean getPetWorm() {
        return petWorm;
    }

    public void setDrugList(List<PetWormDrugBean> drugList) {
        this.drugList = drugList;
    }

    public void setPetWorm(PetWormBean petWorm) {
        this.petWorm = petWorm;
    }

    @Override
    public String toString() {
        return "PetWormDetialBean{" +
                "drugList=" + drugList +
                ", petWorm=" + petWorm +
                '}';
    }
}
