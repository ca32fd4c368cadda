/*
 * Binds PetCityFragment's recycler and refresh-layout fields to views found by id in the inflated
 * layout, failing if either is missing, and clears both fields again on unbind.
 */
package com.pet.online.fragments.home_fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetCityFragment_ViewBinding implements Unbinder {
  private PetCityFragment target;

  @UiThread
  public PetCityFragment_ViewBinding(PetCityFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_child_fragment, "field 'mRecyclerView'", RecyclerView.class);
    target.sweiperefresh = Utils.findRequiredViewAsType(source, R.id.sweiperefresh, "field 'sweiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetCityFragment target = this.target;
    // Clearing target makes unbind usable once; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.sweiperefresh = null;
  }
}
