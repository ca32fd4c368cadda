package com.pet.nicevieoplayer;

import android.view.View;

/**
 * Clicks on a TxVideoPlayerController: onPlayerClick for a tap on the player area,
 * onSecondaryClick for a tap on its detail text.
 */
public interface OnClickItemListener {
    void onPlayerClick(View view);

    void onSecondaryClick(View view);
}
