/*
 * Empty holder for manifest permission constants; its nested permission class declares no members.
 */
package com.pet.online;

public final class Manifest {
  public static final class permission {
  }
}
