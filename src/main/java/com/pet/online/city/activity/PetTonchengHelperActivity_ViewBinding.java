/*
 * Looks up the list screen's toolbar, RecyclerView and pull-to-refresh layout by id in the source
 * view and assigns them to the activity's fields; unbind nulls them again.
 */
package com.pet.online.city.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class PetTonchengHelperActivity_ViewBinding implements Unbinder {
  private PetTonchengHelperActivity target;

  @UiThread
  public PetTonchengHelperActivity_ViewBinding(PetTonchengHelperActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type, and
    // the quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.viewRefresh = Utils.findRequiredViewAsType(source, R.id.recycler_view_refresh, "field 'viewRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetTonchengHelperActivity target = this.target;
    // The first unbind clears target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.viewRefresh = null;
  }
}
