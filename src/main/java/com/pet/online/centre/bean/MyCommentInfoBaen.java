/*
 * Describes one comment entry as text fields, plus two nested objects: the related article and a
 * PetVertuListAllBean.PetVertuList. Values go in through setters and come out through getters
 * unchanged, and toString prints the whole entry, including both nested objects. As a Serializable
 * class, serializing it also serializes articleInfo and vertuInfo, so both of their types must be
 * serializable too.
 */
package com.pet.online.centre.bean;

import com.pet.online.bean.PetVertuListAllBean;

import java.io.Serializable;

public class MyCommentInfoBaen implements Serializable {

    /**
     * This fixed serialVersionUID keeps serialized comment entries readable across field changes
     * until the value is changed on purpose.
     */
    private static final long serialVersionUID = -4432837127221088101L;
    private String id;
    private String articleId;
    private String accountId;
    private String commentContent;
    private String commentEnabled;
    private String commentGrade;
    private String commentType;
    private String commentIcon;
    private String commentNick;
    private String commentFavor;
    /**
     * commentPid and articleId are only stored strings. Nothing here checks that they match an
     * existing comment or article.
     */
    private String commentPid;
    private String createTime;
    /**
     * replyCommentList is held as a single String, not a list, and toString prints it quoted like
     * the other text fields.
     */
    private String replyCommentList;
    private String commentFlag;
    private String commentName;
    /**
     * The nested article is held by reference and may be null. In that case toString prints
     * articleInfo=null instead of failing.
     */
    private MyCommentArticleInfoBaen articleInfo;
    private String vertuId;
    /**
     * Because this is a nested type from another class, its own toString output is embedded
     * unquoted in this class's toString.
     */
    private PetVertuListAllBean.PetVertuList vertuInfo;

    public String getAccountId() {
        return accountId;
    }

    public String getArticleId() {
        return articleId;
    }

    public MyCommentArticleInfoBaen getArticleInfo() {
        return articleInfo;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentEnabled() {
        return commentEnabled;
    }

    public String getCommentFavor() {
        return commentFavor;
    }

    public String getCommentFlag() {
        return commentFlag;
    }

    public String getCommentGrade() {
        return commentGrade;
    }

    public String getCommentIcon() {
        return commentIcon;
    }

    public String getCommentName() {
        return commentName;
    }

    public String getCommentNick() {
        return commentNick;
    }

    public String getCommentPid() {
        return commentPid;
    }

    public String getCommentType() {
        return commentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    /**
     * The getter returns exactly the String that was set, with no splitting or parsing.
     */
    public String getReplyCommentList() {
        return replyCommentList;
    }

    public String getVertuId() {
        return vertuId;
    }

    public PetVertuListAllBean.PetVertuList getVertuInfo() {
        return vertuInfo;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleInfo(MyCommentArticleInfoBaen articleInfo) {
        this.articleInfo = articleInfo;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentEnabled(String commentEnabled) {
        this.commentEnabled = commentEnabled;
    }

    public void setCommentFavor(String commentFavor) {
        this.commentFavor = commentFavor;
    }

    public void setCommentFlag(String commentFlag) {
        this.commentFlag = commentFlag;
    }

    public void setCommentGrade(String commentGrade) {
        this.commentGrade = commentGrade;
    }

    public void setCommentIcon(String commentIcon) {
        this.commentIcon = commentIcon;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public void setCommentNick(String commentNick) {
        this.commentNick = commentNick;
    }

    public void setCommentPid(String commentPid) {
        this.commentPid = commentPid;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplyCommentList(String replyCommentList) {
        this.replyCommentList = replyCommentList;
    }

    public void setVertuId(String vertuId) {
        this.vertuId = vertuId;
    }

    public void setVertuInfo(PetVertuListAllBean.PetVertuList vertuInfo) {
        this.vertuInfo = vertuInfo;
    }

    /**
     * Text fields are wrapped in single quotes, while articleInfo and vertuInfo are printed
     * through their own toString without quotes. For example, commentContent "hi" with no article
     * set prints commentContent='hi' and articleInfo=null.
     */
    @Override
    public String toString() {
        return "MyCommentInfoBaen{" +
                "id='" + id + '\'' +
                ", articleId='" + articleId + '\'' +
                ", accountId='" + accountId + '\'' +
                ", commentContent='" + commentContent + '\'' +
                ", commentEnabled='" + commentEnabled + '\'' +
                ", commentGrade='" + commentGrade + '\'' +
                ", commentType='" + commentType + '\'' +
                ", commentIcon='" + commentIcon + '\'' +
                ", commentNick='" + commentNick + '\'' +
                ", commentFavor='" + commentFavor + '\'' +
                ", commentPid='" + commentPid + '\'' +
                ", createTime='" + createTime + '\'' +
                ", replyCommentList='" + replyCommentList + '\'' +
                ", commentFlag='" + commentFlag + '\'' +
                ", commentName='" + commentName + '\'' +
                ", articleInfo=" + articleInfo +
                ", vertuId='" + vertuId + '\'' +
                ", vertuInfo=" + vertuInfo +
                '}';
    }
}
