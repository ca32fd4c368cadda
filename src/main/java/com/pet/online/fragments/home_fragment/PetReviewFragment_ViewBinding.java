/*
 * Binds PetReviewFragment's recycler and refresh layout to the views with those ids under the
 * given root, and nulls both fields on unbind. Both views must exist in source, and each lookup
 * passes the field name for its failure message.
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

public class PetReviewFragment_ViewBinding implements Unbinder {
  private PetReviewFragment target;

  @UiThread
  public PetReviewFragment_ViewBinding(PetReviewFragment target, View source) {
    this.target = target;

    target.recycl_child = Utils.findRequiredViewAsType(source, R.id.recycler_child_fragment, "field 'recycl_child'", RecyclerView.class);
    target.sweiperefresh = Utils.findRequiredViewAsType(source, R.id.sweiperefresh, "field 'sweiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetReviewFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to the view tree after unbind.
    target.recycl_child = null;
    target.sweiperefresh = null;
  }
}
