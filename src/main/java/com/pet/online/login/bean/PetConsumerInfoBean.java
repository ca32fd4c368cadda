/*
 * Holds a consumer profile as plain String properties: identity, contact, personal details,
 * location, device and version data, invitation state, login and IM flags. Every property is set
 * and read through a matching setter and getter with no conversion, so numeric-looking values such
 * as age, levels, latitude or distance stay text and nulls pass through. An instance is populated
 * field by field through setters in any order, and toString renders all properties. Several names
 * repeat fields of AccountLoginVerifyBean and UserAccount, so values can be copied across those
 * beans one field at a time.
 */
package com.pet.online.login.bean;

import java.io.Serializable;

public class PetConsumerInfoBean implements Serializable {

    /**
     * Fixed serial version id; altering it breaks reading instances serialized under the current
     * value.
     */
    private static final long serialVersionUID = 3485349835129291367L;


    /**
     * Both id and userId exist side by side, and nothing here links them, so callers must read the
     * one their source fills.
     */
    private String id;
    private String phone;
    private String nickName;
    private String headImg;
    /**
     * Age and birthday are stored independently, so nothing keeps them consistent; an age of "3"
     * and any birthday string can coexist.
     */
    private String age;
    private String state;
    private String birthday;
    private String extra;
    /**
     * Creation time is kept as the raw string received, with no date parsing or time-zone
     * handling.
     */
    private String createTime;
    private String job;
    /**
     * Same name as the carrier field in AccountLoginVerifyBean, and likewise carried as text.
     */
    private String phoneVest;
    private String gender;
    /**
     * Province, city and area are separate strings with no hierarchy check between them.
     */
    private String province;
    private String city;
    private String area;
    private String latitude;
    private String longitude;
    private String deviceType;
    private String xtVersion;
    private String regVersion;
    private String levels;
    /**
     * The invitation code and userInvitationFlag are stored separately, so a code may be present
     * whatever the flag holds.
     */
    private String invitationCode;
    private String userInvitationFlag;
    private String loginFlag;
    /**
     * Distance is text, so sorting by it needs numeric parsing first; lexical order would place
     * "10" before "9".
     */
    private String distance;
    /**
     * Flags such as userInvitationFlag, loginFlag and isIM are strings, so comparisons must use
     * equals against the expected text rather than boolean tests.
     */
    private String isIM;
    private String userId;

    /**
     * Getters and setters follow field declaration order and return or assign fields directly.
     */
    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getAge() {
        return age;
    }

    public String getState() {
        return state;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getExtra() {
        return extra;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getJob() {
        return job;
    }

    public String getPhoneVest() {
        return phoneVest;
    }

    public String getGender() {
        return gender;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getXtVersion() {
        return xtVersion;
    }

    public String getRegVersion() {
        return regVersion;
    }

    public String getLevels() {
        return levels;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getUserInvitationFlag() {
        return userInvitationFlag;
    }

    public String getLoginFlag() {
        return loginFlag;
    }

    public String getDistance() {
        return distance;
    }

    public String getIsIM() {
        return isIM;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters accept null and empty values alike; passing null clears a property.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setPhoneVest(String phoneVest) {
        this.phoneVest = phoneVest;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setXtVersion(String xtVersion) {
        this.xtVersion = xtVersion;
    }

    public void setRegVersion(String regVersion) {
        this.regVersion = regVersion;
    }

    public void setLevels(String levels) {
        this.levels = levels;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setUserInvitationFlag(String userInvitationFlag) {
        this.userInvitationFlag = userInvitationFlag;
    }

    public void setLoginFlag(String loginFlag) {
        this.loginFlag = loginFlag;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setIsIM(String isIM) {
        this.isIM = isIM;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    @Override
    public String toString() {
        // Concatenation prints unset fields as null and wraps each value in single quotes, so an
        // empty string shows as ''.
        return "PetConsumerInfoBean{" +
                "id='" + id + '\'' +
                ", phone='" + phone + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headImg='" + headImg + '\'' +
                ", age='" + age + '\'' +
                ", state='" + state + '\'' +
                ", birthday='" + birthday + '\'' +
                ", extra='" + extra + '\'' +
                ", createTime='" + createTime + '\'' +
                ", job='" + job + '\'' +
                ", phoneVest='" + phoneVest + '\'' +
                ", gender='" + gender + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", xtVersion='" + xtVersion + '\'' +
                ", regVersion='" + regVersion + '\'' +
                ", levels='" + levels + '\'' +
                ", invitationCode='" + invitationCode + '\'' +
                ", userInvitationFlag='" + userInvitationFlag + '\'' +
                ", loginFlag='" + loginFlag + '\'' +
                ", distance='" + distance + '\'' +
                ", isIM='" + isIM + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
