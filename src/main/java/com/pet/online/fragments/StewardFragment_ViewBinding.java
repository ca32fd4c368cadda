/*
 * Wires StewardFragment's four view fields from an inflated layout and sends taps on the title
 * image through a debouncing listener to onViewClicked. findRequiredView throws if an id is
 * missing from the layout. unbind works once: it nulls the fields and the click listener, and a
 * second call throws IllegalStateException.
 */
package com.pet.online.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pet.online.R;
import com.pet.online.view.PetViewPager;

public class StewardFragment_ViewBinding implements Unbinder {
  private StewardFragment target;

  private View titleRightView;

  @UiThread
  public StewardFragment_ViewBinding(final StewardFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_title_right, "field 'imageTitleRight' and method 'onViewClicked'");
    target.imageTitleRight = Utils.castView(view, R.id.image_title_right, "field 'imageTitleRight'", ImageView.class);
    // Kept so unbind can remove the click listener from the same view.
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabSteward = Utils.findRequiredViewAsType(source, R.id.tab_steward, "field 'tabSteward'", TabLayout.class);
    target.viewPageSteward = Utils.findRequiredViewAsType(source, R.id.viewPage_steward, "field 'viewPageSteward'", PetViewPager.class);
    target.llSteward = Utils.findRequiredViewAsType(source, R.id.ll_steward, "field 'llSteward'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTitleRight = null;
    target.tabSteward = null;
    target.viewPageSteward = null;
    target.llSteward = null;

    // Removing the listener drops its reference to the fragment, which the anonymous listener
    // captured.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
