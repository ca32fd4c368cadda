package com.pet.online.video.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.Fragment;

import com.pet.nicevieoplayer.NiceVideoPlayerManager;

/**
 * Base of the video fragments: while the fragment is resumed, pressing Home releases the video
 * player that is playing.
 */
public class CompatHomeKeyFragment extends Fragment {
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    private final BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY))) {
                NiceVideoPlayerManager.getInstance().releasePlayer();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        requireContext().registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public void onPause() {
        requireContext().unregisterReceiver(homeKeyReceiver);
        super.onPause();
    }
}
