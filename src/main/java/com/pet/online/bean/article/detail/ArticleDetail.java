/*
 * Holds one article's full record as plain strings: ids, author name and avatar, title, body,
 * type, image and image type, publish time, and the like, comment and view counts. Every field has
 * a plain getter and setter with no checks, so any field may be null or empty until a caller sets
 * it. The counts arrive as text that callers must parse themselves. toString writes all fourteen
 * fields, body included.
 */
package com.pet.online.bean.article.detail;

import java.io.Serializable;

public class ArticleDetail implements Serializable {
    /**
     * Fixed stream version that Java serialization matches against stored or sent bytes; keeping
     * it while renaming or removing fields makes old data load with those fields left null rather
     * than failing.
     */
    private static final long serialVersionUID = -1619213537262349071L;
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
     * The getters and setters below only read and write the field; none of them trims, validates
     * or copies, so the reference that was set is the exact one later returned.
     */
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

    /**
     * Like count kept as text, not a number; a value such as "12" must be parsed by the caller,
     * and null or non-numeric text will fail that parse.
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

    public String getArticleName() {
        return articleName;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleType() {
        return articleType;
    }

    /**
     * View count, also text, with the same parsing rule as the like and comment counts.
     */
    public String getArticleView() {
        return articleView;
    }

    public String getColId() {
        return colId;
    }

    /**
     * Publish time is a raw string; no format is enforced here, so ordering or comparing by it
     * depends on whatever the producer wrote.
     */
    public String getCreateTime() {
        return createTime;
    }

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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Concatenation prints a null field as the word null inside the quotes, e.g.
        // articleTitle='null', and includes the full body text, so log lines can be long.
        return "ArticleDetail{" +
                "articleTitle='" + articleTitle + '\'' +
                ", articleImgType='" + articleImgType + '\'' +
                ", articleName='" + articleName + '\'' +
                ", articleAuthorImg='" + articleAuthorImg + '\'' +
                ", articleType='" + articleType + '\'' +
                ", createTime='" + createTime + '\'' +
                ", articleImg='" + articleImg + '\'' +
                ", articleContent='" + articleContent + '\'' +
                ", id='" + id + '\'' +
                ", colId='" + colId + '\'' +
                ", articleView='" + articleView + '\'' +
                ", articleAuthor='" + articleAuthor + '\'' +
                ", articleComments='" + articleComments + '\'' +
                ", articleGiveups='" + articleGiveups + '\'' +
                '}';
    }
}
