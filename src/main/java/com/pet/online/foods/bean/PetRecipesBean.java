/*
 * Pairs one ingredient name with its weight, both as text, and appears as an element of
 * PetFoodsSpecialListBean.recipesList.
 */
package com.pet.online.foods.bean;

import java.io.Serializable;

/**
 * 单个食材及其重量
 */
public class PetRecipesBean implements Serializable {

    private static final long serialVersionUID = 6754358930081684822L;

    private String recipes;

    /**
     * Kept as given, with no unit handling or number parsing.
     */
    private String weight;

    public String getRecipes() {
        return recipes;
    }

    public String getWeight() {
        return weight;
    }

    public void setRecipes(String recipes) {
        this.recipes = recipes;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Gives a short readable line per ingredient, which the enclosing entry's toString embeds in
     * its own output.
     */
    @Override
    public String toString() {
        return "PetRecipesBean{" +
                "recipes='" + recipes + '\'' +
                ", weight='" + weight + '\'' +
                '}';
    }
}
