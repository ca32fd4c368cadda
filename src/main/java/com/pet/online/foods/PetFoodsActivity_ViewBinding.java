/*
 * Looks up the activity's toolbar, recycler view and pull-to-refresh layout in the given source
 * view and assigns them to the activity's fields. unbind clears those fields again.
 */
package com.pet.online.foods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class PetFoodsActivity_ViewBinding implements Unbinder {
  private PetFoodsActivity target;

  @UiThread
  public PetFoodsActivity_ViewBinding(PetFoodsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with that id exists, naming the field in its
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_refresh, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFoodsActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
