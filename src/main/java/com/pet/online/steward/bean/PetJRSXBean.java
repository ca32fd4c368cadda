/*
 * Serializable holder of two int fields with plain accessors; as primitives they default to 0 and
 * can never be null.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetJRSXBean implements Serializable {

  private static final long serialVersionUID = -6002788207280126488L;

  /**
   * Kept as int here, while PetPlanBean stores actID and isFlag as Strings.
   */
  private int actID;
  private int isFlag;

  public int getActID() {
    return actID;
  }

  public int getIsFlag() {
    return isFlag;
  }

  public void setActID(int actID) {
    this.actID = actID;
  }

  public void setIsFlag(int isFlag) {
    this.isFlag = isFlag;
  }

  @Override
  public String toString() {
    return "PetJRSXBean{" +
            "actID=" + actID +
            ", isFlag=" + isFlag +
            '}';
  }
}
