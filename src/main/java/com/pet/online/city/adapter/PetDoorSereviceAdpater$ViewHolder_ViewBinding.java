/*
 * Links the row holder's tvName field to the R.id.tv_name CheckBox in the given view, and clears
 * the field on unbind. findRequiredViewAsType fails if that view is missing or is not a CheckBox.
 * unbind works only once: a second call throws IllegalStateException because target is already
 * null.
 */
package com.pet.online.city.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetDoorSereviceAdpater$ViewHolder_ViewBinding implements Unbinder {
  private PetDoorSereviceAdpater.ViewHolder target;

  @UiThread
  public PetDoorSereviceAdpater$ViewHolder_ViewBinding(PetDoorSereviceAdpater.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetDoorSereviceAdpater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
