/*
 * Connects the two TextViews of PetStoreAdapter.WaresListAdapter.ViewHolder to its inflated row.
 * The constructor finds tv_price and tv_context in the source view and fails if either is missing
 * or has another type; unbind() nulls both fields and releases the holder.
 */
package com.pet.online.steward.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetStoreAdapter$WaresListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PetStoreAdapter.WaresListAdapter.ViewHolder target;

  @UiThread
  public PetStoreAdapter$WaresListAdapter$ViewHolder_ViewBinding(
      PetStoreAdapter.WaresListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetStoreAdapter.WaresListAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvContext = null;
  }
}
