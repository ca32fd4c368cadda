/*
 * Holds one article's data as twenty-five string fields, each reachable through a plain getter and
 * setter. No value is parsed or validated: fields such as articleView, articleComments and
 * articleTop stay strings exactly as set, and null until set. The class is Serializable and is the
 * element type of every list in ArticleInfoList, so it is carried inside that wrapper. toString
 * lists all fields in declaration order.
 */
package com.pet.online.bean.article;

import java.io.Serializable;

/**
 * Because every field is a String, comparing values such as articleTop or articleStatus must use
 * equals, not ==; two strings with the same text can be different objects.
 */
public class ArticleInfoBean implements Serializable {

    /**
     * With this value unchanged, adding or removing a field keeps older serialized data readable:
     * missing fields come back null and unknown ones are skipped. Changing the value instead makes
     * older data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -7776198279060199653L;
    private String articleStatus;
    private String articleAuditing;
    private String articleRecommend;
    private String articleTop;
    private String articleSign;
    /**
     * No date handling happens here; createTime keeps whatever text was set, so comparing two
     * values with compareTo compares characters, not times, and "9" sorts after "10".
     */
    private String createTime;
    private String id;
    private String colId;
    private String colName;
    private String articleTitle;
    private String articleName;
    private String articleImg;
    private String articleImgType;
    private String articleAuthor;
    private String articleAuthorImg;
    /**
     * articleView, articleGiveups and articleComments are strings, so arithmetic on them needs
     * Integer.parseInt first, which throws NumberFormatException for null, empty or non-numeric
     * text such as "12a".
     */
    private String articleView;
    private String articleType;
    private String articleGiveups;
    private String articleComments;
    private String articleTag;
    private String articleContent;
    private String articleVideoImg;
    private String articleVideoUrl;
    /**
     * typeName and typeId are set independently and nothing keeps them consistent with each other;
     * the same holds for colId and colName.
     */
    private String typeName;
    private String typeId;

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

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * The setters overwrite without checks, so passing null puts a field back to its initial unset
     * state.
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

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        // articleContent is included in full, so the output grows with the content length; an
        // unset field appears as null inside quotes, for example typeId='null'.
        return "ArticleInfoBean{" +
                "articleStatus='" + articleStatus + '\'' +
                ", articleAuditing='" + articleAuditing + '\'' +
                ", articleRecommend='" + articleRecommend + '\'' +
                ", articleTop='" + articleTop + '\'' +
                ", articleSign='" + articleSign + '\'' +
                ", createTime='" + createTime + '\'' +
                ", id='" + id + '\'' +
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
                ", articleTag='" + articleTag + '\'' +
                ", articleContent='" + articleContent + '\'' +
                ", articleVideoImg='" + articleVideoImg + '\'' +
                ", articleVideoUrl='" + articleVideoUrl + '\'' +
                ", typeName='" + typeName + '\'' +
                ", typeId='" + typeId + '\'' +
                '}';
    }
}
