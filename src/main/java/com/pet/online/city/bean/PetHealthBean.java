/*
 * Holds one health-circle article as a serializable, mutable record in which every field is a
 * String, counts and one-letter codes included. Each getter returns its field and each setter
 * overwrites it with no check or conversion, so a field stays null until set and accepts any text.
 * toString joins all twenty-two fields in declaration order, with each value in single quotes.
 */
package com.pet.online.city.bean;

import java.io.Serializable;

/**
 * <p>
 * 描述：宠物健康圈bean
 */
public class PetHealthBean implements Serializable {
    /**
     * The fixed value keeps serialized instances readable by this class; changing it makes objects
     * serialized earlier fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -3193404583535456629L;

    private String id; //文 章 ID
    private String typeId; //类  型  ID
    private String typeName; //类  型  名  称
    private String articleTitle; //标        题
    private String articleName; //收  录  词  库
    private String articleImg; //图        片
    /**
     * The image count is a text code, not a number, so it is matched with equals against N, 1, 2
     * or 3, for example "2".equals(getArticleImgType()), which gives false instead of throwing
     * when the field is null.
     */
    private String articleImgType; //图 片  类 别  N无图  1一张图  2两张  3三张
    private String articleAuthor; //产        商
    private String articleAuthorImg; //产 商  图  片
    private String articleVideoUrl; //视        频
    private String articleVideoImg; //视 频  预  览  图
    private String articleView; //文 章  内  容
    /**
     * Putting the literal first, as in "Y".equals(getArticleType()), yields false for an unset
     * null field, while calling equals on the field itself would throw a NullPointerException.
     */
    private String articleType; // 文 章 类 型  N普通文章    Y视频文章
    /**
     * Counts travel as text: Integer.parseInt turns "12" into 12 but throws NumberFormatException
     * for null, an empty string or a value such as "1.2k", so any arithmetic on likes needs a
     * fallback.
     */
    private String articleGiveups; //点  赞  个  数
    /**
     * Same text form as the like count, with the same parsing limits.
     */
    private String articleComments; //评  论  个  数
    private String articleContent; //文 章  数  据  源
    private String articleStatus; //启  用  状  态
    private String articleAuditing; //稿        件
    private String articleRecommend; //推        荐
    private String articleTop; //置        顶
    /**
     * Deletion is recorded as N or Y text on the object itself; an unset field is null, which
     * equals neither code.
     */
    private String articleSign; //删  除  标  志  N未删除   Y已删除
    /**
     * No date parsing happens here: the setter stores whatever text it is given, so any formatting
     * or time comparison is left to the caller.
     */
    private String createTime; //创  建  时  间

    /**
     * Each accessor below is a direct pass-through: a setter accepts null or any string, and the
     * matching getter returns exactly the last value stored.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleName() {
        return articleName;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public String getArticleImg() {
        return articleImg;
    }

    public void setArticleImg(String articleImg) {
        this.articleImg = articleImg;
    }

    public String getArticleImgType() {
        return articleImgType;
    }

    public void setArticleImgType(String articleImgType) {
        this.articleImgType = articleImgType;
    }

    public String getArticleAuthor() {
        return articleAuthor;
    }

    public void setArticleAuthor(String articleAuthor) {
        this.articleAuthor = articleAuthor;
    }

    public String getArticleAuthorImg() {
        return articleAuthorImg;
    }

    public void setArticleAuthorImg(String articleAuthorImg) {
        this.articleAuthorImg = articleAuthorImg;
    }

    public String getArticleVideoUrl() {
        return articleVideoUrl;
    }

    public void setArticleVideoUrl(String articleVideoUrl) {
        this.articleVideoUrl = articleVideoUrl;
    }

    public String getArticleVideoImg() {
        return articleVideoImg;
    }

    public void setArticleVideoImg(String articleVideoImg) {
        this.articleVideoImg = articleVideoImg;
    }

    public String getArticleView() {
        return articleView;
    }

    public void setArticleView(String articleView) {
        this.articleView = articleView;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getArticleGiveups() {
        return articleGiveups;
    }

    public void setArticleGiveups(String articleGiveups) {
        this.articleGiveups = articleGiveups;
    }

    public String getArticleComments() {
        return articleComments;
    }

    public void setArticleComments(String articleComments) {
        this.articleComments = articleComments;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public String getArticleStatus() {
        return articleStatus;
    }

    public void setArticleStatus(String articleStatus) {
        this.articleStatus = articleStatus;
    }

    public String getArticleAuditing() {
        return articleAuditing;
    }

    public void setArticleAuditing(String articleAuditing) {
        this.articleAuditing = articleAuditing;
    }

    public String getArticleRecommend() {
        return articleRecommend;
    }

    public void setArticleRecommend(String articleRecommend) {
        this.articleRecommend = articleRecommend;
    }

    public String getArticleTop() {
        return articleTop;
    }

    public void setArticleTop(String articleTop) {
        this.articleTop = articleTop;
    }

    public String getArticleSign() {
        return articleSign;
    }

    public void setArticleSign(String articleSign) {
        this.articleSign = articleSign;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Plain concatenation prints an unset field as the word null inside quotes, e.g.
        // id='null', and copies long values such as articleView and articleContent in full, so the
        // result can be large.
        return "PetHealthBean{" +
                "id='" + id + '\'' +
                ", typeId='" + typeId + '\'' +
                ", typeName='" + typeName + '\'' +
                ", articleTitle='" + articleTitle + '\'' +
                ", articleName='" + articleName + '\'' +
                ", articleImg='" + articleImg + '\'' +
                ", articleImgType='" + articleImgType + '\'' +
                ", articleAuthor='" + articleAuthor + '\'' +
                ", articleAuthorImg='" + articleAuthorImg + '\'' +
                ", articleVideoUrl='" + articleVideoUrl + '\'' +
                ", articleVideoImg='" + articleVideoImg + '\'' +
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
                '}';
    }
}
