/*
 * Pairs one circle post with its list of comments in a single serializable holder; the two fields
 * are independent, are set and read directly, and either stays null until its setter runs.
 */
package com.pet.online.city.bean;

import com.pet.online.bean.article.detail.DetailCommentList;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 描述：宠物圈子详情bean类
 */
public class PetHealthCircleDetailBean implements Serializable
{
    private static final long serialVersionUID = 8179814521624861504L;

    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getCommentList.
     */
    private List<DetailCommentList> commentList;
    private PetHealthCircleBean petHealthCircle;

    /**
     * 获取 评论表
     * @return commentList 评论表
     */
    public List<DetailCommentList> getCommentList()
    {
        return commentList;
    }
    /**
     * 设置 评论表
     * @param commentList 评论表
     */
    public void setCommentList(List<DetailCommentList> commentList)
    {
        this.commentList = commentList;
    }
    /**
     * 获取 圈子表
     * @return petHealthCircle 圈子表
     */
    public PetHealthCircleBean getPetHealthCircle()
    {
        return petHealthCircle;
    }
    /**
     * 设置 圈子表
     * @param petHealthCircle 圈子表
     */
    public void setPetHealthCircle(PetHealthCircleBean petHealthCircle)
    {
        this.petHealthCircle = petHealthCircle;
    }

    @Override
    public String toString()
    {
        // Relies on the list's and PetHealthCircleBean's own toString, so the comments and the
        // post print nested, and a null field prints as null.
        return "PetHealthCircleDetailBean{"
                + "commentList=" + commentList
                + ", petHealthCircle=" + petHealthCircle
                + '}';
    }
}
