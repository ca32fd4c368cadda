/*
 * Serializable data holder for one fault entry, with one String field per key of the JSON sample
 * below and plain getters and setters. It has the same eight fields as PetFaultListBean but no
 * shared supertype, so a field added to one class is not present in the other and values must be
 * copied across by hand.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetFaultDetailBean implements Serializable {

  /**
   * Fixed stream version; changing it makes instances serialized under the old value fail to
   * deserialize.
   */
  private static final long serialVersionUID = 4751496056763651655L;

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
   * All fields are Strings, including id, faultTypeId and createTime, so no number or date parsing
   * happens here and values are stored exactly as set.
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
    // Lists id and faultTypeId first, then the text fields, then status, flag and time; each value
    // sits in single quotes, so a null field prints as 'null'.
    return "PetFaultDetailBean{" +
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
