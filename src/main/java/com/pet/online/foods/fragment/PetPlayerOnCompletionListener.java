/*
 * Handles the end of MediaPlayer playback by showing a toast that says playback is complete, using
 * the Context given when the listener was created.
 */
package com.pet.online.foods.fragment;

import android.content.Context;
import android.media.MediaPlayer;

import com.pet.online.util.CustomToastUtil;

public class PetPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
    private Context context;

    public PetPlayerOnCompletionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        CustomToastUtil.showToastText(context, "播放完成");
    }
}
