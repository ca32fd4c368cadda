/*
 * Connects a fragment's return button, share button, toolbar and vertical pager to their views in
 * the layout, and later clears them. Each lookup throws if a view is missing or has the wrong
 * class. Calling unbind a second time throws.
 */
package com.pet.online.foods.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.foods.custom.VerticalViewPager;

public class PetFoodsVideoFragment_ViewBinding implements Unbinder {
  private PetFoodsVideoFragment target;

  @UiThread
  public PetFoodsVideoFragment_ViewBinding(PetFoodsVideoFragment target, View source) {
    this.target = target;

    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.verticalViewpager = Utils.findRequiredViewAsType(source, R.id.vertical_viewpager, "field 'verticalViewpager'", VerticalViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFoodsVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that a second unbind hits the check above.
    this.target = null;

    target.ivReturn = null;
    target.ivShare = null;
    target.rlToolbar = null;
    target.verticalViewpager = null;
  }
}
