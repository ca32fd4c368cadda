/*
 * Response models for the browse and collect article lists. The top class carries status, msg and
 * a CentreGetBrowseArticleListData, which holds the total and two article lists of
 * CentreBrowseArticleListBean rows. All three classes are plain getter and setter holders that
 * implement Serializable with fixed serialVersionUID values, so the whole tree can be serialised
 * as long as the list implementations can.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of centre/getBrowseArticleList and centre/getCollArticleList: total plus the browsed or the collected articles.
 */
public class CentreGetBrowseArticleListBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps instances serialised earlier readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 880462210112158624L;
    /**
     * Kept as a string, so callers compare codes as text.
     */
    private String status;
    private String msg;
    /**
     * Nothing here creates it, so it is null unless set or filled from a response.
     */
    private CentreGetBrowseArticleListData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public CentreGetBrowseArticleListData getData() {
        return data;
    }

    public void setData(CentreGetBrowseArticleListData data) {
        this.data = data;
    }

    /**
     * Prints data through its own toString, which in turn prints each list element.
     */
    @Override
    public String toString() {
        return "CentreGetBrowseArticleListBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Holds the list payload; it implements Serializable itself because the outer bean's
     * serialisation reaches it through data.
     */
    public static class CentreGetBrowseArticleListData implements Serializable {
        private static final long serialVersionUID = 4484492977648779208L;
        /**
         * The count comes as a string and must be parsed before arithmetic; nothing here checks
         * that it is a number.
         */
        private String total;
        /**
         * Two separate lists share one element type; a caller reads the one matching the endpoint
         * it called, and either may be null since neither is initialised here.
         */
        private List<CentreBrowseArticleListBean> collArticleList;
        private List<CentreBrowseArticleListBean> browseArticleList;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<CentreBrowseArticleListBean> getCollArticleList() {
            return collArticleList;
        }

        public void setCollArticleList(List<CentreBrowseArticleListBean> collArticleList) {
            this.collArticleList = collArticleList;
        }

        public List<CentreBrowseArticleListBean> getBrowseArticleList() {
            return browseArticleList;
        }

        public void setBrowseArticleList(List<CentreBrowseArticleListBean> browseArticleList) {
            this.browseArticleList = browseArticleList;
        }

        /**
         * total is quoted, and the lists are printed through their own toString, a null list as
         * plain null.
         */
        @Override
        public String toString() {
            return "CentreGetBrowseArticleListData{" +
                    "total='" + total + '\'' +
                    ", collArticleList=" + collArticleList +
                    ", browseArticleList=" + browseArticleList +
                    '}';
        }
    }

    /**
     * One browsed or collected article.
     */
    public static class CentreBrowseArticleListBean implements Serializable {
        private static final long serialVersionUID = 8474767593890147332L;
        /**
         * Every field, numbers and times included, is held as a String exactly as received.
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
        /**
         * articleView, articleGiveups and articleComments are strings too; a value like "12" must
         * be parsed to 12 before it can be incremented to 13.
         */
        private String articleView;
        private String articleType;
        private String articleGiveups;
        private String articleComments;
        /**
         * The creation time is kept as unparsed text; formatting is left to the caller.
         */
        private String createTime;

        public String getId() {
            return id;
        }

        /**
         * Setters accept any value, null included, without checks.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getColId() {
            return colId;
        }

        public void setColId(String colId) {
            this.colId = colId;
        }

        public String getColName() {
            return colName;
        }

        public void setColName(String colName) {
            this.colName = colName;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Lists all fourteen fields with each value in single quotes, so a null field prints as
         * 'null' and looks the same as the text null.
         */
        @Override
        public String toString() {
            return "CentreBrowseArticleListBean{" +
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
                    ", createTime='" + createTime + '\'' +
                    '}';
        }
    }
}
