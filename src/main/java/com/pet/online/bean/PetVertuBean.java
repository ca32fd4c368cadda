/*
 * Wraps one PetVertuResponseBean together with three string flags for upvote, choice and
 * collection state. The flags sit beside the wrapped bean rather than inside it. toString prints
 * the flags and the nested bean on one line, calling the nested bean's own toString.
 */
package com.pet.online.bean;

import java.io.Serializable;

/**
 * <p>Title:PetVertuBean.java</p>
 * <p>
 * <p>Description:新闻美女广告图 bean 和专家</p>
 */
public class PetVertuBean implements Serializable {

    /**
     * Nested response object; toString calls its toString, so the printed form depends on that
     * class.
     */
    private PetVertuResponseBean petVertu;

    private String vertuUpsFlag;  //顶的标识 0表示否 1 表示是

    private String selectsFlag;//选择的标识 A表示第一个选项 B表示第二个选项 空字符串表示没有选择

    private String collectionVertuFlag;  //文章被收藏的标识 1 表示收藏 0 表示未收藏

    public String getCollectionVertuFlag() {
        return collectionVertuFlag;
    }

    public PetVertuResponseBean getPetVertu() {
        return petVertu;
    }

    public String getSelectsFlag() {
        return selectsFlag;
    }

    public String getVertuUpsFlag() {
        return vertuUpsFlag;
    }

    public void setCollectionVertuFlag(String collectionVertuFlag) {
        this.collectionVertuFlag = collectionVertuFlag;
    }

    public void setPetVertu(PetVertuResponseBean petVertu) {
        this.petVertu = petVertu;
    }

    public void setSelectsFlag(String selectsFlag) {
        this.selectsFlag = selectsFlag;
    }

    public void setVertuUpsFlag(String vertuUpsFlag) {
        this.vertuUpsFlag = vertuUpsFlag;
    }


    @Override
    public String toString() {
        return "PetVertuBean{" +
                "collectionVertuFlag='" + collectionVertuFlag + '\'' +
                ", petVertu=" + petVertu +
                ", vertuUpsFlag='" + vertuUpsFlag + '\'' +
                ", selectsFlag='" + selectsFlag + '\'' +
                '}';
    }
}
