/*
 * Binds PetHealthFragment's recycler, refresh layout, empty-state text and empty-state container
 * to the views with those ids under the given root, and clears the fields on unbind. Each lookup
 * passes the field name, which findRequiredViewAsType uses in its failure message.
 */
package com.pet.online.fragments.home_fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetHealthFragment_ViewBinding implements Unbinder {
  private PetHealthFragment target;

  /**
   * All four views must be present in source.
   */
  @UiThread
  public PetHealthFragment_ViewBinding(PetHealthFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_child_fragment, "field 'mRecyclerView'", RecyclerView.class);
    target.sweiperefresh = Utils.findRequiredViewAsType(source, R.id.sweiperefresh, "field 'sweiperefresh'", SwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetHealthFragment target = this.target;
    // Unbinding twice throws, since target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to the view tree after unbind.
    target.mRecyclerView = null;
    target.sweiperefresh = null;
    target.tvNoData = null;
    target.llNoData = null;
  }
}
