/*
 * Holds the values of one article comment as plain string fields, each read and written through a
 * matching getter and setter with no checks or conversion; toString joins every field, token
 * included, into one line.
 */
package com.pet.online.bean.acticlecomment;

import java.io.Serializable;

/**
 * Every field starts as null and stays null until its setter runs; the setters accept null and
 * empty strings alike, so any required-field check has to happen in the caller.
 */
public class AddArticleCommentReq implements Serializable{

    /**
     * A fixed value keeps Java serialization matching already written instances after recompiling;
     * changing it makes reading them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 996562733719741526L;
    private String id;
    private String accountId;
    private String commentContent;
    private String commentIcon;
    private String commentNick;
    private String token;
    private String articleId;
    private String vertuId;

    public String getAccountId() {
        return accountId;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentIcon() {
        return commentIcon;
    }

    public String getCommentNick() {
        return commentNick;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getVertuId() {
        return vertuId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentIcon(String commentIcon) {
        this.commentIcon = commentIcon;
    }

    public void setCommentNick(String commentNick) {
        this.commentNick = commentNick;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVertuId(String vertuId) {
        this.vertuId = vertuId;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and string concatenation turns null into the
        // text null, so a request with only id set to 7 prints AddArticleCommentReq{id='7',
        // accountId='null', ... vertuId='null'}.
        return "AddArticleCommentReq{" +
                "id='" + id + '\'' +
                ", accountId='" + accountId + '\'' +
                ", commentContent='" + commentContent + '\'' +
                ", commentIcon='" + commentIcon + '\'' +
                ", commentNick='" + commentNick + '\'' +
                ", token='" + token + '\'' +
                ", articleId='" + articleId + '\'' +
                ", vertuId='" + vertuId + '\'' +
                '}';
    }
}
