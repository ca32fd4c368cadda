/*
 * Holds a paged request for an item's comments: an identifier, a token, and the page number and
 * size, with a toString that prints all four fields.
 */
package com.pet.online.bean;

import java.io.Serializable;

/**
 * <p>Title:DetailCommentRequst.java</p>
 *
 * <p>Description:详情大的bean</p>
 */
public class DetailCommentRequst implements Serializable {



    /** serialVersionUID */
    private static final long serialVersionUID = -8029845193804547550L;
    private String token;
    private String id;
    /**
     * Paging values are primitive ints, so an unset request reads as page 0 with size 0 rather
     * than null, unlike the string-typed paging in the label request bean.
     */
    private int pageNum;
    private int pageSize;

    public String getId() {
        return id;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getToken() {
        return token;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "DetailCommentRequst{" +
                "token='" + token + '\'' +
                ", id='" + id + '\'' +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                '}';
    }
}
