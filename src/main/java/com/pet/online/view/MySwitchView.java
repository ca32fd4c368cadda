/*
 * Draws a two-state toggle whose state is one boolean. The constructor reads the starting value
 * from the layout attributes and installs a click handler that inverts it through setChecked,
 * which redraws, and then notifies the listener. onMeasure asks for 50 by 30 dp unless the parent
 * sets the size, and onDraw works out the track and knob from the padded area on every draw.
 */
package com.pet.online.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round knob, starting as android:checked says. A
 * tap flips it and then calls the onClickCheckedListener, which can read the new state with
 * isChecked().
 */
public class MySwitchView extends View {
    private static final int COLOR_ON = 0xFF4CD964;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private onClickCheckedListener listener;

    public MySwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Falls back to false when the layout gives no android:checked.
        checked = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checked", false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped before the callback runs, so the listener's isChecked()
                // already returns the new value.
                setChecked(!checked);
                if (listener != null) {
                    listener.onClickChecked();
                }
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Does not call the listener; only a tap does.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnClickCheckedListener(onClickCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize returns 50 dp when unconstrained, the smaller of 50 dp and the limit under
        // AT_MOST, and the exact size under EXACTLY.
        int width = resolveSize(dp(50), widthMeasureSpec);
        int height = resolveSize(dp(30), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the inner height makes both track ends full semicircles; a track 30 px high gets
        // radius 15.
        float radius = height / 2;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);

        float knobRadius = radius - dp(2);
        // The knob is centered one radius in from the end the state picks; a 50 by 30 track at
        // zero padding puts cx at 35 when checked and at 15 when not.
        float cx = checked ? track.right - radius : track.left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, track.centerY(), knobRadius, paint);
    }

    /**
     * Truncates toward zero; at density 2, dp(50) is 100.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public interface onClickCheckedListener {
        void onClickChecked();
    }
}
