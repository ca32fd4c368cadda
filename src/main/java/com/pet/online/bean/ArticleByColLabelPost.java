/*
 * Carries the request parameters for fetching a page of articles that share a label: an identifier
 * plus page number and page size, all kept as strings and read or written only through plain
 * accessors.
 */
package com.pet.online.bean;

import java.io.Serializable;

/**
 * <p>Title:ArticleByColLabelPost</p>
 *
 * <p>Description:根据标签id查询相关标签的文章列表Bean </p>
 */
public class ArticleByColLabelPost implements Serializable{

    /** serialVersionUID */
    private static final long serialVersionUID = -1917376685528614780L;

   /**
    * 栏目ID
    */
    private String colLabelVO;

   /**
    * 当前页数
    */
    private String pageNum;

   /**
    * 每页数量
    */
    private String pageSize;

    public String getColLabelVO() {
        return colLabelVO;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setColLabelVO(String colLabelVO) {
        this.colLabelVO = colLabelVO;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Static accessor for the serialization version constant; it is not an instance getter, so
     * bean-property tools that look only at instance getters skip it.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
