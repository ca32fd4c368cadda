/*
 * Holds one comment in the flat form used by ArticleDetailReslut's comment list: the thirteen base
 * comment fields, with no reply list and none of the paired id and info strings or vertuId that
 * DetailCommentList has. Every field is a string with a plain getter and setter and starts null.
 * toString prints all thirteen fields.
 */
package com.pet.online.bean.article.detail;

import java.io.Serializable;

public class DetailCommentListJson implements Serializable {
    /**
     * Same number as DetailCommentList; Java serialization matches the class name as well, so the
     * two are still kept apart.
     */
    private static final long serialVersionUID = -5156935445134155397L;
    /**
     * 评论id
     **/
    private String id;
    /**
     * 文章id
     **/
    private String articleId;
    /**
     * 账户id
     **/
    private String accountId;
    /**
     * 评论内容
     **/
    private String commentContent;
    /**
     * 是否留言
     **/
    private String commentEnabled;
    /**
     * 评论等级
     **/
    private String commentGrade;
    /**
     * 评论类别
     **/
    private String commentType;
    /**
     * 评论图标
     **/
    private String commentIcon;
    /**
     * 评论昵称
     **/
    private String commentNick;
    /**
     * 评论赞个数
     **/
    private String commentFavor;
    /**
     * 评论pid
     **/
    private String commentPid;
    /**
     * 评论创建时间
     **/
    private String createTime;
    /**
     * 账户名字
     **/
    private String commentName;

    /**
     * Getters hand back the stored string as is; none derives a value from another field.
     */
    public String getAccountId() {
        return accountId;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentEnabled() {
        return commentEnabled;
    }

    /**
     * Favour count as text; parse it before arithmetic, e.g. "5" to 5, and expect null when never
     * set.
     */
    public String getCommentFavor() {
        return commentFavor;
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

    /**
     * Creation time as supplied, with no format or time zone enforced.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Setters accept null or empty strings and keep only the last value written.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    /**
     * Enabled state is text rather than boolean, so callers compare string values.
     */
    public void setCommentEnabled(String commentEnabled) {
        this.commentEnabled = commentEnabled;
    }

    public void setCommentFavor(String commentFavor) {
        this.commentFavor = commentFavor;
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

    /**
     * Stores commentPid as given; no check ties it to another comment's id in the list.
     */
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

    @Override
    public String toString() {
        // Concatenation prints each string field quoted, so an unset field appears as 'null' and
        // an empty one as ''.
        return "DetailCommentList{" +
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
                ", commentName='" + commentName + '\'' +
                '}';
    }
}
