/*
 * Binds PetReviewActivity's toolbar, recycler and swipe-refresh fields to views found by id under
 * a source view, and clears them again on unbind. The constructor fills the three fields, and
 * unbind nulls them and drops the target.
 */
package com.pet.online.city.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class PetReviewActivity_ViewBinding implements Unbinder {
  private PetReviewActivity target;

  @UiThread
  public PetReviewActivity_ViewBinding(PetReviewActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the error names the
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_getinfo_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetReviewActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
  }
}
