/*
 * Carries one focus post: the poster as a nested PetConsumerInfoBean, plus account id, title,
 * content, image and video links, counters, several flags and a creation time as strings.
 * Serializing this object also serializes the nested account, which must then be serializable
 * whenever it is non-null. A select boolean that starts false is exposed through
 * isSelect/setSelect and kept out of toString.
 */
package com.pet.online.city.bean;

import com.pet.online.login.bean.PetConsumerInfoBean;

import java.io.Serializable;

public class PetReviewBean implements Serializable {
    private static final long serialVersionUID = 7500869058564453363L;
    /**
     * The nested account and the separate accountId are set independently; nothing in this class
     * ties one to the other.
     */
    private PetConsumerInfoBean account;//发帖人信息
    private String accountId;
    private String createTime;
    private String focusComments;
    private String focusContent; //点评的内容
    private String focusDeleteFlag;
    private String focusFlag;
    private String focusImg;//点评图片url
    private String focusSign;
    private String focusTitle; //点评的标题
    /**
     * The count is held as text, so "3" has to be parsed to 3 before adding or subtracting, with
     * null or non-numeric values handled first.
     */
    private String focusUps;  //点赞的数量
    /**
     * The flag is kept as a string, so checks against it are string comparisons, not boolean
     * tests.
     */
    private String focusUpsFlag; //是否点赞
    private String focusVideo;  //点评的小视频url

    /**
     * Although the field is named isSelect, its accessors are isSelect()/setSelect(), so
     * bean-style tools see a property called select.
     */
    private boolean isSelect = false;

    /**
     * The id is declared last but printed first by toString, and no equals or hashCode uses it.
     */
    private String id;

    public PetConsumerInfoBean getAccount() {
        return account;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFocusComments() {
        return focusComments;
    }

    public String getFocusContent() {
        return focusContent;
    }

    public String getFocusDeleteFlag() {
        return focusDeleteFlag;
    }

    public String getFocusFlag() {
        return focusFlag;
    }

    public String getFocusImg() {
        return focusImg;
    }

    public String getFocusSign() {
        return focusSign;
    }

    public String getFocusTitle() {
        return focusTitle;
    }

    public String getFocusUps() {
        return focusUps;
    }

    public String getFocusUpsFlag() {
        return focusUpsFlag;
    }

    public String getFocusVideo() {
        return focusVideo;
    }

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Stores the reference itself, so later changes made to that PetConsumerInfoBean object show
     * through this bean.
     */
    public void setAccount(PetConsumerInfoBean account) {
        this.account = account;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFocusComments(String focusComments) {
        this.focusComments = focusComments;
    }

    public void setFocusContent(String focusContent) {
        this.focusContent = focusContent;
    }

    public void setFocusDeleteFlag(String focusDeleteFlag) {
        this.focusDeleteFlag = focusDeleteFlag;
    }

    public void setFocusFlag(String focusFlag) {
        this.focusFlag = focusFlag;
    }

    public void setFocusImg(String focusImg) {
        this.focusImg = focusImg;
    }

    public void setFocusSign(String focusSign) {
        this.focusSign = focusSign;
    }

    public void setFocusTitle(String focusTitle) {
        this.focusTitle = focusTitle;
    }

    public void setFocusUps(String focusUps) {
        this.focusUps = focusUps;
    }

    public void setFocusUpsFlag(String focusUpsFlag) {
        this.focusUpsFlag = focusUpsFlag;
    }

    public void setFocusVideo(String focusVideo) {
        this.focusVideo = focusVideo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * toString ends with the nested account, printed through that bean's own toString and wrapped
     * in quotes; a null account prints as 'null'.
     */
    @Override
    public String toString() {
        return "PetReviewBean{" +
                "id='" + id + '\'' +
                ", accountId='" + accountId + '\'' +
                ", focusTitle='" + focusTitle + '\'' +
                ", focusContent='" + focusContent + '\'' +
                ", focusImg='" + focusImg + '\'' +
                ", focusVideo='" + focusVideo + '\'' +
                ", focusUps='" + focusUps + '\'' +
                ", focusComments='" + focusComments + '\'' +
                ", focusSign='" + focusSign + '\'' +
                ", focusFlag='" + focusFlag + '\'' +
                ", focusUpsFlag='" + focusUpsFlag + '\'' +
                ", focusDeleteFlag='" + focusDeleteFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                ", account='" + account + '\'' +
                '}';
    }
}
