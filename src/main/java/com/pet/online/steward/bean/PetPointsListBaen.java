/*
 * Serializable data holder for one entry shaped like the JSON sample below, with six String fields
 * and plain getters and setters that neither check nor convert values.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetPointsListBaen implements Serializable {

  /**
   * Fixed stream version; changing it breaks reading older serialized instances.
   */
  private static final long serialVersionUID = -1608820202260837740L;

  /**
   * {
   * "pointsFlag": "",
   * "pointsInfo": "",
   * "pointsName": "",
   * "id": "",
   * "pointsNature": "",
   * "createTime": ""
   * }
   */

  private String pointsFlag;
  /**
   * createTime and id are text like the rest, so sorting or comparing on them is string comparison
   * unless the caller parses them.
   */
  private String pointsInfo;
  private String pointsName;
  private String pointsNature;
  private String id;
  private String createTime;

  public String getCreateTime() {
    return createTime;
  }

  public String getId() {
    return id;
  }

  public String getPointsFlag() {
    return pointsFlag;
  }

  public String getPointsInfo() {
    return pointsInfo;
  }

  public String getPointsName() {
    return pointsName;
  }

  public String getPointsNature() {
    return pointsNature;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPointsFlag(String pointsFlag) {
    this.pointsFlag = pointsFlag;
  }

  public void setPointsInfo(String pointsInfo) {
    this.pointsInfo = pointsInfo;
  }

  public void setPointsName(String pointsName) {
    this.pointsName = pointsName;
  }

  public void setPointsNature(String pointsNature) {
    this.pointsNature = pointsNature;
  }

  @Override
  public String toString() {
    // Prints id and pointsName before the other fields, each in single quotes, so a null field
    // appears as 'null'.
    return "PetPointsListBaen{" +
            "id='" + id + '\'' +
            ", pointsName='" + pointsName + '\'' +
            ", pointsInfo='" + pointsInfo + '\'' +
            ", pointsNature='" + pointsNature + '\'' +
            ", pointsFlag='" + pointsFlag + '\'' +
            ", createTime='" + createTime + '\'' +
            '}';
  }
}
