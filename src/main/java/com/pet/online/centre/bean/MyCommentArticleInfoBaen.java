/*
 * Holds one article's details as plain text fields that are read and written only through getter
 * and setter pairs and printed whole by toString. In this code it is reached through
 * MyCommentInfoBaen.articleInfo, so a comment entry can carry the article it belongs to. The class
 * keeps no rules of its own: every field starts null, every setter accepts null or any string, and
 * nothing is checked or converted. It is Serializable, so it can be written out as part of a
 * serialized MyCommentInfoBaen.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

public class MyCommentArticleInfoBaen implements Serializable {

    /**
     * The serialVersionUID is fixed, so adding or removing fields does not by itself make older
     * serialized instances unreadable. Change the value only when old streams must be rejected.
     */
    private static final long serialVersionUID = -4445476767780985858L;
    /**
     * Every field is a String, including ones a caller may treat as numbers, flags or timestamps,
     * so any parsing and its handling of null or non-numeric text falls to the caller.
     */
    private String id;
    private String colId;
    private String colName;
    private String articleTitle;
    private String articleName;
    private String articleImg;
    private String articleImgType;
    private String articleAuthor;
    private String articleAuthorImg;
    private String articleView;
    private String articleType;
    private String articleGiveups;
    private String articleComments;
    private String articleContent;
    /**
     * The status, auditing, recommend, top and sign fields have no value set enforced here;
     * whatever text a setter receives is stored unchanged.
     */
    private String articleStatus;
    private String articleAuditing;
    private String articleRecommend;
    private String articleTop;
    private String articleSign;
    private String createTime;
    private String articleVideoUrl;
    private String articleVideoImg;
    private String articleTag;

    /**
     * Getters return the stored reference with no defaulting, so a field that was never set comes
     * back as null and callers must check before use.
     */
    public String getArticleAuditing() {
        return articleAuditing;
    }

    public String getArticleAuthor() {
        return articleAuthor;
    }

    public String getArticleAuthorImg() {
        return articleAuthorImg;
    }

    public String getArticleComments() {
        return articleComments;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public String getArticleGiveups() {
        return articleGiveups;
    }

    public String getArticleImg() {
        return articleImg;
    }

    public String getArticleImgType() {
        return articleImgType;
    }

    public String getArticleName() {
        return articleName;
    }

    public String getArticleRecommend() {
        return articleRecommend;
    }

    public String getArticleSign() {
        return articleSign;
    }

    public String getArticleStatus() {
        return articleStatus;
    }

    public String getArticleTag() {
        return articleTag;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleTop() {
        return articleTop;
    }

    public String getArticleType() {
        return articleType;
    }

    public String getArticleVideoImg() {
        return articleVideoImg;
    }

    public String getArticleVideoUrl() {
        return articleVideoUrl;
    }

    public String getArticleView() {
        return articleView;
    }

    public String getColId() {
        return colId;
    }

    public String getColName() {
        return colName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Setters overwrite the field with no validation or copying, so the last call wins and passing
     * null clears the value.
     */
    public void setArticleAuditing(String articleAuditing) {
        this.articleAuditing = articleAuditing;
    }

    public void setArticleAuthor(String articleAuthor) {
        this.articleAuthor = articleAuthor;
    }

    public void setArticleAuthorImg(String articleAuthorImg) {
        this.articleAuthorImg = articleAuthorImg;
    }

    public void setArticleComments(String articleComments) {
        this.articleComments = articleComments;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public void setArticleGiveups(String articleGiveups) {
        this.articleGiveups = articleGiveups;
    }

    public void setArticleImg(String articleImg) {
        this.articleImg = articleImg;
    }

    public void setArticleImgType(String articleImgType) {
        this.articleImgType = articleImgType;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public void setArticleRecommend(String articleRecommend) {
        this.articleRecommend = articleRecommend;
    }

    public void setArticleSign(String articleSign) {
        this.articleSign = articleSign;
    }

    public void setArticleStatus(String articleStatus) {
        this.articleStatus = articleStatus;
    }

    public void setArticleTag(String articleTag) {
        this.articleTag = articleTag;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setArticleTop(String articleTop) {
        this.articleTop = articleTop;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public void setArticleVideoImg(String articleVideoImg) {
        this.articleVideoImg = articleVideoImg;
    }

    public void setArticleVideoUrl(String articleVideoUrl) {
        this.articleVideoUrl = articleVideoUrl;
    }

    public void setArticleView(String articleView) {
        this.articleView = articleView;
    }

    public void setColId(String colId) {
        this.colId = colId;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Fields are printed in declaration order, each in single quotes, with null shown as the text
     * null. For example, id "7" with nothing else set gives MyCommentArticleInfoBaen{id='7',
     * colId='null', … , articleTag='null'}.
     */
    @Override
    public String toString() {
        return "MyCommentArticleInfoBaen{" +
                "id='" + id + '\'' +
                ", colId='" + colId + '\'' +
                ", colName='" + colName + '\'' +
                ", articleTitle='" + articleTitle + '\'' +
                ", articleName='" + articleName + '\'' +
                ", articleImg='" + articleImg + '\'' +
                ", articleImgType='" + articleImgType + '\'' +
                ", articleAuthor='" + articleAuthor + '\'' +
                ", articleAuthorImg='" + articleAuthorImg + '\'' +
                ", articleView='" + articleView + '\'' +
                ", articleType='" + articleType + '\'' +
                ", articleGiveups='" + articleGiveups + '\'' +
                ", articleComments='" + articleComments + '\'' +
                ", articleContent='" + articleContent + '\'' +
                ", articleStatus='" + articleStatus + '\'' +
                ", articleAuditing='" + articleAuditing + '\'' +
                ", articleRecommend='" + articleRecommend + '\'' +
                ", articleTop='" + articleTop + '\'' +
                ", articleSign='" + articleSign + '\'' +
                ", createTime='" + createTime + '\'' +
                ", articleVideoUrl='" + articleVideoUrl + '\'' +
                ", articleVideoImg='" + articleVideoImg + '\'' +
                ", articleTag='" + articleTag + '\'' +
                '}';
    }
}
