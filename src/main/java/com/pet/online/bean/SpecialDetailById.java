/*
 * Combines one Special topic with the total number of its articles and a list of ArticleInfoBean
 * entries. Unlike the text counters in sibling beans, total is an int, so it defaults to 0 when
 * never set. Getters and setters store and return the references they receive, and toString prints
 * all three parts.
 */
package com.pet.online.bean;

import com.pet.online.bean.article.ArticleInfoBean;
import com.pet.online.bean.words.Special;

import java.io.Serializable;
import java.util.List;

public class SpecialDetailById implements Serializable {
    private static final long serialVersionUID = 4442306668722690271L;
    private Special special;//专题对象
    /**
     * Set independently of articleList, so it can exceed the list length when only one page of
     * articles is present.
     */
    private int total;//专题文章总数
    private List<ArticleInfoBean> articleList;//文章集合

    public List<ArticleInfoBean> getArticleList() {
        return articleList;
    }

    public Special getSpecial() {
        return special;
    }

    public int getTotal() {
        return total;
    }

    public void setArticleList(List<ArticleInfoBean> articleList) {
        this.articleList = articleList;
    }

    public void setSpecial(Special special) {
        this.special = special;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "SpecialDetailById{" +
                "special=" + special +
                ", total=" + total +
                ", articleList=" + articleList +
                '}';
    }
}
