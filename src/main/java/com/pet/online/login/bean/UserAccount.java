/*
 * Holds account state as Strings: profile fields, counters, tokens and IM identifiers. Instances
 * come from one of three constructors or from setters. The 21-argument constructor fills the
 * counters, imFlag, imToken, userId and neteaseToken but leaves isIM and accId null, while the
 * 14-argument constructor sets isIM and leaves the counters, invitation code and IM tokens null.
 * accId is only assigned through setAccId. Getters and setters return and assign fields directly,
 * and toString renders every field.
 */
package com.pet.online.login.bean;

import java.io.Serializable;

/**
 * 描述：登录校验返回bean
 */
public class UserAccount implements Serializable {

    /**
     * Fixed serial version id; changing it makes previously serialized UserAccount objects
     * unreadable.
     */
    private static final long serialVersionUID = -1854648717750262731L;
    /**
     * id:
     * nickName:
     * headImg:
     * firstLogin:
     * phone:
     * token:
     * isIM:
     * userId：
     * birthday  生日
     * accountId  发送消息用户ID 网易IM用到
     * gender  性别
     * extra  特长
     * job  职业
     * isLogin  是否登录 0：未登录  1：已登录
     * nickID
     * accId    网易IM账号
     */
    private String birthday;
    /**
     * accountId, id, userId, nickID and accId are distinct fields with no link enforced between
     * them; each must be read from the field its source populated.
     */
    private String accountId;
    private String id;
    private String headImg;
    private String gender;
    /**
     * firstLogin and isLogin are strings, so checks compare text such as "1" with equals, and a
     * null value matches neither state.
     */
    private String firstLogin;
    private String nickName;
    private String extra;
    private String job;
    /**
     * token is filled from the tenth argument of both constructors and is distinct from imToken
     * and neteaseToken.
     */
    private String token;
    private String phone;
    private String isLogin;
    private String nickID;
    private String invitationCode;
    /**
     * Counters are text, so adding to fansNumber requires parsing, and a null or non-numeric value
     * would make Integer.parseInt throw.
     */
    private String fansNumber;
    private String followNumber;
    private String countFavor;
    private String isIM;
    /**
     * imFlag and isIM are separate flags, and each constructor sets only one of them, so which one
     * is non-null depends on how the object was built.
     */
    private String imFlag;
    private String accId;
    /**
     * imToken and neteaseToken are both kept and arrive as separate parameters of the 21-argument
     * constructor, so passing them in swapped order would not be detected.
     */
    private String imToken;
    private String userId;
    private String neteaseToken;//网易信云令牌

    /**
     * Argument order differs from field order: invitationCode comes after nickID, then the three
     * counters, then imFlag, imToken, userId and neteaseToken; positional mix-ups among these
     * same-typed String parameters compile silently.
     */
    public UserAccount(String birthday, String accountId, String id, String headImg, String gender, String firstLogin, String nickName,
                       String extra, String job, String token, String phone, String isLogin, String nickID,  String invitationCode,String fansNumber, String followNumber,String countFavor,
                       String imFlag, String imToken, String userId, String neteaseToken) {
        this.birthday = birthday;
        this.accountId = accountId;
        this.id = id;
        this.headImg = headImg;
        this.gender = gender;
        this.firstLogin = firstLogin;
        this.nickName = nickName;
        this.extra = extra;
        this.job = job;
        this.token = token;
        this.phone = phone;
        this.isLogin = isLogin;
        this.nickID = nickID;
        this.invitationCode = invitationCode;
        this.fansNumber = fansNumber;
        this.followNumber = followNumber;
        this.countFavor = countFavor;
        this.imFlag = imFlag;
        this.imToken = imToken;
        this.userId = userId;
        this.neteaseToken = neteaseToken;
    }

    /**
     * Getters and setters are ordered alphabetically, not by field order, and none converts or
     * validates its value.
     */
    public String getAccId() {
        return accId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCountFavor() {
        return countFavor;
    }

    public String getExtra() {
        return extra;
    }

    public String getFansNumber() {
        return fansNumber;
    }

    public String getFirstLogin() {
        return firstLogin;
    }

    public String getFollowNumber() {
        return followNumber;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public String getImFlag() {
        return imFlag;
    }

    public String getImToken() {
        return imToken;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getIsIM() {
        return isIM;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public String getJob() {
        return job;
    }

    public String getNeteaseToken() {
        return neteaseToken;
    }

    public String getNickID() {
        return nickID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The only place in this class where accId is assigned.
     */
    public void setAccId(String accId) {
        this.accId = accId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCountFavor(String countFavor) {
        this.countFavor = countFavor;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFansNumber(String fansNumber) {
        this.fansNumber = fansNumber;
    }

    public void setFirstLogin(String firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setFollowNumber(String followNumber) {
        this.followNumber = followNumber;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImFlag(String imFlag) {
        this.imFlag = imFlag;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setIsIM(String isIM) {
        this.isIM = isIM;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setNeteaseToken(String neteaseToken) {
        this.neteaseToken = neteaseToken;
    }

    public void setNickID(String nickID) {
        this.nickID = nickID;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints all fields, including both tokens; null fields appear as the text null inside
        // quotes.
        return "UserAccount{" +
                "birthday='" + birthday + '\'' +
                ", accountId='" + accountId + '\'' +
                ", id='" + id + '\'' +
                ", headImg='" + headImg + '\'' +
                ", gender='" + gender + '\'' +
                ", firstLogin='" + firstLogin + '\'' +
                ", nickName='" + nickName + '\'' +
                ", extra='" + extra + '\'' +
                ", job='" + job + '\'' +
                ", token='" + token + '\'' +
                ", phone='" + phone + '\'' +
                ", isLogin='" + isLogin + '\'' +
                ", nickID='" + nickID + '\'' +
                ", invitationCode='" + invitationCode + '\'' +
                ", fansNumber='" + fansNumber + '\'' +
                ", followNumber='" + followNumber + '\'' +
                ", countFavor='" + countFavor + '\'' +
                ", isIM='" + isIM + '\'' +
                ", imFlag='" + imFlag + '\'' +
                ", accId='" + accId + '\'' +
                ", imToken='" + imToken + '\'' +
                ", userId='" + userId + '\'' +
                ", neteaseToken='" + neteaseToken + '\'' +
                '}';
    }

    /**
     * Leaves every field null so that setters or a reflective deserializer can fill the object
     * afterward.
     */
    public UserAccount() {

    }

    /**
     * Sets isIM, which the 21-argument constructor never assigns, and leaves invitationCode, the
     * counters, imFlag, imToken, userId and neteaseToken null.
     */
    public UserAccount(String birthday, String accountId, String id,
                       String headImg, String gender, String firstLogin,
                       String nickName, String extra, String job, String token,
                       String phone, String isLogin, String nickID, String isIM) {
        this.birthday = birthday;
        this.accountId = accountId;
        this.id = id;
        this.headImg = headImg;
        this.gender = gender;
        this.firstLogin = firstLogin;
        this.nickName = nickName;
        this.extra = extra;
        this.job = job;
        this.token = token;
        this.phone = phone;
        this.isLogin = isLogin;
        this.nickID = nickID;
        this.isIM = isIM;
    }

}
