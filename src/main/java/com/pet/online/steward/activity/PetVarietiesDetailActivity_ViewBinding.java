/*
 * Binds the toolbar and recycler view of PetVarietiesDetailActivity to their views by id, and
 * clears both on unbind; a missing or wrongly typed view makes the constructor throw, naming the
 * field.
 */
package com.pet.online.steward.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class PetVarietiesDetailActivity_ViewBinding implements Unbinder {
  private PetVarietiesDetailActivity target;

  @UiThread
  public PetVarietiesDetailActivity_ViewBinding(PetVarietiesDetailActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", ToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetVarietiesDetailActivity target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyclerView = null;
  }
}
