/*
 * Serializable data holder for one route result: overall distance and duration, origin and
 * destination, cost and toll figures, and two lists of PetMapRoabBean entries, steps and transits.
 * Each PetMapRoabBean can in turn carry a list of PetMapBuslines, so one instance is the root of a
 * three-level tree. No accessor validates or copies anything, so the lists are shared with whoever
 * set them.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;
import java.util.List;

/**
 * taxiCost and taxi_cost are two independent fields, and so are tollDistance and toll_distance.
 * The route parser fills taxiCost and tollDistance, which the route header reads.
 */
public class PetMapPathBean implements Serializable {
  /**
   * Fixed stream version; changing it breaks reading older serialized routes.
   */
  private static final long serialVersionUID = -5758421230259890099L;

  private String distance;
  private String duration;
  private String taxiCost;
  private String tollDistance;
  /**
   * steps and transits share the element type PetMapRoabBean; either list is null until set, so
   * callers must check before iterating.
   */
  private List<PetMapRoabBean> steps;
  private String path;
  private String strategy;
  private String tolls;
  private String restriction;
  /**
   * traffic_lights, tolls, distance and duration are kept as text, so numeric use needs parsing
   * that handles null and non-numeric values.
   */
  private String traffic_lights;
  private String toll_distance;
  private String origin;
  private String destination;
  private String taxi_cost;
  private List<PetMapRoabBean> transits;

  public String getDestination() {
    return destination;
  }

  public String getDistance() {
    return distance;
  }

  public String getDuration() {
    return duration;
  }

  public String getOrigin() {
    return origin;
  }

  public String getPath() {
    return path;
  }

  public String getRestriction() {
    return restriction;
  }

  public List<PetMapRoabBean> getSteps() {
    return steps;
  }

  public String getStrategy() {
    return strategy;
  }

  /**
   * Returns only the camelCase field; a value stored through setTaxi_cost is not reflected here.
   */
  public String getTaxiCost() {
    return taxiCost;
  }

  public String getTaxi_cost() {
    return taxi_cost;
  }

  public String getTollDistance() {
    return tollDistance;
  }

  public String getToll_distance() {
    return toll_distance;
  }

  public String getTolls() {
    return tolls;
  }

  public String getTraffic_lights() {
    return traffic_lights;
  }

  public List<PetMapRoabBean> getTransits() {
    return transits;
  }

  public void setDestination(String destination) {
    this.destination = destination;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  public void setOrigin(String origin) {
    this.origin = origin;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setRestriction(String restriction) {
    this.restriction = restriction;
  }

  public void setSteps(List<PetMapRoabBean> steps) {
    this.steps = steps;
  }

  public void setStrategy(String strategy) {
    this.strategy = strategy;
  }

  public void setTaxiCost(String taxiCost) {
    this.taxiCost = taxiCost;
  }

  public void setTaxi_cost(String taxi_cost) {
    this.taxi_cost = taxi_cost;
  }

  public void setTollDistance(String tollDistance) {
    this.tollDistance = tollDistance;
  }

  public void setToll_distance(String toll_distance) {
    this.toll_distance = toll_distance;
  }

  public void setTolls(String tolls) {
    this.tolls = tolls;
  }

  public void setTraffic_lights(String traffic_lights) {
    this.traffic_lights = traffic_lights;
  }

  public void setTransits(List<PetMapRoabBean> transits) {
    this.transits = transits;
  }

  @Override
  public String toString() {
    // Prints all fifteen fields, including both spellings of taxi cost and toll distance, and
    // renders each list by its own toString, so output for a route with many steps can grow long.
    return "PetMapPathBean{" +
            "distance='" + distance + '\'' +
            ", duration='" + duration + '\'' +
            ", taxiCost='" + taxiCost + '\'' +
            ", tollDistance='" + tollDistance + '\'' +
            ", steps=" + steps +
            ", path='" + path + '\'' +
            ", strategy='" + strategy + '\'' +
            ", tolls='" + tolls + '\'' +
            ", restriction='" + restriction + '\'' +
            ", traffic_lights='" + traffic_lights + '\'' +
            ", toll_distance='" + toll_distance + '\'' +
            ", origin='" + origin + '\'' +
            ", destination='" + destination + '\'' +
            ", taxi_cost='" + taxi_cost + '\'' +
            ", transits=" + transits +
            '}';
  }
}
