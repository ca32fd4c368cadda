/*
 * Handles taps on the detail toolbar's right icon: without a usable token it opens login.
 * Otherwise it uses the activity's notOwnShow flag to report someone else's show or delete the
 * user's own.
 */
package com.pet.online.foods.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pet.online.login.activity.LoginActivity;

class ShowActionListener implements View.OnClickListener {
    PetFoodShowDetailActivity activity;
    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.token) || "null".equalsIgnoreCase(activity.token)) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            if (activity.notOwnShow) {
                activity.showPupoDialog();
            } else {
                activity.deleteShow(activity.showId, activity.token);
            }
        }
    }
}
