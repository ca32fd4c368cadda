/*
 * Sets the activity's viewpager field from the view with that id under the source view, and fails
 * at bind time if it is missing or is not a ViewPager. unbind clears the field and throws if it
 * runs a second time.
 */
package com.pet.online.foods.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetFoodsVideoDetailActivity_ViewBinding implements Unbinder {
  private PetFoodsVideoDetailActivity target;

  @UiThread
  public PetFoodsVideoDetailActivity_ViewBinding(PetFoodsVideoDetailActivity target,
      View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFoodsVideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
