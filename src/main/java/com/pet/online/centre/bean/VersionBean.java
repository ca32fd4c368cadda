/*
 * Describes one app release: version string, description, download URL, status, client code and an
 * md5 value, plus an id and a creation time. The only constructor takes the six release values and
 * leaves id and createTime null until their setters run. The class itself performs no download,
 * hash check or version comparison.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {
    private static final long serialVersionUID = 2356786350078771689L;
    private String id;
    private String petVersion;//版本
    private String petVersionContent;//版本描述
    private String petVersionUrl;//下载路径
    private String petVersionStatus;
    /**
     * petCode is the only primitive field and is always set by the constructor; every other field
     * is a String that may hold null.
     */
    private int petCode;//客户端
    private String createTime;
    /**
     * md5 is stored exactly as passed; nothing in this class compares it with any downloaded
     * content.
     */
    private String md5;

    /**
     * The argument order differs from the field order: petCode comes first and md5 last. Because
     * there is no no-argument constructor, any code building an instance must supply all six
     * values.
     */
    public VersionBean(int petCode, String petVersion, String petVersionContent, String petVersionUrl, String petVersionStatus, String md5) {
        this.petCode = petCode;
        this.petVersion = petVersion;
        this.petVersionContent = petVersionContent;
        this.petVersionUrl = petVersionUrl;
        this.petVersionStatus = petVersionStatus;
        this.md5 = md5;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }

    public int getPetCode() {
        return petCode;
    }

    public String getPetVersion() {
        return petVersion;
    }

    public String getPetVersionContent() {
        return petVersionContent;
    }

    public String getPetVersionStatus() {
        return petVersionStatus;
    }

    public String getPetVersionUrl() {
        return petVersionUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPetCode(int petCode) {
        this.petCode = petCode;
    }

    public void setPetVersion(String petVersion) {
        this.petVersion = petVersion;
    }

    public void setPetVersionContent(String petVersionContent) {
        this.petVersionContent = petVersionContent;
    }

    public void setPetVersionStatus(String petVersionStatus) {
        this.petVersionStatus = petVersionStatus;
    }

    public void setPetVersionUrl(String petVersionUrl) {
        this.petVersionUrl = petVersionUrl;
    }

    @Override
    public String toString() {
        return "VersionBean{" +
                "id='" + id + '\'' +
                ", petVersion='" + petVersion + '\'' +
                ", petVersionContent='" + petVersionContent + '\'' +
                ", petVersionUrl='" + petVersionUrl + '\'' +
                ", petVersionStatus='" + petVersionStatus + '\'' +
                ", petCode=" + petCode +
                ", createTime='" + createTime + '\'' +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
