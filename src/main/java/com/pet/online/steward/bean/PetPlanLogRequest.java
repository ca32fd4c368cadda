/*
 * Serializable holder of two int ids and a String start date, with plain accessors and a toString
 * that prints all three.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetPlanLogRequest implements Serializable {
  private static final long serialVersionUID = -3265153499561300185L;

  /**
   * Both ints default to 0, so an unset id looks the same as an id of 0; startDate is null until
   * set.
   */
  private int petID;
  private int actID;
  private String startDate;

  public int getActID() {
    return actID;
  }

  public int getPetID() {
    return petID;
  }

  public String getStartDate() {
    return startDate;
  }

  public void setActID(int actID) {
    this.actID = actID;
  }

  public void setPetID(int petID) {
    this.petID = petID;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  @Override
  public String toString() {
    return "PetPlanLogRequest{" +
            "petID=" + petID +
            ", actID=" + actID +
            ", startDate='" + startDate + '\'' +
            '}';
  }
}
