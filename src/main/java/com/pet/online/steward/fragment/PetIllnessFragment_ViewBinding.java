/*
 * Fills PetIllnessFragment's three view fields from the inflated layout by id, and clears them
 * again on unbind. findRequiredViewAsType throws, naming the field, when a view with that id is
 * missing or has another type.
 */
package com.pet.online.steward.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetIllnessFragment_ViewBinding implements Unbinder {
  private PetIllnessFragment target;

  @UiThread
  public PetIllnessFragment_ViewBinding(PetIllnessFragment target, View source) {
    this.target = target;

    target.tvIllnessPoint = Utils.findRequiredViewAsType(source, R.id.tv_illness_point, "field 'tvIllnessPoint'", TextView.class);
    target.recyclerIllness = Utils.findRequiredViewAsType(source, R.id.recycler_illness, "field 'recyclerIllness'", RecyclerView.class);
    target.tvIllnessNext = Utils.findRequiredViewAsType(source, R.id.tv_illness_next, "field 'tvIllnessNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetIllnessFragment target = this.target;
    // Bindings can be cleared only once: the first unbind sets target to null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIllnessPoint = null;
    target.recyclerIllness = null;
    target.tvIllnessNext = null;
  }
}
