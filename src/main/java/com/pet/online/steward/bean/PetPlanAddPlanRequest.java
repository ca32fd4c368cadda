/*
 * Serializable holder of request values: ids, flags and an option type as int, with start date,
 * completion date, query month and id kept as text. Only plain getters and setters exist; the int
 * fields default to 0 when never set, while the String fields default to null.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetPlanAddPlanRequest implements Serializable {

  private static final long serialVersionUID = 8197864856713593089L;

  /**
   * Int fields cannot hold null, so a value of 0 looks the same as one that was never set.
   */
  private int optionType;
  private String id;
  private int petID;
  private int isFlag;
  private int actID;
  private int cycleID;
  /**
   * Dates and queryMonth are Strings with no format check, so their format is whatever the caller
   * passes.
   */
  private String startDate;
  private String completeDate;
  private String queryMonth;

  public int getActID() {
    return actID;
  }

  public String getCompleteDate() {
    return completeDate;
  }

  public int getCycleID() {
    return cycleID;
  }

  public String getId() {
    return id;
  }

  public int getIsFlag() {
    return isFlag;
  }

  public int getOptionType() {
    return optionType;
  }

  public int getPetID() {
    return petID;
  }

  public String getQueryMonth() {
    return queryMonth;
  }

  public String getStartDate() {
    return startDate;
  }

  public void setActID(int actID) {
    this.actID = actID;
  }

  public void setCompleteDate(String completeDate) {
    this.completeDate = completeDate;
  }

  public void setCycleID(int cycleID) {
    this.cycleID = cycleID;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIsFlag(int isFlag) {
    this.isFlag = isFlag;
  }

  public void setOptionType(int optionType) {
    this.optionType = optionType;
  }

  public void setPetID(int petID) {
    this.petID = petID;
  }

  public void setQueryMonth(String queryMonth) {
    this.queryMonth = queryMonth;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  @Override
  public String toString() {
    // Leaves queryMonth out of the output and prints petID in quotes like the String fields.
    return "PetPlanAddPlanRequest{" +
            "optionType=" + optionType +
            ", id='" + id + '\'' +
            ", petID='" + petID + '\'' +
            ", isFlag=" + isFlag +
            ", actID=" + actID +
            ", cycleID=" + cycleID +
            ", startDate='" + startDate + '\'' +
            ", completeDate='" + completeDate + '\'' +
            '}';
  }
}
