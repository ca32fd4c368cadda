/*
 * Binds PetStoreDetailActivity's toolbar and RecyclerView by id, throwing if either is missing
 * from source. unbind clears both fields once, and a second call throws IllegalStateException.
 */
package com.pet.online.steward.store;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class PetStoreDetailActivity_ViewBinding implements Unbinder {
  private PetStoreDetailActivity target;

  @UiThread
  public PetStoreDetailActivity_ViewBinding(PetStoreDetailActivity target, View source) {
    this.target = target;

    // No click listeners are set here; the toolbar's back action is wired in initView.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetStoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
  }
}
