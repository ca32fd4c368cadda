/*
 * Holds one record as six text fields: id, name, info, nature, flag and creation time. Setters
 * store each value as given and getters return it, with no validation, defaults or links between
 * fields, so an unset value reads back as null.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetProblemListBean implements Serializable {

    /**
     * Java serialization compares this number on read; altering it invalidates previously
     * serialized instances.
     */
    private static final long serialVersionUID = -465087901119985873L;
    
    private String createTime;
    private String id;
    private String problemFlag;
    private String problemInfo;
    private String problemName;
    private String problemNature;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getProblemFlag() {
        return problemFlag;
    }

    public String getProblemInfo() {
        return problemInfo;
    }

    public String getProblemName() {
        return problemName;
    }

    public String getProblemNature() {
        return problemNature;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProblemFlag(String problemFlag) {
        this.problemFlag = problemFlag;
    }

    public void setProblemInfo(String problemInfo) {
        this.problemInfo = problemInfo;
    }

    public void setProblemName(String problemName) {
        this.problemName = problemName;
    }

    public void setProblemNature(String problemNature) {
        this.problemNature = problemNature;
    }

    @Override
    public String toString() {
        // Starts with id and problemName, then info, nature, flag and createTime, so the print
        // order differs from the declaration order above.
        return "PetProblemListBean{" +
                "id='" + id + '\'' +
                ", problemName='" + problemName + '\'' +
                ", problemInfo='" + problemInfo + '\'' +
                ", problemNature='" + problemNature + '\'' +
                ", problemFlag='" + problemFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
