package com.pet.online.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class LoadingView$2 extends AnimatorListenerAdapter {
    LoadingView loadingView;

    @Override
    public void onAnimationStart(Animator animation) {
        // Every run restarts at frame 0. The frames list must not be empty at this point.
        loadingView.frameIndex = 0;
        loadingView.currentFrame = loadingView.frames.get(loadingView.frameIndex);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (loadingView.frames != null && loadingView.frames.size() > 0) {
            // Each repeat advances one frame and wraps after the last: with 3 frames the order is
            // 0, 1, 2, 0.
            loadingView.frameIndex++;
            if (loadingView.frameIndex >= loadingView.frames.size()) {
                loadingView.frameIndex = 0;
            }
            loadingView.currentFrame = loadingView.frames.get(loadingView.frameIndex);
        }
    }

}
