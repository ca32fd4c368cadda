/*
 * Defines no fields or methods, so an instance carries no data of its own.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc  : 接口调用
 * </pre>
 */

public class PetCalendarPetplanActInfoRequest implements Serializable{

    private static final long serialVersionUID = -9132534604483723471L;
}
