/*
 * Carries one article record as string fields with plain getters and setters: author, title, image
 * and video links, counters, a display type name and an id. Every field is a String, including the
 * comment, like and view counts, so callers must parse them before doing arithmetic. Any field
 * never set stays null. toString prints all fifteen data fields but not serialVersionUID.
 */
package com.pet.online.city.bean;

import java.io.Serializable;

public class PetLocalBean implements Serializable {
    /**
     * A fixed serialization id lets instances saved earlier still deserialize after compatible
     * field changes; changing it breaks reading them.
     */
    private static final long serialVersionUID = -8776904971702816536L;
    private String articleAuthor;
    private String articleAuthorImg;
    /**
     * The count is kept as text, so a value like "12" must go through Integer.parseInt to become
     * 12, and that call throws on null or non-numeric text.
     */
    private String articleComments;//评论数
    private String articleContent;//文章内容的url
    private String articleGiveups;//点赞数
    private String articleImg;//图片的url
    /**
     * 判断文章中的图片的位置是左、中、右
     */
    private String articleImgType;
    private String articleName;//文章的产生时间
    private String articleTitle;//文章的标题
    /**
     * This is free text with no enforced set of values, so checks on it are string comparisons.
     */
    private String articleType;//判断点赞的状态是吧

    /**
     * 视频的截图图片
     */
    private String articleVideoImg;

    /**
     * 视频播放的地址
     */
    private String articleVideoUrl;
    /**
     * This is another count held as text and is parsed the same way as the comment count.
     */
    private String articleView;//浏览量

    /**
     * The id is kept as a string, and no equals or hashCode uses it, so two beans with the same id
     * still compare unequal as objects.
     */
    private String id;
    private String typeName;//条目的标题显示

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

    public String getArticleTitle() {
        return articleTitle;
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

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Each setter stores its argument as given, with no trimming, format check or null rejection.
     */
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

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * id, typeName and title are printed first, and each value is wrapped in single quotes, so a
     * null field shows as 'null' and cannot be told apart from the text null.
     */
    @Override
    public String toString() {
        return "PetLocalBean{" +
                "id='" + id + '\'' +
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
                '}';
    }
}
