/*
 * Click listener that closes whatever Dialog is stored in its dialog field.
 */
package com.pet.online.foods.activity;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener {
    Dialog dialog;
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
