/*
 * Models one top-level comment with its replies: the comment's own fields, a list of
 * ReplyCommentList entries nested inside, and a set of paired id and info strings. Replies reuse
 * almost the same fields plus an int type but carry no reply list of their own, so the structure
 * is exactly two levels deep. Both classes are plain holders filled through setters; apart from
 * type, which starts at 0, every field starts null. The outer toString prints the whole reply list
 * through each reply's toString.
 */
package com.pet.online.bean.article.detail;

import java.io.Serializable;
import java.util.List;

public class DetailCommentList implements Serializable {
    /**
     * Same numeric value as in DetailCommentListJson; the two classes still serialize apart
     * because Java serialization also matches the class name.
     */
    private static final long serialVersionUID = -5156935445134155397L;
    /**
     * 评论id
     **/
    private String id;
    /**
     * 宠友id
     **/
    private String vertuId;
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
     * 子评论
     */

    private List<ReplyCommentList> replyCommentList;


    /**
     * commentFlag and the fields after it have no notes; this class neither reads nor sets them
     * itself, so their meaning comes only from whoever fills the object.
     */
    private String commentFlag;


    /**
     * Paired id and info strings follow: show, detail, help and circle each have both, articleInfo
     * pairs with articleId above, while commentId and focusId stand alone.
     */
    private String articleInfo;

    private String showId;

    private String showInfo;

    /**
     * commentId is a separate field from id; nothing here ties one to the other.
     */
    private String commentId;

    private String detailInfo;

    private String detailId;

    private String helpId;

    private String helpInfo;

    private String focusId;

    private String circleInfo;

    private String circleId;


    /**
     * Getters return the stored reference as is; no field is computed from another.
     */
    public String getAccountId() {
        return accountId;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleInfo() {
        return articleInfo;
    }

    /**
     * circleId and circleInfo are set separately, so one may be null while the other is filled.
     */
    public String getCircleId() {
        return circleId;
    }

    public String getCircleInfo() {
        return circleInfo;
    }

    /**
     * Comment text as stored; no length limit or escaping happens here, and toString prints it
     * whole.
     */
    public String getCommentContent() {
        return commentContent;
    }

    /**
     * Stored as text rather than boolean, so callers compare string values; null means never set.
     */
    public String getCommentEnabled() {
        return commentEnabled;
    }

    /**
     * Favour count held as text; parse it before any arithmetic and expect null when unset.
     */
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

    public String getCommentId() {
        return commentId;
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
     * Creation time string kept as supplied, with no parsing or time zone handling.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public String getFocusId() {
        return focusId;
    }

    public String getHelpId() {
        return helpId;
    }

    public String getHelpInfo() {
        return helpInfo;
    }

    /**
     * Nothing in this class checks that reply ids differ from this id or from each other;
     * duplicates are kept as given.
     */
    public String getId() {
        return id;
    }

    /**
     * Returns the field's list itself, so adding to or clearing the result changes this comment's
     * replies; it is null until setReplyCommentList runs.
     */
    public List<ReplyCommentList> getReplyCommentList() {
        return replyCommentList;
    }

    public String getShowId() {
        return showId;
    }

    public String getShowInfo() {
        return showInfo;
    }

    /**
     * vertuId is declared among the base fields here but among the later fields in
     * ReplyCommentList.
     */
    public String getVertuId() {
        return vertuId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleInfo(String articleInfo) {
        this.articleInfo = articleInfo;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCircleInfo(String circleInfo) {
        this.circleInfo = circleInfo;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentEnabled(String commentEnabled) {
        this.commentEnabled = commentEnabled;
    }

    /**
     * Accepts any text, including non-numeric values; only a later parse would reject them.
     */
    public void setCommentFavor(String commentFavor) {
        this.commentFavor = commentFavor;
    }

    public void setCommentFlag(String commentFlag) {
        this.commentFlag = commentFlag;
    }

    /**
     * Grade is text too; no allowed set of values is enforced.
     */
    public void setCommentGrade(String commentGrade) {
        this.commentGrade = commentGrade;
    }

    public void setCommentIcon(String commentIcon) {
        this.commentIcon = commentIcon;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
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

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    /**
     * No link to detailId is kept; updating one leaves the other unchanged.
     */
    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public void setFocusId(String focusId) {
        this.focusId = focusId;
    }

    public void setHelpId(String helpId) {
        this.helpId = helpId;
    }

    public void setHelpInfo(String helpInfo) {
        this.helpInfo = helpInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up
     * here; null is allowed and prints as null.
     */
    public void setReplyCommentList(List<ReplyCommentList> replyCommentList) {
        this.replyCommentList = replyCommentList;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }

    public void setVertuId(String vertuId) {
        this.vertuId = vertuId;
    }

    @Override
    public String toString() {
        // Output includes every reply via the list's toString, so one comment with many replies
        // yields one long line.
        return "DetailCommentList{" +
                "id='" + id + '\'' +
                ", vertuId='" + vertuId + '\'' +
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
                ", replyCommentList=" + replyCommentList +
                ", commentFlag='" + commentFlag + '\'' +
                ", articleInfo='" + articleInfo + '\'' +
                ", showId='" + showId + '\'' +
                ", showInfo='" + showInfo + '\'' +
                ", commentId='" + commentId + '\'' +
                ", detailInfo='" + detailInfo + '\'' +
                ", detailId='" + detailId + '\'' +
                ", helpId='" + helpId + '\'' +
                ", helpInfo='" + helpInfo + '\'' +
                ", focusId='" + focusId + '\'' +
                ", circleInfo='" + circleInfo + '\'' +
                ", circleId='" + circleId + '\'' +
                '}';
    }

    /**
     * Reply entry held in replyCommentList. Being static, it is created without an outer
     * DetailCommentList instance and holds no reference to one. It must stay Serializable, because
     * serializing a parent whose reply list is not null writes each reply too.
     */
    public static class ReplyCommentList implements Serializable {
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
         * Fields from commentFlag down mirror the outer class's extras, except that articleInfo is
         * absent and vertuId and the int type sit here.
         */
        private String commentFlag;
        /**
         * Primitive int, so it reads 0 when never set, unlike the string fields, which read null;
         * a caller cannot tell an unset type from an explicit 0.
         */
        private int type;
        private String vertuId;
        private String showId;
        private String showInfo;
        private String commentId;
        private String detailInfo;
        private String detailId;
        private String helpId;
        private String helpInfo;
        private String focusId;
        private String circleInfo;
        private String circleId;

        /**
         * Accessors copy no data and check nothing, as in the outer class.
         */
        public String getAccountId() {
            return accountId;
        }

        public String getArticleId() {
            return articleId;
        }

        public String getCircleId() {
            return circleId;
        }

        public String getCircleInfo() {
            return circleInfo;
        }

        /**
         * Reply text as stored; no length limit or escaping happens here.
         */
        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentEnabled() {
            return commentEnabled;
        }

        /**
         * Reply favour count, text like the parent's, so it also needs parsing.
         */
        public String getCommentFavor() {
            return commentFavor;
        }

        /**
         * Each reply carries its own flag value, independent of the parent's commentFlag.
         */
        public String getCommentFlag() {
            return commentFlag;
        }

        public String getCommentGrade() {
            return commentGrade;
        }

        public String getCommentIcon() {
            return commentIcon;
        }

        public String getCommentId() {
            return commentId;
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
         * Reply time string is independent of the parent's createTime; no ordering between them is
         * enforced.
         */
        public String getCreateTime() {
            return createTime;
        }

        public String getDetailId() {
            return detailId;
        }

        public String getDetailInfo() {
            return detailInfo;
        }

        public String getFocusId() {
            return focusId;
        }

        public String getHelpId() {
            return helpId;
        }

        public String getHelpInfo() {
            return helpInfo;
        }

        /**
         * Reply's own id; duplicates across replies are not detected here.
         */
        public String getId() {
            return id;
        }

        public String getShowId() {
            return showId;
        }

        public String getShowInfo() {
            return showInfo;
        }

        /**
         * Returns 0 for a reply whose type was never assigned.
         */
        public int getType() {
            return type;
        }

        public String getVertuId() {
            return vertuId;
        }

        /**
         * Setters overwrite without checks; setting a field twice keeps only the last value.
         */
        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        /**
         * Same pairing rule as the outer class: circleId and circleInfo change independently.
         */
        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public void setCircleInfo(String circleInfo) {
            this.circleInfo = circleInfo;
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

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setCommentName(String commentName) {
            this.commentName = commentName;
        }

        public void setCommentNick(String commentNick) {
            this.commentNick = commentNick;
        }

        /**
         * The reply stores its commentPid as given; this class never compares it with the parent's
         * id.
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

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public void setDetailInfo(String detailInfo) {
            this.detailInfo = detailInfo;
        }

        public void setFocusId(String focusId) {
            this.focusId = focusId;
        }

        public void setHelpId(String helpId) {
            this.helpId = helpId;
        }

        public void setHelpInfo(String helpInfo) {
            this.helpInfo = helpInfo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShowId(String showId) {
            this.showId = showId;
        }

        public void setShowInfo(String showInfo) {
            this.showInfo = showInfo;
        }

        /**
         * Any int is accepted; no range is checked here.
         */
        public void setType(int type) {
            this.type = type;
        }

        public void setVertuId(String vertuId) {
            this.vertuId = vertuId;
        }

        @Override
        public String toString() {
            // type prints without quotes because it is a number, e.g. type=0, while every string
            // field is quoted, so an unset one shows as 'null'.
            return "ReplyCommentList{" +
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
                    ", commentFlag='" + commentFlag + '\'' +
                    ", type=" + type +
                    ", vertuId='" + vertuId + '\'' +
                    ", showId='" + showId + '\'' +
                    ", showInfo='" + showInfo + '\'' +
                    ", commentId='" + commentId + '\'' +
                    ", detailInfo='" + detailInfo + '\'' +
                    ", detailId='" + detailId + '\'' +
                    ", helpId='" + helpId + '\'' +
                    ", helpInfo='" + helpInfo + '\'' +
                    ", focusId='" + focusId + '\'' +
                    ", circleInfo='" + circleInfo + '\'' +
                    ", circleId='" + circleId + '\'' +
                    '}';
        }
    }
}
