/*
 * Binds PetMassageFragment's tab strip, pager and add-buddy button to the inflated layout, wires
 * the button through a debounced listener to onViewClicked(), and undoes all of this on unbind.
 */
package com.pet.online.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pet.online.R;

public class PetMassageFragment_ViewBinding implements Unbinder {
  private PetMassageFragment target;

  private View viewIvAddBuddy;

  @UiThread
  public PetMassageFragment_ViewBinding(final PetMassageFragment target, View source) {
    this.target = target;

    View view;
    target.tabSteward = Utils.findRequiredViewAsType(source, R.id.tab_steward, "field 'tabSteward'", TabLayout.class);
    target.pvpPager = Utils.findRequiredViewAsType(source, R.id.pvp_pager, "field 'pvpPager'", ViewPager.class);
    // The button is both a field and a click target, so its view is also kept for listener removal
    // in unbind.
    view = Utils.findRequiredView(source, R.id.iv_add_buddy, "field 'ivAddBuddy' and method 'onViewClicked'");
    target.ivAddBuddy = Utils.castView(view, R.id.iv_add_buddy, "field 'ivAddBuddy'", ImageView.class);
    viewIvAddBuddy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PetMassageFragment target = this.target;
    // A second unbind throws; the fragment avoids this by nulling its own unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSteward = null;
    target.pvpPager = null;
    target.ivAddBuddy = null;

    // Detaching the listener drops the view's reference to the fragment captured by the anonymous
    // class.
    viewIvAddBuddy.setOnClickListener(null);
    viewIvAddBuddy = null;
  }
}
