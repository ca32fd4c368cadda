/*
 * Has no fields or behaviour, so an instance carries nothing beyond its type.
 */
package com.pet.online.event;

public class PetFoodRefreshEvent {
}
