/*
 * Connects PetFaultFragment's expListviewComm field to the list view with id exp_listview_comm in
 * the given root view, failing if it is missing, and clears the field again on unbind.
 */
package com.pet.online.steward.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetFaultFragment_ViewBinding implements Unbinder {
  private PetFaultFragment target;

  @UiThread
  public PetFaultFragment_ViewBinding(PetFaultFragment target, View source) {
    this.target = target;

    target.expListviewComm = Utils.findRequiredViewAsType(source, R.id.exp_listview_comm, "field 'expListviewComm'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFaultFragment target = this.target;
    // A second unbind call throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expListviewComm = null;
  }
}
