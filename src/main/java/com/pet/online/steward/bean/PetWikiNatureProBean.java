/*
 * Holds the full wiki record for one nature entry. It has descriptive texts with image references,
 * trait ratings (clinginess, noise, shedding, odor, grooming, friendliness toward children, other
 * pets and strangers, exercise, obedience, drooling, cold and heat tolerance, city fit, home
 * behavior, care), status fields, creation time and a list of PetWikiNatureProList items. Every
 * scalar is a string, so ratings are stored exactly as received and any numeric scale must be
 * parsed by the caller. The accessors do no validation or copying. toString prints all thirty
 * fields.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     desc   : 百科性格属性Bean
 * </pre>
 */
public class PetWikiNatureProBean implements Serializable {

    /**
     * Stream version for Java serialization. Keep it unchanged so previously serialized wiki
     * records still load.
     */
    private static final long serialVersionUID = 177989996969515619L;

    /**
     * id
     */
    private String id;
    /**
     * 性格名称
     */
    private String wikiName;
    /**
     * 性格
     */
    private String wikiNature;
    /**
     * 性格外观图
     */
    private String wikiSurfaceImg;
    /**
     * 外观介绍
     */
    private String wikiSurfaceInfo;
    /**
     * 性格百科图片
     */
    private String wikiCharacterImg;
    /**
     * 亲人指数
     */
    private String wikiClingy;
    /**
     * 鸣唱
     */
    private String wikiCry;
    /**
     * 掉毛
     */
    private String wikiShed;
    /**
     * 体臭
     */
    private String wikiOdor;
    /**
     * 美容难易
     */
    private String wikiCosmetology;
    /**
     * 对儿童的友好度
     */
    private String wikiChild;
    /**
     * 对其他宠物的友好度
     */
    private String wikiAnimal;
    /**
     * 对陌生人的友好度
     */
    private String wikiStranger;
    /**
     * 运动量
     */
    private String wikiSport;
    /**
     * 服从指数
     */
    private String wikiObey;
    /**
     * 流口水倾向
     */
    private String wikiSaliva;
    /**
     * 耐寒程度
     */
    private String wikiCold;
    /**
     * 耐暑程度
     */
    private String wikiHot;
    /**
     * 适合城乡
     */
    private String wikiCity;
    /**
     * 在家行为
     */
    private String wikiHome;
    /**
     * 照顾难易程度
     */
    private String wikiCare;
    /**
     * 适合人群介绍图
     */
    private String wikiCrowdImg;
    /**
     * 适合人群介绍
     */
    private String wikiCrowdInfo;
    /**
     * 问题收集图
     */
    private String wikiProblemImg;
    /**
     * 问题收集简述
     */
    private String wikiProblemInfo;
    /**
     * 状态标识
     */
    private String wikiFlag;
    /**
     * 状态
     */
    private String wikiStatus;
    /**
     * 创建时间
     */
    private String createTime;

    /**
     * proMapList is the only property that is not a string. It is null until set, and its
     * accessors share the same list reference rather than copying it.
     */
    private List<PetWikiNatureProList> proMapList;

    /**
     * The creation time is unparsed text, so comparing two records by it is lexical.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this record.
     */
    public List<PetWikiNatureProList> getProMapList() {
        return proMapList;
    }

    /**
     * Keeps the caller's list reference as given, null included.
     */
    public void setProMapList(List<PetWikiNatureProList> proMapList) {
        this.proMapList = proMapList;
    }

    public String getWikiAnimal() {
        return wikiAnimal;
    }

    public void setWikiAnimal(String wikiAnimal) {
        this.wikiAnimal = wikiAnimal;
    }

    public String getWikiCare() {
        return wikiCare;
    }

    public void setWikiCare(String wikiCare) {
        this.wikiCare = wikiCare;
    }

    /**
     * Image fields hold only the given text. Nothing here loads, resolves or checks them.
     */
    public String getWikiCharacterImg() {
        return wikiCharacterImg;
    }

    public void setWikiCharacterImg(String wikiCharacterImg) {
        this.wikiCharacterImg = wikiCharacterImg;
    }

    public String getWikiChild() {
        return wikiChild;
    }

    public void setWikiChild(String wikiChild) {
        this.wikiChild = wikiChild;
    }

    public String getWikiCity() {
        return wikiCity;
    }

    public void setWikiCity(String wikiCity) {
        this.wikiCity = wikiCity;
    }

    /**
     * This trait rating is stored as text, like the other ratings. A value such as "4" stays the
     * string "4" until the caller parses it.
     */
    public String getWikiClingy() {
        return wikiClingy;
    }

    public void setWikiClingy(String wikiClingy) {
        this.wikiClingy = wikiClingy;
    }

    /**
     * The cold and heat tolerance values are separate fields, with no relation between them
     * enforced.
     */
    public String getWikiCold() {
        return wikiCold;
    }

    public void setWikiCold(String wikiCold) {
        this.wikiCold = wikiCold;
    }

    public String getWikiCosmetology() {
        return wikiCosmetology;
    }

    public void setWikiCosmetology(String wikiCosmetology) {
        this.wikiCosmetology = wikiCosmetology;
    }

    /**
     * wikiCrowdImg pairs with wikiCrowdInfo, but the two are set independently and either can be
     * null.
     */
    public String getWikiCrowdImg() {
        return wikiCrowdImg;
    }

    public void setWikiCrowdImg(String wikiCrowdImg) {
        this.wikiCrowdImg = wikiCrowdImg;
    }

    public String getWikiCrowdInfo() {
        return wikiCrowdInfo;
    }

    public void setWikiCrowdInfo(String wikiCrowdInfo) {
        this.wikiCrowdInfo = wikiCrowdInfo;
    }

    public String getWikiCry() {
        return wikiCry;
    }

    public void setWikiCry(String wikiCry) {
        this.wikiCry = wikiCry;
    }

    /**
     * The flag is kept apart from wikiStatus. The class stores both without relating them.
     */
    public String getWikiFlag() {
        return wikiFlag;
    }

    public void setWikiFlag(String wikiFlag) {
        this.wikiFlag = wikiFlag;
    }

    public String getWikiHome() {
        return wikiHome;
    }

    public void setWikiHome(String wikiHome) {
        this.wikiHome = wikiHome;
    }

    public String getWikiHot() {
        return wikiHot;
    }

    public void setWikiHot(String wikiHot) {
        this.wikiHot = wikiHot;
    }

    public String getWikiName() {
        return wikiName;
    }

    public void setWikiName(String wikiName) {
        this.wikiName = wikiName;
    }

    public String getWikiNature() {
        return wikiNature;
    }

    public void setWikiNature(String wikiNature) {
        this.wikiNature = wikiNature;
    }

    public String getWikiObey() {
        return wikiObey;
    }

    public void setWikiObey(String wikiObey) {
        this.wikiObey = wikiObey;
    }

    public String getWikiOdor() {
        return wikiOdor;
    }

    public void setWikiOdor(String wikiOdor) {
        this.wikiOdor = wikiOdor;
    }

    /**
     * wikiProblemImg pairs with wikiProblemInfo, and each has its own setter with no consistency
     * check.
     */
    public String getWikiProblemImg() {
        return wikiProblemImg;
    }

    public void setWikiProblemImg(String wikiProblemImg) {
        this.wikiProblemImg = wikiProblemImg;
    }

    public String getWikiProblemInfo() {
        return wikiProblemInfo;
    }

    public void setWikiProblemInfo(String wikiProblemInfo) {
        this.wikiProblemInfo = wikiProblemInfo;
    }

    public String getWikiSaliva() {
        return wikiSaliva;
    }

    public void setWikiSaliva(String wikiSaliva) {
        this.wikiSaliva = wikiSaliva;
    }

    public String getWikiShed() {
        return wikiShed;
    }

    public void setWikiShed(String wikiShed) {
        this.wikiShed = wikiShed;
    }

    public String getWikiSport() {
        return wikiSport;
    }

    public void setWikiSport(String wikiSport) {
        this.wikiSport = wikiSport;
    }

    public String getWikiStatus() {
        return wikiStatus;
    }

    public void setWikiStatus(String wikiStatus) {
        this.wikiStatus = wikiStatus;
    }

    public String getWikiStranger() {
        return wikiStranger;
    }

    public void setWikiStranger(String wikiStranger) {
        this.wikiStranger = wikiStranger;
    }

    /**
     * wikiSurfaceImg pairs with wikiSurfaceInfo, and both are free text stored as given.
     */
    public String getWikiSurfaceImg() {
        return wikiSurfaceImg;
    }

    public void setWikiSurfaceImg(String wikiSurfaceImg) {
        this.wikiSurfaceImg = wikiSurfaceImg;
    }

    public String getWikiSurfaceInfo() {
        return wikiSurfaceInfo;
    }

    public void setWikiSurfaceInfo(String wikiSurfaceInfo) {
        this.wikiSurfaceInfo = wikiSurfaceInfo;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, except that wikiStranger comes before wikiAnimal.
        // Strings are quoted, so null shows as 'null'. proMapList is appended unquoted through the
        // list's own toString, so a missing list prints proMapList=null.
        return "PetWikiNatureProList{" +
                "id='" + id + '\'' +
                ", wikiName='" + wikiName + '\'' +
                ", wikiNature='" + wikiNature + '\'' +
                ", wikiSurfaceImg='" + wikiSurfaceImg + '\'' +
                ", wikiSurfaceInfo='" + wikiSurfaceInfo + '\'' +
                ", wikiCharacterImg='" + wikiCharacterImg + '\'' +
                ", wikiClingy='" + wikiClingy + '\'' +
                ", wikiCry='" + wikiCry + '\'' +
                ", wikiShed='" + wikiShed + '\'' +
                ", wikiOdor='" + wikiOdor + '\'' +
                ", wikiCosmetology='" + wikiCosmetology + '\'' +
                ", wikiChild='" + wikiChild + '\'' +
                ", wikiStranger='" + wikiStranger + '\'' +
                ", wikiAnimal='" + wikiAnimal + '\'' +
                ", wikiSport='" + wikiSport + '\'' +
                ", wikiObey='" + wikiObey + '\'' +
                ", wikiSaliva='" + wikiSaliva + '\'' +
                ", wikiCold='" + wikiCold + '\'' +
                ", wikiHot='" + wikiHot + '\'' +
                ", wikiCity='" + wikiCity + '\'' +
                ", wikiHome='" + wikiHome + '\'' +
                ", wikiCare='" + wikiCare + '\'' +
                ", wikiCrowdImg='" + wikiCrowdImg + '\'' +
                ", wikiCrowdInfo='" + wikiCrowdInfo + '\'' +
                ", wikiProblemImg='" + wikiProblemImg + '\'' +
                ", wikiProblemInfo='" + wikiProblemInfo + '\'' +
                ", wikiFlag='" + wikiFlag + '\'' +
                ", wikiStatus='" + wikiStatus + '\'' +
                ", createTime='" + createTime + '\'' +
                ", proMapList=" + proMapList +
                '}';
    }
}
