/*
 * Describes the response for followed articles: a total as text plus a list of AttentionArtilce
 * records. Each record is a flat set of string fields for one article, where counters and status
 * codes stay text rather than numbers. The outer toString prints the list, which calls every
 * record's toString, so one call dumps every article's full content.
 */
package com.pet.online.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Title:PetAttentionBean.java</p>
 *
 * <p>Description:我的关注返回的Bean </p>
 */
public class PetAttentionBean implements Serializable {


    /** serialVersionUID */
    private static final long serialVersionUID = -8861523981149960509L;

    /**
     * Kept as a string and set separately from the list; nothing here ties it to
     * articleList.size(), so total "25" with a list of 10 entries is accepted as is.
     */
    private String total;

    /**
     * Reachable only through getArtilceList and setArtilceList, so bean-property tools see this as
     * the property artilceList, and toString labels it the same way.
     */
    private List<AttentionArtilce> articleList;

    public List<AttentionArtilce> getArtilceList() {
        return articleList;
    }

    public String getTotal() {
        return total;
    }

    public void setArtilceList(List<AttentionArtilce> artilceList) {
        this.articleList = artilceList;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Formats total in quotes and the list through List.toString, which prints [] for an empty
     * list and null for an unset one.
     */
    @Override
    public String toString() {
        return "PetAttentionBean{" +
                "total='" + total + '\'' +
                ", artilceList=" + articleList +
                '}';
    }

    /**
     * Non-static inner class, so creating a record needs an enclosing PetAttentionBean instance,
     * as in bean.new AttentionArtilce(), and each record keeps a reference to that instance.
     */
    public class AttentionArtilce implements Serializable{

        /** serialVersionUID */
        private static final long serialVersionUID = 7319479696736815208L;
        private String id;

        private String colId;//关联栏目的id

        private String colName;//冗余字段栏目的名称

        private String articleTitle;//文章标题

        private String articleName;//文章名称

        /**
         * A single string even when articleImgType says there are several images, so any splitting
         * into separate images happens outside this class.
         */
        private String articleImg;//文章图片

        private String articleImgType;//文章图片类型 0表示为无图 1表示单图 2表示多图

        private String articleAuthor;//文章作者

        private String articleAuthorImg;//作者头像

        /**
         * Counters such as this one, articleGiveups and articleComments are strings, so arithmetic
         * needs a parse first: Integer.parseInt("0") + 1 gives 1, while a null or non-numeric
         * value throws NumberFormatException.
         */
        private String articleView;//浏览量 默认为0

        private String articleType;//文章分类 0 为普通 1为上传的doc的文章

        private String articleGiveups;//点赞数 默认为0

        private String articleComments;//评论数 默认为0

        private String articleTag;//标签

        private String articleContent;//文章的内容

        /**
         * Status and auditing codes are compared as text, so "1".equals(getArticleStatus()) is the
         * check for the valid state; comparing with == or with the number 1 would not match.
         */
        private String articleStatus;//0表示无效 1表示有效 2表示存稿

        private String articleAuditing;//0表示未发布 1表示待审核 2表示审核通过

        private String articleRecommend;  // 1普通 2的推荐

        private String articleTop;//置顶 0表示普通 1表示置顶

        private String articleSign;// 文章版权 0表示原创 1表示转载

        /**
         * Creation time is stored as opaque text; no parsing or format is applied here.
         */
        private String createTime;

        /**
         * Each accessor below returns or replaces its field with no copy, check or default, so a
         * field that was never set reads as null.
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

        /**
         * Holds the full body, which toString also prints, so the string form of a record grows
         * with the article's length.
         */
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
         * Prints every field in declaration order, each wrapped in single quotes, so a null shows
         * as 'null' inside quotes and cannot be told apart from the text "null".
         */
        @Override
        public String toString() {
            return "AttentionArtilce{" +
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
                    ", articleTag='" + articleTag + '\'' +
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



}
