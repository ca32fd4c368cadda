/*
 * Butter Knife binding for PetPersonFragment. The constructor finds recycl_calendar in the source
 * view and assigns it to mRecyclerView, failing if the view is missing or has another type. unbind
 * clears both references.
 */
package com.pet.online.fragments.massage.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetPersonFragment_ViewBinding implements Unbinder {
  private PetPersonFragment target;

  @UiThread
  public PetPersonFragment_ViewBinding(PetPersonFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycl_calendar, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetPersonFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
