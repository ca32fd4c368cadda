/*
 * Serializable holder of five String fields with plain accessors, all null until set.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetPlanBean implements Serializable {
  private static final long serialVersionUID = 7161012714470610775L;

  private String actName;
  /**
   * actID and isFlag are Strings here, while PetJRSXBean and PetPlanAddPlanRequest store them as
   * int, so moving values between these types needs parsing that copes with null or non-numeric
   * text.
   */
  private String actID;
  private String cycleName;
  private String nextName;
  private String isFlag;

  public String getActID() {
    return actID;
  }

  public String getActName() {
    return actName;
  }

  public String getCycleName() {
    return cycleName;
  }

  public String getIsFlag() {
    return isFlag;
  }

  public String getNextName() {
    return nextName;
  }

  public void setActID(String actID) {
    this.actID = actID;
  }

  public void setActName(String actName) {
    this.actName = actName;
  }

  public void setCycleName(String cycleName) {
    this.cycleName = cycleName;
  }

  public void setIsFlag(String isFlag) {
    this.isFlag = isFlag;
  }

  public void setNextName(String nextName) {
    this.nextName = nextName;
  }

  @Override
  public String toString() {
    // Every field prints inside single quotes, so a null one appears as 'null'.
    return "PetPlanBean{" +
            "actName='" + actName + '\'' +
            ", actID='" + actID + '\'' +
            ", cycleName='" + cycleName + '\'' +
            ", nextName='" + nextName + '\'' +
            ", isFlag='" + isFlag + '\'' +
            '}';
  }
}
