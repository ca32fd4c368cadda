/*
 * Binds the toolbar and recycler of the illness point list by id into the activity's fields, and
 * unbind clears both once.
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

public class PetIllnessPointActivity_ViewBinding implements Unbinder {
  private PetIllnessPointActivity target;

  @UiThread
  public PetIllnessPointActivity_ViewBinding(PetIllnessPointActivity target, View source) {
    this.target = target;

    // Throws when the view is missing or not a RecyclerView, naming the field.
    target.recyclerIllness = Utils.findRequiredViewAsType(source, R.id.recycler_illness, "field 'recyclerIllness'", RecyclerView.class);
    target.toolbarIllness = Utils.findRequiredViewAsType(source, R.id.toolbar_illness, "field 'toolbarIllness'", ToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetIllnessPointActivity target = this.target;
    // Unbinding twice throws, since target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerIllness = null;
    target.toolbarIllness = null;
  }
}
