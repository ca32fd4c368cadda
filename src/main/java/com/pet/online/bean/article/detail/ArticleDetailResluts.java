/*
 * Maps the article-detail response: status and msg strings plus an ArticleDetailReslut payload,
 * read and written through plain getters and setters.
 */
package com.pet.online.bean.article.detail;

import java.io.Serializable;

/**
 * Response of an article detail.
 */
public class ArticleDetailResluts implements Serializable {
    private static final long serialVersionUID = 7480061858794512360L;
    private String status;
    private String msg;
    /**
     * Null until set, for example when the response carries no detail; serializing this object
     * needs ArticleDetailReslut to be Serializable too.
     */
    private ArticleDetailReslut data;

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

    public ArticleDetailReslut getData() {
        return data;
    }

    public void setData(ArticleDetailReslut data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ArticleDetailResluts{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
