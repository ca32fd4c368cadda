/*
 * Fills the image and text fields of PetFoodLabelAdapter.ViewHolder by looking up views by id and
 * expected type in the source view. unbind nulls both fields, and only one unbind per instance is
 * allowed.
 */
package com.pet.online.foods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetFoodLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PetFoodLabelAdapter.ViewHolder target;

  @UiThread
  public PetFoodLabelAdapter$ViewHolder_ViewBinding(PetFoodLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string argument names the field and is used in the error if the view is missing or of
    // another type.
    target.ivLabelImage = Utils.findRequiredViewAsType(source, R.id.iv_label_image, "field 'ivLabelImage'", ImageView.class);
    target.textMyLable = Utils.findRequiredViewAsType(source, R.id.text_my_lable, "field 'textMyLable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFoodLabelAdapter.ViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLabelImage = null;
    target.textMyLable = null;
  }
}
