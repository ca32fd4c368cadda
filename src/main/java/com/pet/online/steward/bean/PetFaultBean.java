/*
 * Serializable data holder for one fault type, whose fields match the keys of the JSON sample
 * below, plus a nested list of PetFaultListBean entries. Every accessor only reads or writes its
 * field, with no validation, so any field, including the list, may be null.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;
import java.util.List;

public class PetFaultBean implements Serializable {

  /**
   * Fixed stream version; changing it makes instances serialized under the old value fail to
   * deserialize.
   */
  private static final long serialVersionUID = 2362273443467943702L;

  /**
   * {
   * "faultFlag": "",
   * "faultNature": "",
   * "petFaultList": [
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
   * ],
   * "id": "",
   * "createTime": "",
   * "faultTypeName": ""
   * }
   */

  private String faultFlag;
  private String faultNature;
  /**
   * Holds the entries of the petFaultList array; the getter returns and the setter stores this
   * same list reference, without copying.
   */
  private List<PetFaultListBean> petFaultList;
  private String id;
  private String createTime;
  private String faultTypeName;

  public String getCreateTime() {
    return createTime;
  }

  public String getFaultFlag() {
    return faultFlag;
  }

  public String getFaultNature() {
    return faultNature;
  }

  public String getFaultTypeName() {
    return faultTypeName;
  }

  public String getId() {
    return id;
  }

  public List<PetFaultListBean> getPetFaultList() {
    return petFaultList;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setFaultFlag(String faultFlag) {
    this.faultFlag = faultFlag;
  }

  public void setFaultNature(String faultNature) {
    this.faultNature = faultNature;
  }

  public void setFaultTypeName(String faultTypeName) {
    this.faultTypeName = faultTypeName;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPetFaultList(List<PetFaultListBean> petFaultList) {
    this.petFaultList = petFaultList;
  }

  @Override
  public String toString() {
    // Prints id first rather than in declaration order; a null String field appears as 'null' in
    // quotes, and the list is rendered by its own toString.
    return "PetFaultBean{" +
            "id='" + id + '\'' +
            ", faultNature='" + faultNature + '\'' +
            ", faultTypeName='" + faultTypeName + '\'' +
            ", faultFlag='" + faultFlag + '\'' +
            ", createTime='" + createTime + '\'' +
            ", petFaultList=" + petFaultList +
            '}';
  }
}
