/*
 * Carries a search request: the title text to match, plus pageNum and pageSize, all kept as
 * strings. There is no validation or toString.
 */
package com.pet.online.bean;

import java.io.Serializable;

public class SearchBaens implements Serializable {
    private static final long serialVersionUID = -6844264975521939524L;

    private String title;
    /**
     * Paging values are text. Nothing here checks that they are numeric or positive before they
     * are sent.
     */
    private String pageNum;
    private String pageSize;

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getTitle() {
        return title;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
