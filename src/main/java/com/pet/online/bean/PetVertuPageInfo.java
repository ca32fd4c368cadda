/*
 * Wraps a single PetVertuListAllBean page result in the field pageInfo and exposes it under
 * another name.
 */
package com.pet.online.bean;

import java.io.Serializable;

/**
 * <p>Title:PetVertuPageInfo.java</p>
 *
 * <p>Description:新闻美女图片的Bean </p>
 */
public class PetVertuPageInfo implements Serializable {

    /** serialVersionUID */
    private static final long serialVersionUID = 1543582838573849363L;

    private PetVertuListAllBean pageInfo;

    /**
     * The accessors use the name petVertuListAll, so bean tools see that property, while the field
     * itself and any field-based mapper use pageInfo.
     */
    public PetVertuListAllBean getPetVertuListAll() {
        return pageInfo;
    }

    public void setPetVertuListAll(PetVertuListAllBean petVertuListAll) {
        this.pageInfo = petVertuListAll;
    }

    @Override
    public String toString() {
        return "PetVertuPageInfo{" +
                "petVertuListAll=" + pageInfo +
                '}';
    }
}
