/*
 * A serializable class with only a version id and no fields, so its instances carry no data.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetplanMonthPlanResponse implements Serializable {

    private static final long serialVersionUID = 6816439873969927643L;
}
