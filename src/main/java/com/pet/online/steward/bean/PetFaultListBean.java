/*
 * Serializable data holder for one element of the petFaultList array in PetFaultBean, storing each
 * of the eight JSON keys below as a String. Its fields and toString layout match
 * PetFaultDetailBean, though the two classes are unrelated types and one cannot be assigned to the
 * other.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetFaultListBean implements Serializable {
  /**
   * Fixed stream version; any change stops previously serialized instances from being read back.
   */
  private static final long serialVersionUID = 2541854262995414101L;

  /**
   * {
   * "faultFlag": "",
   * "faultStatus": "",
   * "faultMethod": "",
   * "faultTypeId": "",
   * "createTime": "",
   * "faultTitle": "",
   * "id": "",
   * "faultShow": ""
   * }
   */

  private String faultFlag;
  /**
   * No field is checked or converted: setters accept null or empty strings and getters return them
   * as stored.
   */
  private String faultStatus;
  private String faultMethod;
  private String faultTypeId;
  private String createTime;
  private String faultTitle;
  private String id;
  private String faultShow;

  public String getCreateTime() {
    return createTime;
  }

  public String getFaultFlag() {
    return faultFlag;
  }

  public String getFaultMethod() {
    return faultMethod;
  }

  public String getFaultShow() {
    return faultShow;
  }

  public String getFaultStatus() {
    return faultStatus;
  }

  public String getFaultTitle() {
    return faultTitle;
  }

  public String getFaultTypeId() {
    return faultTypeId;
  }

  public String getId() {
    return id;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setFaultFlag(String faultFlag) {
    this.faultFlag = faultFlag;
  }

  public void setFaultMethod(String faultMethod) {
    this.faultMethod = faultMethod;
  }

  public void setFaultShow(String faultShow) {
    this.faultShow = faultShow;
  }

  public void setFaultStatus(String faultStatus) {
    this.faultStatus = faultStatus;
  }

  public void setFaultTitle(String faultTitle) {
    this.faultTitle = faultTitle;
  }

  public void setFaultTypeId(String faultTypeId) {
    this.faultTypeId = faultTypeId;
  }

  public void setId(String id) {
    this.id = id;
  }

  @Override
  public String toString() {
    // Output begins with the class name and id; all eight fields are quoted, so a null shows as
    // 'null' with the quotes around it.
    return "PetFaultListBean{" +
            "id='" + id + '\'' +
            ", faultTypeId='" + faultTypeId + '\'' +
            ", faultTitle='" + faultTitle + '\'' +
            ", faultShow='" + faultShow + '\'' +
            ", faultMethod='" + faultMethod + '\'' +
            ", faultStatus='" + faultStatus + '\'' +
            ", faultFlag='" + faultFlag + '\'' +
            ", createTime='" + createTime + '\'' +
            '}';
  }
}
