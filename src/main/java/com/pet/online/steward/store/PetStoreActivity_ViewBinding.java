/*
 * Connects PetStoreActivity's toolbar, RecyclerView and pull-to-refresh layout to the views with
 * matching ids inside source, and clears them in unbind.
 */
package com.pet.online.steward.store;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class PetStoreActivity_ViewBinding implements Unbinder {
  private PetStoreActivity target;

  @UiThread
  public PetStoreActivity_ViewBinding(PetStoreActivity target, View source) {
    this.target = target;

    // Throws if an id is absent from source or the view has another class, so the layout must
    // contain all three.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_refresh, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetStoreActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
