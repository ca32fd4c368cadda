/*
 * Serializable holder of seven private String fields with no methods, so its values are reachable
 * only through serialization or reflection.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetMapTransits implements Serializable {
  private static final long serialVersionUID = 3107062160699632760L;

  private String cost;
  private String duration;
  private String nightflag;
  private String segments;
  private String walking_distance;
  private String distance;
  private String missed;
}
