/*
 * Connects the ViewHolder's name and number TextViews to the views in an inflated row and detaches
 * them on unbind. The constructor must run before unbind, and unbind can run only once.
 */
package com.pet.online.centre.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetConsumeHomeFaverInfoDialogListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PetConsumeHomeFaverInfoDialogListAdapter.ViewHolder target;

  @UiThread
  public PetConsumeHomeFaverInfoDialogListAdapter$ViewHolder_ViewBinding(PetConsumeHomeFaverInfoDialogListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
    target.tvPetNumber = Utils.findRequiredViewAsType(source, R.id.tv_pet_number, "field 'tvPetNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetConsumeHomeFaverInfoDialogListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPetName = null;
    target.tvPetNumber = null;
  }
}
