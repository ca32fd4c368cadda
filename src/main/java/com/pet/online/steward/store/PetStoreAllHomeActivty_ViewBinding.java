/*
 * Connects PetStoreAllHomeActivty to its layout. The constructor looks up each required view in
 * source, stores the check box, list and refresh frame on the target, and sends clicks on the
 * address box, back button and search bar to onViewClicked through DebouncingOnClickListener. The
 * three clickable views are kept so unbind can detach their listeners.
 */
package com.pet.online.steward.store;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.pet.online.R;

public class PetStoreAllHomeActivty_ViewBinding implements Unbinder {
  private PetStoreAllHomeActivty target;

  private View titlebarLeftView;

  private View addressView;

  private View searchView;

  @UiThread
  public PetStoreAllHomeActivty_ViewBinding(final PetStoreAllHomeActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the id is missing from source; the
    // cb_dress view is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.cb_dress, "field 'cbAddress' and method 'onViewClicked'");
    target.cbAddress = Utils.castView(view, R.id.cb_dress, "field 'cbAddress'", CheckBox.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_refresh, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_titlebar_left, "method 'onViewClicked'");
    titlebarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PetStoreAllHomeActivty target = this.target;
    // unbind works once: it nulls target first, so a second call throws. Clearing the listeners
    // drops the anonymous classes that hold the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAddress = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;

    addressView.setOnClickListener(null);
    addressView = null;
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
