/*
 * Fills the four radio button fields of PetFoodLabelBaseAdapter.ViewHolder from a source view,
 * matching each by id and RadioButton type. unbind hands the target back and nulls every field.
 */
package com.pet.online.foods.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetFoodLabelBaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PetFoodLabelBaseAdapter.ViewHolder target;

  @UiThread
  public PetFoodLabelBaseAdapter$ViewHolder_ViewBinding(PetFoodLabelBaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup takes the view id, a field description used in the failure message, and the
    // class the view must be.
    target.foodRadiobuttonMeat = Utils.findRequiredViewAsType(source, R.id.food_radiobutton_meat, "field 'foodRadiobuttonMeat'", RadioButton.class);
    target.foodRadiobuttonVegetable = Utils.findRequiredViewAsType(source, R.id.food_radiobutton_vegetable, "field 'foodRadiobuttonVegetable'", RadioButton.class);
    target.foodRadiobuttonPastry = Utils.findRequiredViewAsType(source, R.id.food_radiobutton_pastry, "field 'foodRadiobuttonPastry'", RadioButton.class);
    target.foodRadiobuttonGruel = Utils.findRequiredViewAsType(source, R.id.food_radiobutton_gruel, "field 'foodRadiobuttonGruel'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFoodLabelBaseAdapter.ViewHolder target = this.target;
    // The stored target is cleared before the fields, so a repeated unbind always fails here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodRadiobuttonMeat = null;
    target.foodRadiobuttonVegetable = null;
    target.foodRadiobuttonPastry = null;
    target.foodRadiobuttonGruel = null;
  }
}
