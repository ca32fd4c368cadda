/*
 * Holds one article as returned in search results, with a much wider set of fields than the
 * column-label article record. It includes the column name, the author avatar, the full content,
 * the status, audit and recommend flags, and the video URL and thumbnail. All 23 fields are
 * Strings, stored and returned as given with no parsing or validation. SechDbae.SeachDatas
 * collects these records in its result list. toString prints every field, including the full
 * article content.
 */
package com.pet.online.bean;

import java.io.Serializable;

public class SeachData implements Serializable {

    /**
     * Fixed stream version; it must stay unchanged for already serialized search results to
     * deserialize.
     */
    private static final long serialVersionUID = 2068273374079187576L;
    private String id;//文章id
    /**
     * The column id and column name below are stored side by side. Nothing here keeps them
     * consistent, so a setter can change one without the other.
     */
    private String colId;//标签id
    private String colName;//标签名称
    private String articleTitle;//文章标题
    private String articleName;//文章名称
    private String articleImg;//文章图片
    private String articleImgType;//文章图片类型
    private String articleAuthor;//文章作者
    private String articleAuthorImg;//文章作者头像
    /**
     * View, like and comment counts are text like the other counters and need parsing before
     * numeric use.
     */
    private String articleView;//文章浏览数
    private String articleType;//文章类型
    /**
     * Carries the whole article body, which can make toString output and serialized size large for
     * long articles.
     */
    private String articleContent;//文章内容
    /**
     * Status, audit, recommend and top flags are free-form strings. The code defines no allowed
     * values, so callers must compare them as text.
     */
    private String articleStatus;//文章状态
    private String articleAuditing;//文章审核
    private String articleRecommend;//推荐
    private String articleTop;//置顶
    /**
     * articleSign and articleTag are separate fields. Setting one leaves the other unchanged.
     */
    private String articleSign;//标签
    private String createTime;//创建时间
    private String articleGiveups;//点赞数
    /**
     * The video URL and video image are independent strings. Either may be null for articles
     * without video, and nothing here checks that they are present together.
     */
    private String articleVideoUrl;//视频url
    private String articleVideoImg;//视频截图
    private String articleComments;//评论数
    private String articleTag;//标签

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

    @Override
    public String toString() {
        // Builds one line containing all fields in declaration order. Null fields print as 'null'
        // inside quotes, so they look like the literal text null.
        return "SeachData{" +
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
                ", articleContent='" + articleContent + '\'' +
                ", articleStatus='" + articleStatus + '\'' +
                ", articleAuditing='" + articleAuditing + '\'' +
                ", articleRecommend='" + articleRecommend + '\'' +
                ", articleTop='" + articleTop + '\'' +
                ", articleSign='" + articleSign + '\'' +
                ", createTime='" + createTime + '\'' +
                ", articleGiveups='" + articleGiveups + '\'' +
                ", articleVideoUrl='" + articleVideoUrl + '\'' +
                ", articleVideoImg='" + articleVideoImg + '\'' +
                ", articleComments='" + articleComments + '\'' +
                ", articleTag='" + articleTag + '\'' +
                '}';
    }
}
