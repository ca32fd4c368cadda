/*
 * Serializable data holder used as the element of both steps and transits in PetMapPathBean. It
 * keeps instruction, road, orientation, distance, duration, polyline, actions and toll data as
 * Strings, plus a list of PetMapBuslines in bus; accessors only read or replace fields.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;
import java.util.List;

public class PetMapRoabBean implements Serializable {
  /**
   * Fixed stream version; changing it breaks reading older serialized instances.
   */
  private static final long serialVersionUID = -9205246978175577480L;

  private String orientation;
  private String instruction;
  private String road;
  private String distance;
  private String duration;
  private String polyline;
  private String action;
  private String assistant_action;
  /**
   * walk_type and the toll fields are plain text with no defaults, so an unset value is null
   * rather than empty or zero.
   */
  private String walk_type;
  private String tolls;
  private String toll_road;
  private String toll_distance;
  /**
   * getBus hands back this same list and setBus stores the caller's list, so both sides share one
   * object; the field is null when never set.
   */
  private List<PetMapBuslines> bus;

  public String getAction() {
    return action;
  }

  public String getAssistant_action() {
    return assistant_action;
  }

  public List<PetMapBuslines> getBus() {
    return bus;
  }

  public String getDistance() {
    return distance;
  }

  public String getDuration() {
    return duration;
  }

  public String getInstruction() {
    return instruction;
  }

  public String getOrientation() {
    return orientation;
  }

  public String getPolyline() {
    return polyline;
  }

  public String getRoad() {
    return road;
  }

  public String getToll_distance() {
    return toll_distance;
  }

  public String getToll_road() {
    return toll_road;
  }

  public String getTolls() {
    return tolls;
  }

  public String getWalk_type() {
    return walk_type;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public void setAssistant_action(String assistant_action) {
    this.assistant_action = assistant_action;
  }

  public void setBus(List<PetMapBuslines> bus) {
    this.bus = bus;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  public void setInstruction(String instruction) {
    this.instruction = instruction;
  }

  public void setOrientation(String orientation) {
    this.orientation = orientation;
  }

  public void setPolyline(String polyline) {
    this.polyline = polyline;
  }

  public void setRoad(String road) {
    this.road = road;
  }

  public void setToll_distance(String toll_distance) {
    this.toll_distance = toll_distance;
  }

  public void setToll_road(String toll_road) {
    this.toll_road = toll_road;
  }

  public void setTolls(String tolls) {
    this.tolls = tolls;
  }

  public void setWalk_type(String walk_type) {
    this.walk_type = walk_type;
  }

  @Override
  public String toString() {
    // instruction prints before orientation, unlike the field order; String fields are quoted and
    // bus is rendered through the list's own toString.
    return "PetMapRoabBean{" +
            "instruction='" + instruction + '\'' +
            ", orientation='" + orientation + '\'' +
            ", road='" + road + '\'' +
            ", distance='" + distance + '\'' +
            ", duration='" + duration + '\'' +
            ", polyline='" + polyline + '\'' +
            ", action='" + action + '\'' +
            ", assistant_action='" + assistant_action + '\'' +
            ", walk_type='" + walk_type + '\'' +
            ", tolls='" + tolls + '\'' +
            ", toll_distance='" + toll_distance + '\'' +
            ", toll_road='" + toll_road + '\'' +
            ", bus=" + bus +
            '}';
  }
}
