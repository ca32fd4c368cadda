/*
 * Binds PetFoodDetialActivity's toolbar, food image, name, nature text, nature icon and
 * description from a source view by id, and clears them in unbind. No listeners are attached here,
 * so unbinding only nulls the six fields and blocks a second call.
 */
package com.pet.online.steward.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class PetFoodDetialActivity_ViewBinding implements Unbinder {
  private PetFoodDetialActivity target;

  @UiThread
  public PetFoodDetialActivity_ViewBinding(PetFoodDetialActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing or the view has another
    // type, so a layout that does not match fails right here at bind time.
    target.toolbarDetail = Utils.findRequiredViewAsType(source, R.id.toolbar_detail, "field 'toolbarDetail'", ToolBar.class);
    target.ivImageDetail = Utils.findRequiredViewAsType(source, R.id.iv_image_detail, "field 'ivImageDetail'", ImageView.class);
    target.tvFoodNameDetail = Utils.findRequiredViewAsType(source, R.id.tv_food_name_detail, "field 'tvFoodNameDetail'", TextView.class);
    // The field name differs from the id: tvFoodTypeDetail comes from tv_food_nature_detail, as
    // ivFoodTypeImageDetail does from iv_food_nature_image_detail.
    target.tvFoodTypeDetail = Utils.findRequiredViewAsType(source, R.id.tv_food_nature_detail, "field 'tvFoodTypeDetail'", TextView.class);
    target.ivFoodTypeImageDetail = Utils.findRequiredViewAsType(source, R.id.iv_food_nature_image_detail, "field 'ivFoodTypeImageDetail'", ImageView.class);
    target.tvFoodContextDetail = Utils.findRequiredViewAsType(source, R.id.tv_food_context_detail, "field 'tvFoodContextDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFoodDetialActivity target = this.target;
    // target is null after the first unbind, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarDetail = null;
    target.ivImageDetail = null;
    target.tvFoodNameDetail = null;
    target.tvFoodTypeDetail = null;
    target.ivFoodTypeImageDetail = null;
    target.tvFoodContextDetail = null;
  }
}
