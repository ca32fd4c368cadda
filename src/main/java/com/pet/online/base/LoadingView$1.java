package com.pet.online.base;

import android.animation.ValueAnimator;

class LoadingView$1 implements ValueAnimator.AnimatorUpdateListener {

    LoadingView loadingView;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        // Redraws only when the value actually changes. postInvalidate also works off the UI
        // thread.
        if (value != loadingView.progress) {
            loadingView.progress = value;
            loadingView.postInvalidate();
        }
    }

}
