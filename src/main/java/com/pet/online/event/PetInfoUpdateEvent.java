/*
 * Has no fields, so an instance carries no data beyond its type.
 */
package com.pet.online.event;

public class PetInfoUpdateEvent {


    public PetInfoUpdateEvent() {

    }
}
