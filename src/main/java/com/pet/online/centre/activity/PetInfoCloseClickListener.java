/*
 * Closes the pet dialog and, when the activity's favorSuccess is true from the last favor request,
 * reloads the whole profile through loadUserPets.
 */
package com.pet.online.centre.activity;

import android.view.View;

import com.pet.online.dialog.IDialog;

class PetInfoCloseClickListener implements View.OnClickListener {
    final IDialog dialog;
    final PetInfoDialogListener outer;
    PetInfoCloseClickListener(PetInfoDialogListener outer, IDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (outer.activity.favorSuccess) {
            outer.activity.loadUserPets();
        }
    }
}
