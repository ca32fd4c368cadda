/*
 * Serializable holder that pairs one PetEducationBean with a list of ArticleInfoBean entries; each
 * field is read and written only through its own getter and setter, with no checks, so either may
 * be null.
 */
package com.pet.online.steward.bean;

import com.pet.online.bean.article.ArticleInfoBean;

import java.io.Serializable;
import java.util.List;

public class PetEducationTypeBean implements Serializable {
  private static final long serialVersionUID = 5381208190564517631L;

  /**
   * The getter returns and the setter stores this same list reference without copying, so a
   * caller's later changes to the list show up here.
   */
  private List<ArticleInfoBean> articleList;
  private PetEducationBean petEducation;

  public List<ArticleInfoBean> getArticleList() {
    return articleList;
  }

  public PetEducationBean getPetEducation() {
    return petEducation;
  }

  public void setArticleList(List<ArticleInfoBean> articleList) {
    this.articleList = articleList;
  }

  public void setPetEducation(PetEducationBean petEducation) {
    this.petEducation = petEducation;
  }

  @Override
  public String toString() {
    return "PetEducationTypeBean{" +
            "articleList=" + articleList +
            ", petEducation=" + petEducation +
            '}';
  }
}
