/*
 * Carries either a food detail bean or a string id. Each constructor sets only one of them, and
 * the other stays null until its setter fills it.
 */
package com.pet.online.event;

import com.pet.online.foods.bean.PetDogFoodDetailBean;

public class PetFoodVideoEvent {




    private PetDogFoodDetailBean foodDetail;
    private String id;

  public PetFoodVideoEvent(PetDogFoodDetailBean foodDetail){
        this.foodDetail =foodDetail;
    }

    public PetDogFoodDetailBean getFoodDetail() {
        return foodDetail;
    }

    public String getId() {
        return id;
    }

    public void setFoodDetail(PetDogFoodDetailBean foodDetail) {
        this.foodDetail = foodDetail;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * With this constructor foodDetail stays null.
     */
    public PetFoodVideoEvent(String id) {
        this.id = id;
    }
}
