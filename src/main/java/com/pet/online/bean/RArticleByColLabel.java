/*
 * Flat record for one article listed under a column label: ids, name and title, image and image
 * type, sign, author, creation time, and counters for likes, views, comments and pinning. Every
 * field is a String, and each setter stores exactly what it receives, nulls included, without
 * validation. Counters such as likes or views must therefore be parsed by the caller before they
 * are compared or summed. toString lists the fields in a different order from their declaration.
 */
package com.pet.online.bean;

import java.io.Serializable;

public class RArticleByColLabel implements Serializable {

    /**
     * Fixed stream version so that serialized instances stay readable after the class is
     * recompiled. Changing it breaks reading older data.
     */
    private static final long serialVersionUID = -1917376685528614780L;
    private String id;//id
    private String colId;//标签id
    private String articleName;//文章名
    private String articleTitle;//文章标题
    private String articleImgType;//图片类型
    private String articleImg;//文章图片
    private String articleSign;//文章标签
    private String createTime;//创建时间
    private String articleAuthor;//文章作者
    /**
     * Likes, views, pin state and comments below are all text, so "0", "" and null are distinct
     * values that callers must handle separately.
     */
    private String articleGiveups;//文章点赞数
    private String articleView;//文章浏览数
    private String articleTop;//文章置顶
    private String articleComments;//文章评论数

    public String getArticleAuthor() {
        return articleAuthor;
    }

    public String getArticleComments() {
        return articleComments;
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

    public String getArticleSign() {
        return articleSign;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleTop() {
        return articleTop;
    }

    public String getArticleView() {
        return articleView;
    }

    public String getColId() {
        return colId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public void setArticleAuthor(String articleAuthor) {
        this.articleAuthor = articleAuthor;
    }

    public void setArticleComments(String articleComments) {
        this.articleComments = articleComments;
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

    public void setArticleSign(String articleSign) {
        this.articleSign = articleSign;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setArticleTop(String articleTop) {
        this.articleTop = articleTop;
    }

    public void setArticleView(String articleView) {
        this.articleView = articleView;
    }

    public void setColId(String colId) {
        this.colId = colId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Output starts with articleTitle rather than id, so log lines for this type do not line
        // up field by field with the declaration order.
        return "RArticleByColLabel{" +
                "articleTitle='" + articleTitle + '\'' +
                ", articleImgType='" + articleImgType + '\'' +
                ", articleName='" + articleName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", articleSign='" + articleSign + '\'' +
                ", articleImg='" + articleImg + '\'' +
                ", id='" + id + '\'' +
                ", articleTop='" + articleTop + '\'' +
                ", colId='" + colId + '\'' +
                ", articleView='" + articleView + '\'' +
                ", articleComments='" + articleComments + '\'' +
                ", articleGiveups='" + articleGiveups + '\'' +
                ", articleAuthor='" + articleAuthor + '\'' +
                '}';
    }

    /**
     * Static accessor that returns the constant above, -1917376685528614780. It needs no instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
