/*
 * Serializable data holder for one element of the bus list in PetMapRoabBean. It keeps a departure
 * and an arrival stop, both of type PetMapBusDepartureStop, plus ten String fields stored as
 * given, with no parsing of distance, duration, times or polyline.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetMapBuslines implements Serializable {
  /**
   * Fixed stream version; changing it makes older serialized instances unreadable.
   */
  private static final long serialVersionUID = -6880218971970609990L;

  /**
   * Both stops share one type, so only the field name tells a departure stop from an arrival stop;
   * swapping the two setter calls would not be caught by the compiler.
   */
  private PetMapBusDepartureStop departure_stop;
  private PetMapBusDepartureStop arrival_stop;
  private String name;
  private String id;
  private String type;
  /**
   * distance, duration, start_time, end_time and via_num are Strings, so any arithmetic or
   * comparison on them needs parsing by the caller that copes with null and non-numeric text.
   */
  private String distance;
  private String duration;
  private String polyline;
  private String bustimetag;
  private String start_time;
  private String end_time;
  private String via_num;

  public PetMapBusDepartureStop getArrival_stop() {
    return arrival_stop;
  }

  public String getBustimetag() {
    return bustimetag;
  }

  public PetMapBusDepartureStop getDeparture_stop() {
    return departure_stop;
  }

  public String getDistance() {
    return distance;
  }

  public String getDuration() {
    return duration;
  }

  public String getEnd_time() {
    return end_time;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getPolyline() {
    return polyline;
  }

  public String getStart_time() {
    return start_time;
  }

  public String getType() {
    return type;
  }

  public String getVia_num() {
    return via_num;
  }

  public void setArrival_stop(PetMapBusDepartureStop arrival_stop) {
    this.arrival_stop = arrival_stop;
  }

  public void setBustimetag(String bustimetag) {
    this.bustimetag = bustimetag;
  }

  public void setDeparture_stop(PetMapBusDepartureStop departure_stop) {
    this.departure_stop = departure_stop;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  public void setEnd_time(String end_time) {
    this.end_time = end_time;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPolyline(String polyline) {
    this.polyline = polyline;
  }

  public void setStart_time(String start_time) {
    this.start_time = start_time;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setVia_num(String via_num) {
    this.via_num = via_num;
  }

  @Override
  public String toString() {
    // Nested stops print through their own toString; String fields are quoted, so an unset field
    // shows as 'null'.
    return "PetMapBuslines{" +
            "departure_stop=" + departure_stop +
            ", arrival_stop=" + arrival_stop +
            ", name='" + name + '\'' +
            ", id='" + id + '\'' +
            ", type='" + type + '\'' +
            ", distance='" + distance + '\'' +
            ", duration='" + duration + '\'' +
            ", polyline='" + polyline + '\'' +
            ", bustimetag='" + bustimetag + '\'' +
            ", start_time='" + start_time + '\'' +
            ", end_time='" + end_time + '\'' +
            ", via_num='" + via_num + '\'' +
            '}';
  }
}
