/*
 * Butter Knife binding for PetFoodDetailAdapter.ListAdapter.ViewHolder. The constructor finds the
 * tv_name and tv_info TextViews in the row view and stores them in the holder's fields. unbind
 * clears both fields and the target, so a second unbind throws IllegalStateException.
 */
package com.pet.online.foods.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetFoodDetailAdapter$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PetFoodDetailAdapter.ListAdapter.ViewHolder target;

  @UiThread
  public PetFoodDetailAdapter$ListAdapter$ViewHolder_ViewBinding(
      PetFoodDetailAdapter.ListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description appears in the exception thrown when the id is missing or the
    // view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFoodDetailAdapter.ListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvInfo = null;
  }
}
