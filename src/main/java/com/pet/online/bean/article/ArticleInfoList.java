/*
 * Groups an int total with four separate lists of ArticleInfoBean values, articleList,
 * browseArticleList, collArticleList and list, each with its own getter and setter; nothing links
 * the lists to each other or to total.
 */
package com.pet.online.bean.article;

import java.io.Serializable;
import java.util.List;

public class ArticleInfoList implements Serializable{

    private static final long serialVersionUID = -6786013332415059117L;
    /**
     * As an int, total reads 0 until setTotal runs, which cannot be told apart from a real total
     * of zero.
     */
    private int total;
    private List<ArticleInfoBean> articleList;
    private List<ArticleInfoBean> browseArticleList;
    private List<ArticleInfoBean> collArticleList;
    private List<ArticleInfoBean> list;

    public List<ArticleInfoBean> getArticleList() {
        return articleList;
    }

    public List<ArticleInfoBean> getBrowseArticleList() {
        return browseArticleList;
    }

    public List<ArticleInfoBean> getCollArticleList() {
        return collArticleList;
    }

    public List<ArticleInfoBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setArticleList(List<ArticleInfoBean> articleList) {
        this.articleList = articleList;
    }

    public void setBrowseArticleList(List<ArticleInfoBean> browseArticleList) {
        this.browseArticleList = browseArticleList;
    }

    public void setCollArticleList(List<ArticleInfoBean> collArticleList) {
        this.collArticleList = collArticleList;
    }

    /**
     * The given list object is kept as is and the getters return that same object, so changes made
     * through either side are shared.
     */
    public void setList(List<ArticleInfoBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "ArticleInfoList{" +
                "total=" + total +
                ", articleList=" + articleList +
                ", browseArticleList=" + browseArticleList +
                ", collArticleList=" + collArticleList +
                ", list=" + list +
                '}';
    }
}
