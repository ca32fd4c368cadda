/*
 * Draws a five-star rating whose mark setStarMark clamps to the range 0 to 5. onMeasure asks for
 * five 16 dp stars with 4 dp gaps, 96 by 16 dp in total. onDraw works out the star size and gap
 * again from the actual bounds, then for each star draws the shape in the empty color and draws it
 * again in the full color, clipped to the part the mark covers. buildStar rewrites the one shared
 * Path for each star.
 */
package com.pet.online.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Five stars showing a mark from 0 to 5; a fraction fills part of a star.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_FULL = 0xFFFFB400;
    private static final int COLOR_EMPTY = 0xFFE0E0E0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starMark;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMark(float mark) {
        // A mark of -1 becomes 0, 7 becomes 5, and 3.5 stays 3.5.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = dp(16);
        int gap = dp(4);
        int width = resolveSize(STAR_COUNT * size + (STAR_COUNT - 1) * gap, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The side is the smaller of the height and a fifth of the width, so the stars stay
        // square.
        float size = Math.min(getHeight(), getWidth() / (float) STAR_COUNT);
        // The width left over is shared among the four gaps; at 200 by 30 the size is 30 and each
        // gap is (200 - 150) / 4 = 12.5.
        float gap = STAR_COUNT > 1 ? (getWidth() - STAR_COUNT * size) / (STAR_COUNT - 1) : 0;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * (size + gap);
            buildStar(left, (getHeight() - size) / 2, size);
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(star, paint);
            // A mark of 3.5 gives a fill of 1 for stars 0 to 2, 0.5 for star 3 and 0 for star 4.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                // save and restore keep this clip from affecting the next star.
                canvas.save();
                // The clip keeps only the left part, so a partly filled star fills from the left.
                canvas.clipRect(left, 0, left + size * fill, getHeight());
                paint.setColor(COLOR_FULL);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    /**
     * A five-pointed star in the square at (left, top) with the given side.
     */
    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // Inner notches sit at 0.4 of the outer radius.
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten vertices 36 degrees apart, starting at -90 degrees (the top, since y grows
            // downward), alternate between outer points and inner notches.
            double angle = Math.toRadians(-90 + k * 36);
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    /**
     * Truncates toward zero, the same way as the conversion in onMeasure.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
