/*
 * Describes one article in a list using the same fourteen string fields as ArticleDetail, though
 * the two are unrelated types, so values must be copied field by field to move between them.
 * Access is plain getters and setters with no checks or defaults. toString lists every field in
 * its own order, body included.
 */
package com.pet.online.bean.article.detail;

import java.io.Serializable;

public class ArticleList implements Serializable {
    /**
     * Stream version; keep it when only adding fields, since deserialization then leaves the new
     * fields null instead of rejecting old data.
     */
    private static final long serialVersionUID = 5064829608246621842L;
    /**
     * 文章id
     **/

    private String id;
    /**
     * 栏目id
     **/
    private String colId;
    /**
     * 作者
     **/
    private String articleAuthor;
    /**
     * 文章标题
     **/
    private String articleTitle;
    /**
     * 文章内容
     **/
    private String articleContent;
    /**
     * 文章类别
     **/
    private String articleType;
    /**
     * 文章图片
     **/
    private String articleImg;
    /**
     * 文章发布时间
     **/
    private String createTime;
    /**
     * 文章图片类别
     **/
    private String articleImgType;
    /**
     * 文章名字
     **/
    private String articleName;
    /**
     * 文章作者头像
     **/
    private String articleAuthorImg;
    /**
     * 文章赞个数
     **/
    private String articleGiveups;
    /**
     * 文章评论个数
     **/
    private String articleComments;
    /**
     * 点击数
     */
    private String articleView;


    /**
     * Accessors only pass references through; an empty string and null are both accepted and
     * returned unchanged.
     */
    public String getArticleAuthor() {
        return articleAuthor;
    }

    public String getArticleAuthorImg() {
        return articleAuthorImg;
    }

    /**
     * Comment count held as text, so a caller must parse it, e.g. "3" to 3, and handle null or
     * non-numeric values itself.
     */
    public String getArticleComments() {
        return articleComments;
    }

    public String getArticleContent() {
        return articleContent;
    }

    /**
     * Like count, text in the same way as the comment count.
     */
    public String getArticleGiveups() {
        return articleGiveups;
    }

    public String getArticleImg() {
        return articleImg;
    }

    public String getArticleImgType() {
        return articleImgType;
    }

    /**
     * The name is stored separately from the title; nothing here keeps the two in step.
     */
    public String getArticleName() {
        return articleName;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleType() {
        return articleType;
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

    /**
     * Article id; no uniqueness or format is enforced by this class.
     */
    public String getId() {
        return id;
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

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public void setArticleView(String articleView) {
        this.articleView = articleView;
    }

    public void setColId(String colId) {
        this.colId = colId;
    }

    /**
     * Publish time as given; sorting by this string orders correctly only if every value uses the
     * same fixed-width format.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Field order here differs from declaration order; a null field prints as null in quotes,
        // e.g. id='null'.
        return "ArticleList{" +
                "articleTitle='" + articleTitle + '\'' +
                ", articleImgType='" + articleImgType + '\'' +
                ", createTime='" + createTime + '\'' +
                ", articleImg='" + articleImg + '\'' +
                ", id='" + id + '\'' +
                ", articleView='" + articleView + '\'' +
                ", articleName='" + articleName + '\'' +
                ", articleAuthorImg='" + articleAuthorImg + '\'' +
                ", articleComments='" + articleComments + '\'' +
                ", articleGiveups='" + articleGiveups + '\'' +
                ", articleType='" + articleType + '\'' +
                ", articleContent='" + articleContent + '\'' +
                ", colId='" + colId + '\'' +
                ", articleAuthor='" + articleAuthor + '\'' +
                '}';
    }
}
