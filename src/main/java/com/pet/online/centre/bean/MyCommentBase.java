/*
 * Bundles several lists of MyCommentInfoBaen entries into one Serializable object and adds no
 * logic beyond storing and returning them. Lists are kept by reference: a getter returns the very
 * List a setter received, so changes made on either side are visible to both.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;
import java.util.List;

public class MyCommentBase implements Serializable {
    private static final long serialVersionUID = 6572683047750038904L;


    /**
     * Each list field stays null until its setter is called. Callers must null-check before
     * iterating, because nothing here substitutes an empty list.
     */
    private List<MyCommentInfoBaen> replyCommentList;

    private List<MyCommentInfoBaen> replayVertuCommentList;

    private List<MyCommentInfoBaen> commentList;

    private List<MyCommentInfoBaen> vertuCommentList;

    private List<MyCommentInfoBaen> detailCommentList;

    private List<MyCommentInfoBaen> replayDetailCommentList;

    private List<MyCommentInfoBaen> showCommentList;

    private List<MyCommentInfoBaen> replayShowCommentList;


    public List<MyCommentInfoBaen> getCommentList() {
        return commentList;
    }


    public List<MyCommentInfoBaen> getReplayVertuCommentList() {
        return replayVertuCommentList;
    }



    public List<MyCommentInfoBaen> getReplyCommentList() {
        return replyCommentList;
    }



    public List<MyCommentInfoBaen> getVertuCommentList() {
        return vertuCommentList;
    }


    /**
     * The list is assigned as given, so a later change the caller makes to the same List also
     * shows up in this object.
     */
    public void setCommentList(List<MyCommentInfoBaen> commentList) {
        this.commentList = commentList;
    }


    public void setReplayVertuCommentList(List<MyCommentInfoBaen> replayVertuCommentList) {
        this.replayVertuCommentList = replayVertuCommentList;
    }


    public void setReplyCommentList(List<MyCommentInfoBaen> replyCommentList) {
        this.replyCommentList = replyCommentList;
    }


    public void setVertuCommentList(List<MyCommentInfoBaen> vertuCommentList) {
        this.vertuCommentList = vertuCommentList;
    }


    /**
     * Each list is printed through List.toString, which in turn prints each element's own
     * toString. An empty list shows as [] and an unset one as null.
     */
    @Override
    public String toString() {
        return "MyCommentBase{" +
                "replyCommentList=" + replyCommentList +
                ", replayVertuCommentList=" + replayVertuCommentList +
                ", commentList=" + commentList +
                ", vertuCommentList=" + vertuCommentList +
                '}';
    }
}
