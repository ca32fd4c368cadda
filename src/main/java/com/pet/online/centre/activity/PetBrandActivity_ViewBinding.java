/*
 * Links PetBrandActivity's tab strip, RelativeLayout and pager fields to the layout by id and
 * type. Taps on the return icon and on the edit-food text both go to the single onViewClicked
 * method, which tells them apart by view id. unbind clears the fields, detaches both listeners and
 * refuses a second call.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pet.online.R;

public class PetBrandActivity_ViewBinding implements Unbinder {
  private PetBrandActivity target;

  private View returnView;

  private View editFoodView;

  @UiThread
  public PetBrandActivity_ViewBinding(final PetBrandActivity target, View source) {
    this.target = target;

    View view;
    target.tlPetBrand = Utils.findRequiredViewAsType(source, R.id.tl_pet_brand, "field 'tlPetBrand'", TabLayout.class);
    target.rvPetBrand = Utils.findRequiredViewAsType(source, R.id.rv_pet_brand, "field 'rvPetBrand'", RelativeLayout.class);
    target.vpPetBrand = Utils.findRequiredViewAsType(source, R.id.vp_pet_brand, "field 'vpPetBrand'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_pet_brand_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets onViewClicked switch on its id.
        target.onViewClicked(p0);
      }
    });
    // The view variable is reused for the second click target, so each target is saved in its own
    // field before the next lookup.
    view = Utils.findRequiredView(source, R.id.tv_pet_edit_food, "method 'onViewClicked'");
    editFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PetBrandActivity target = this.target;
    // Once target is null, any further unbind throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlPetBrand = null;
    target.rvPetBrand = null;
    target.vpPetBrand = null;

    // Both listeners are detached because each anonymous listener holds a reference to the
    // activity.
    returnView.setOnClickListener(null);
    returnView = null;
    editFoodView.setOnClickListener(null);
    editFoodView = null;
  }
}
