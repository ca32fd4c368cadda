/*
 * Opens the detail screen for the dialog's pet. The pet id and the signed-in token travel as a
 * sticky PetsDetailEvent posted before the screen starts, since the Intent carries no extras. The
 * dialog is dismissed afterwards.
 */
package com.pet.online.centre.activity;

import android.content.Intent;
import android.view.View;

import com.pet.online.dialog.IDialog;
import com.pet.online.event.PetsDetailEvent;

import org.greenrobot.eventbus.EventBus;

class PetInfoEditClickListener implements View.OnClickListener {
    final IDialog dialog;
    final PetInfoDialogListener outer;
    PetInfoEditClickListener(PetInfoDialogListener outer, IDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        //编辑
        EventBus.getDefault().postSticky(new PetsDetailEvent(outer.bean.getId(), outer.activity.userAccount.getToken()));
        Intent intent = new Intent(outer.activity, PetsDetialActivity.class);
        outer.activity.startActivity(intent);
        dialog.dismiss();
    }
}
