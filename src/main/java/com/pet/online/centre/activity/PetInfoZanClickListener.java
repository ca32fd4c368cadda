/*
 * Toggles the favor on the dialog's pet. It sends flag "2" when the activity's isFavored is set
 * and "1" otherwise, and passes the shared count view and this dialog's icon to favor.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.ImageView;

class PetInfoZanClickListener implements View.OnClickListener {
    final ImageView iconView;
    final PetInfoDialogListener outer;
    PetInfoZanClickListener(PetInfoDialogListener outer, ImageView iconView) {
        this.outer = outer;
        this.iconView = iconView;
    }
    @Override
    public void onClick(View v) {
        String favorFlag = "1";
        if (outer.activity.isFavored) {
            favorFlag = "2";
        }
        outer.activity.favor(outer.bean.getId(), favorFlag,
                outer.activity.zanTextView, iconView);
    }
}
