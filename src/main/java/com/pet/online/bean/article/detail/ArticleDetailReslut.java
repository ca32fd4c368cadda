/*
 * Bundles what an article detail view receives in one object: the article itself, its comments,
 * several text flags for the viewer's favourite, like and follow state, and three recommendation
 * groups (local, followed, health), each pairing a list of ArticleInfoBean entries with one
 * featured ArticleDetail. The object is filled through setters and read through getters with no
 * defaults, so every part starts null. toString nests the toString of each contained article and
 * list.
 */
package com.pet.online.bean.article.detail;

import com.pet.online.bean.article.ArticleInfoBean;

import java.io.Serializable;
import java.util.List;

public class ArticleDetailReslut implements Serializable {
    private static final long serialVersionUID = -7128606176094553124L;

    /**
     * Comments use the flat DetailCommentListJson shape, which carries no nested replies.
     */
    private List<DetailCommentListJson> commentList;

    /**
     * 是否收藏
     */
    private String collectionArticleFlag;

    private ArticleDetail article;

    /**
     * 是否点赞
     */
    private String clickArticleFlag;


    /**
     * General article list, separate from the three grouped lists below.
     */
    private List<ArticleInfoBean> articleList;

    /**
     * 当地的推荐
     */
    private List<ArticleInfoBean> LocalArticleList;

    /**
     * Featured local article kept alongside LocalArticleList; the capitalised list fields are
     * still reached through getLocalArticleList and getFocusArticleList.
     */
    private ArticleDetail petLocalArticle;


    /**
     * 是否我的关注
     */
    private String collectionFlag;

    /**
     * Text flag beside collectionFlag; the class stores whatever string it is given and attaches
     * no meaning to its values.
     */
    private String articleUpsFlag;

    /**
     * 关注的推荐
     */
    private List<ArticleInfoBean> FocusArticleList;

    private ArticleDetail petFocusArticle;

    private List<ArticleInfoBean> healthArticleList;


    /**
     * Featured health article; no method named setPetHealthArticle exists, so the method
     * ArticleDetail below is how this class assigns it.
     */
    private ArticleDetail petHealthArticle;


    /**
     * Despite its name this is an ordinary void method, not a constructor, since it declares a
     * return type; calling it stores the argument in petHealthArticle.
     */
    public void ArticleDetail(ArticleDetail petHealthArticle) {
        this.petHealthArticle = petHealthArticle;
    }

    public ArticleDetail getArticle() {
        return article;
    }

    public List<ArticleInfoBean> getArticleList() {
        return articleList;
    }

    public String getArticleUpsFlag() {
        return articleUpsFlag;
    }

    public String getClickArticleFlag() {
        return clickArticleFlag;
    }

    public String getCollectionArticleFlag() {
        return collectionArticleFlag;
    }

    public String getCollectionFlag() {
        return collectionFlag;
    }

    public List<DetailCommentListJson> getCommentList() {
        return commentList;
    }

    public List<ArticleInfoBean> getFocusArticleList() {
        return FocusArticleList;
    }

    public List<ArticleInfoBean> getHealthArticleList() {
        return healthArticleList;
    }

    public List<ArticleInfoBean> getLocalArticleList() {
        return LocalArticleList;
    }

    public ArticleDetail getPetFocusArticle() {
        return petFocusArticle;
    }

    public ArticleDetail getPetHealthArticle() {
        return petHealthArticle;
    }

    public ArticleDetail getPetLocalArticle() {
        return petLocalArticle;
    }

    public void setArticle(ArticleDetail article) {
        this.article = article;
    }

    public void setArticleList(List<ArticleInfoBean> articleList) {
        this.articleList = articleList;
    }

    public void setArticleUpsFlag(String articleUpsFlag) {
        this.articleUpsFlag = articleUpsFlag;
    }

    public void setClickArticleFlag(String clickArticleFlag) {
        this.clickArticleFlag = clickArticleFlag;
    }

    public void setCollectionArticleFlag(String collectionArticleFlag) {
        this.collectionArticleFlag = collectionArticleFlag;
    }

    public void setCollectionFlag(String collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    public void setCommentList(List<DetailCommentListJson> commentList) {
        this.commentList = commentList;
    }

    /**
     * Assigns without this. because the parameter differs in case from the field FocusArticleList,
     * so nothing is shadowed.
     */
    public void setFocusArticleList(List<ArticleInfoBean> focusArticleList) {
        FocusArticleList = focusArticleList;
    }

    public void setHealthArticleList(List<ArticleInfoBean> healthArticleList) {
        this.healthArticleList = healthArticleList;
    }

    public void setLocalArticleList(List<ArticleInfoBean> localArticleList) {
        LocalArticleList = localArticleList;
    }

    public void setPetFocusArticle(ArticleDetail petFocusArticle) {
        this.petFocusArticle = petFocusArticle;
    }

    public void setPetLocalArticle(ArticleDetail petLocalArticle) {
        this.petLocalArticle = petLocalArticle;
    }

    @Override
    public String toString() {
        // Lists and nested articles print through their own toString; a null part shows as null
        // and an empty list as [].
        return "ArticleDetailReslut{" +
                "commentList=" + commentList +
                ", collectionArticleFlag='" + collectionArticleFlag + '\'' +
                ", article=" + article +
                ", clickArticleFlag='" + clickArticleFlag + '\'' +
                ", articleList=" + articleList +
                ", LocalArticleList=" + LocalArticleList +
                ", petLocalArticle=" + petLocalArticle +
                ", collectionFlag='" + collectionFlag + '\'' +
                ", articleUpsFlag='" + articleUpsFlag + '\'' +
                ", FocusArticleList=" + FocusArticleList +
                ", petFocusArticle=" + petFocusArticle +
                ", healthArticleList=" + healthArticleList +
                ", petHealthArticle=" + petHealthArticle +
                '}';
    }
}
