/*
 * Holds one debate record as sent by the server: title, body, two opposing viewpoints, images,
 * status, counters, creation time, its comments and the viewer's vote state. Every scalar value,
 * counts included, is stored as a String, so callers must parse numbers themselves and be ready
 * for null or non-numeric text. Getters and setters only read and store the given reference, with
 * no copying or checks. Because the class is Serializable, the comment list and the VertuClickFlag
 * it holds must also be serializable at runtime, or serializing an instance throws
 * NotSerializableException.
 */
package com.pet.online.bean;

import com.pet.online.bean.article.detail.DetailCommentList;

import java.io.Serializable;
import java.util.List;

public class PetVertuResponseBean implements Serializable {
    /**
     * Fixed stream version; changing it makes previously serialized instances fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 5751003549193358958L;
    private String id;//辩论id
    private String vertuName;//辩论标题
    private String vertuContent;//辩论内容
    private String vertuPK;
    private String vertuSelectA;//A观点
    private String vertuSelectB;//B观点
    private String vertuImgs;//添加的图片
    private String vertuFlag;//状态
    /**
     * The comment count arrives as text, for example "12", and must be parsed before any
     * arithmetic.
     */
    private String vertuComments;//评论数
    private String createTime;//创建时间
    /**
     * Both option counters are text; comparing them as strings gives the wrong answer for numbers,
     * since "9" sorts after "10".
     */
    private String selectANumber;//观点点击量
    private String selectBNumber;//观点点击量
    /**
     * Null until set; the setter keeps the caller's list itself, so later changes to that list
     * show up here.
     */
    private List<DetailCommentList> commentList;
    /**
     * Holds a VertuClickFlag object, not a Map, despite the field name.
     */
    private VertuClickFlag clieckMap;//辩论投票状态

    public VertuClickFlag getClieckMap() {
        return clieckMap;
    }

    public List<DetailCommentList> getCommentList() {
        return commentList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getSelectANumber() {
        return selectANumber;
    }

    public String getSelectBNumber() {
        return selectBNumber;
    }

    public String getVertuComments() {
        return vertuComments;
    }

    public String getVertuContent() {
        return vertuContent;
    }

    public String getVertuFlag() {
        return vertuFlag;
    }

    public String getVertuImgs() {
        return vertuImgs;
    }

    public String getVertuName() {
        return vertuName;
    }

    public String getVertuPK() {
        return vertuPK;
    }

    public String getVertuSelectA() {
        return vertuSelectA;
    }

    public String getVertuSelectB() {
        return vertuSelectB;
    }

    public void setClieckMap(VertuClickFlag clieckMap) {
        this.clieckMap = clieckMap;
    }

    public void setCommentList(List<DetailCommentList> commentList) {
        this.commentList = commentList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelectANumber(String selectANumber) {
        this.selectANumber = selectANumber;
    }

    public void setSelectBNumber(String selectBNumber) {
        this.selectBNumber = selectBNumber;
    }

    public void setVertuComments(String vertuComments) {
        this.vertuComments = vertuComments;
    }

    public void setVertuContent(String vertuContent) {
        this.vertuContent = vertuContent;
    }

    public void setVertuFlag(String vertuFlag) {
        this.vertuFlag = vertuFlag;
    }

    public void setVertuImgs(String vertuImgs) {
        this.vertuImgs = vertuImgs;
    }

    public void setVertuName(String vertuName) {
        this.vertuName = vertuName;
    }

    public void setVertuPK(String vertuPK) {
        this.vertuPK = vertuPK;
    }

    public void setVertuSelectA(String vertuSelectA) {
        this.vertuSelectA = vertuSelectA;
    }

    public void setVertuSelectB(String vertuSelectB) {
        this.vertuSelectB = vertuSelectB;
    }

    @Override
    public String toString() {
        // commentList prints through each element's own toString, and clieckMap is quoted even
        // though it is an object whose toString shows only two of its fields.
        return "PetVertuResponseBean{" +
                "id='" + id + '\'' +
                ", vertuName='" + vertuName + '\'' +
                ", vertuContent='" + vertuContent + '\'' +
                ", vertuPK='" + vertuPK + '\'' +
                ", vertuSelectA='" + vertuSelectA + '\'' +
                ", vertuSelectB='" + vertuSelectB + '\'' +
                ", vertuImgs='" + vertuImgs + '\'' +
                ", vertuFlag='" + vertuFlag + '\'' +
                ", vertuComments='" + vertuComments + '\'' +
                ", createTime='" + createTime + '\'' +
                ", selectANumber='" + selectANumber + '\'' +
                ", selectBNumber='" + selectBNumber + '\'' +
                ", commentList=" + commentList +
                ", clieckMap='" + clieckMap + '\'' +
                '}';
    }
}
