/*
 * Custom view that draws a loading animation: a bitmap from frames moves down toward the bottom
 * while a grey oval shadow beneath it grows. Drawing depends only on progress.
 * ProgressUpdateListener copies an animator's value into progress and requests a redraw, and
 * FrameRepeatListener switches to the next frame on each repeat.
 */
package com.pet.online.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class LoadingView extends View {

    ArrayList<Bitmap> frames;
    Bitmap currentFrame;
    int frameIndex;
    float progress;
    private float shadowRadiusX;
    private float shadowRadiusY;
    private float frameTop;
    private RectF shadowRect;
    private Matrix frameMatrix;
    private Paint shadowPaint;
    private Paint bitmapPaint;
    private int shadowColor = Color.LTGRAY;
    private ValueAnimator animator;

    private int duration = 800;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        progress = 0.0f;
        frameIndex = 0;
        frameMatrix = new Matrix();
        shadowRect = new RectF();
        frames = new ArrayList<>();
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(shadowColor);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the animator on detach ends the progress updates and redraws for a view that is
        // no longer shown.
        cancelAnimator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both radii scale with progress but never drop below 16 by 8 pixels. For a 100 x 200 view
        // at progress 0.5, the radii are max(16, 25) = 25 and max(8, 12.5) = 12.5, which gives an
        // oval centred at (50, 175).
        shadowRadiusX = Math.max(16f, getWidth() / 2f * progress);
        shadowRadiusY = Math.max(8f, getHeight() / 8f * progress);
        shadowRect.set(getWidth() / 2f - shadowRadiusX, getHeight() * 7 / 8f - shadowRadiusY,
                getWidth() / 2f + shadowRadiusX, getHeight() * 7 / 8f + shadowRadiusY);
        canvas.drawOval(shadowRect, shadowPaint);

        if (currentFrame != null) {
            canvas.save();
            // The top goes from 0 at progress 0 to the point where the bitmap's bottom meets 90%
            // of the height at progress 1. A 40-pixel bitmap in a 200-pixel view sits at (180 -
            // 40) * 0.5 = 70.
            frameTop = (getHeight() * 0.9f - currentFrame.getHeight()) * progress;
            canvas.translate(getWidth() / 2f - currentFrame.getWidth() / 2f, frameTop);
            canvas.drawBitmap(currentFrame, frameMatrix, bitmapPaint);
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        MeasureSpec.getSize(heightMeasureSpec);
        // Height comes from the width alone, which keeps a 1:2 shape.
        setMeasuredDimension(width, width * 2);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        if (shadowPaint != null) {
            shadowPaint.setColor(shadowColor);
            postInvalidate();
        }
    }

    public void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }



    /**
     * loadingView must be set before the animator runs, and the animator must produce Float values
     * or the cast fails.
     */
    static class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        LoadingView loadingView;

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (Float) animation.getAnimatedValue();
            // A redraw is requested only when the value changed; postInvalidate may be called off
            // the UI thread.
            if (value != loadingView.progress) {
                loadingView.progress = value;
                loadingView.postInvalidate();
            }
        }

    }

    static class FrameRepeatListener extends AnimatorListenerAdapter {
        LoadingView loadingView;

        @Override
        public void onAnimationStart(Animator animation) {
            loadingView.frameIndex = 0;
            loadingView.currentFrame = loadingView.frames.get(loadingView.frameIndex);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            if (loadingView.frames != null && loadingView.frames.size() > 0) {
                loadingView.frameIndex++;
                // The index wraps around, so with 3 frames it runs 0, 1, 2, 0 across repeats.
                if (loadingView.frameIndex >= loadingView.frames.size()) {
                    loadingView.frameIndex = 0;
                }
                loadingView.currentFrame = loadingView.frames.get(loadingView.frameIndex);
            }
        }

    }
}
