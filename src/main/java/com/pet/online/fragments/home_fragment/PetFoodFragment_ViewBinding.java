/*
 * A Butter Knife binding that fills PetFoodFragment's recycler view and swipe-refresh fields from
 * the given view and sets them back to null on unbind.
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

public class PetFoodFragment_ViewBinding implements Unbinder {
  private PetFoodFragment target;

  @UiThread
  public PetFoodFragment_ViewBinding(PetFoodFragment target, View source) {
    this.target = target;

    // Throws if the view is missing from the layout or has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.sweiperefresh = Utils.findRequiredViewAsType(source, R.id.sweiperefresh, "field 'sweiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFoodFragment target = this.target;
    // A second unbind call throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.sweiperefresh = null;
  }
}
