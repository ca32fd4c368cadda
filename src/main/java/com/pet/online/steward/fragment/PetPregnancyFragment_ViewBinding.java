/*
 * Fills PetPregnancyFragment's tab layout and view pager fields by id from the inflated view, and
 * clears them on unbind. A missing view, or one of another type, makes binding throw with the
 * field named.
 */
package com.pet.online.steward.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.pet.online.R;

public class PetPregnancyFragment_ViewBinding implements Unbinder {
  private PetPregnancyFragment target;

  @UiThread
  public PetPregnancyFragment_ViewBinding(PetPregnancyFragment target, View source) {
    this.target = target;

    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTabLayout'", XTabLayout.class);
    target.vpDomesticate = Utils.findRequiredViewAsType(source, R.id.vp_domesticate, "field 'vpDomesticate'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetPregnancyFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTabLayout = null;
    target.vpDomesticate = null;
  }
}
