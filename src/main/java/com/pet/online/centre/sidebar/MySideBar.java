/*
 * Custom view that draws 27 index labels evenly spaced down its height and maps a touch's y
 * position to one of them. onTouchEvent converts the touch to a slot index and, when it differs
 * from the last one, stores it in choose, calls the listener and invalidates. onDraw then paints
 * that slot orange and bold and the others gray. Lifting or cancelling the touch resets choose to
 * -1, so no label stays highlighted.
 */
package com.pet.online.centre.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A to Z (and "#") index bar. Touching or sliding over it reports the letter under the finger to
 * the listener, once per change of letter, and highlights that letter while touched.
 */
public class MySideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into LETTERS of the highlighted label; -1 means no touch is active and nothing is
     * highlighted.
     */
    private int choose = -1;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public MySideBar(Context context) {
        this(context, null);
    }

    public MySideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Before layout the height is 0 and there are no slots to draw into.
        if (height == 0) {
            return;
        }
        float singleHeight = (float) height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xFFFF9800 : Color.GRAY);
            paint.setFakeBoldText(i == choose);
            // Centres each label in its slot: ascent is negative, so subtracting half of (descent
            // + ascent) moves the baseline down. For a 540 px view each slot is 20 px high, so
            // slot 0 has its centre at 10 px.
            float y = singleHeight * i + singleHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(LETTERS[i], width / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight();
        if (height == 0) {
            return false;
        }
        // Scales y to a slot. For a height of 540 and y = 100: 100 / 540 * 27 = 5.0, slot 5, "F".
        // A y just above the top, such as -10, gives -0.5, which the int cast truncates to 0, so
        // it still selects "A"; a y below the bottom gives 27 or more and is ignored below.
        int index = (int) (event.getY() / height * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Comparing with choose means the listener fires once per letter change rather
                // than on every move event within the same slot.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true keeps the following MOVE and UP events of the gesture coming to
                // this view, even when the touch fell outside the slots.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the highlight so the next draw shows every label in gray.
                choose = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
