/*
 * Carries either a list of articles or a single collection-label entry. Each constructor sets only
 * one of them, and the other stays null until its setter is called.
 */
package com.pet.online.event;

import com.pet.online.bean.collabel.GetColLabelBean;
import com.pet.online.bean.requestBean.PetArticle;

import java.util.List;

public class FragmentEvent {
    private List<PetArticle> articleList;
    private GetColLabelBean.GetCollabel getCollabel;
    public FragmentEvent(List<PetArticle> articleList){
        this.articleList =articleList;
    }

    public List<PetArticle> getArticleList() {
        return articleList;
    }

    public GetColLabelBean.GetCollabel getGetCollabel() {
        return getCollabel;
    }

    public void setArticleList(List<PetArticle> articleList) {
        this.articleList = articleList;
    }

    public void setGetCollabel(GetColLabelBean.GetCollabel getCollabel) {
        this.getCollabel = getCollabel;
    }
    /**
     * Leaves articleList null, so a reader has to check which field was filled.
     */
    public FragmentEvent(GetColLabelBean.GetCollabel getCollabel) {
        this.getCollabel = getCollabel;
    }
}
