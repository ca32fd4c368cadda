/*
 * Draws a TextView's text without the font's built-in padding. After the normal measure, onMeasure
 * splits the text into the layout's lines and takes the tight glyph bounds from the paint. It then
 * sets a size from those bounds, the line count and the line spacing. onDraw paints each stored
 * line at a baseline derived from the same bounds, at x 0, ignoring the view's padding and
 * gravity. A measure with a layout must come before onDraw, since lines and textBounds are filled
 * there.
 */
package com.pet.online.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NoPaddingTextView extends AppCompatTextView {
    private final String className = NoPaddingTextView.class.getSimpleName();
    /**
     * One string per layout line, refilled on each measure that has a layout; onDraw draws these
     * instead of the Layout itself.
     */
    private String[] lines;
    /**
     * Tight ink bounds of the whole text, with top negative above the baseline; both the line
     * height and the first baseline offset come from it.
     */
    private Rect textBounds;
    private TextPaint paint;
    /**
     * -1 until the first measure with a layout; each such measure then stores that layout's width.
     */
    private int measuredWidth = -1;
    /**
     * Both spacing values are read once in init from the view's attributes and are used as a
     * product, never added to the multiplied height.
     */
    private float lineSpacingExtra = 0;
    private float lineSpacingMultiplier = 1;

    public NoPaddingTextView (Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context,AttributeSet attrs){
        paint = getPaint();
        textBounds = new Rect();
        lineSpacingExtra = getLineSpacingExtra();
        lineSpacingMultiplier = getLineSpacingMultiplier();

    }

    // cache the width of the current layout
    private void cacheWidth(Layout layout){
        // Every measure with a layout takes that layout's width, so changed text or a changed
        // available width is followed.
        measuredWidth = layout.getWidth();
    }

    /**
     * redraw the text with no padding
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // With bounds top -20 and bottom 6 the line height is 26; a spacing extra of 4 times a
        // multiplier of 1.5 adds 6, so lines step by 32.
        float lineHeight = - textBounds.top + textBounds.bottom;
        float lineSpace = lineSpacingExtra * lineSpacingMultiplier;
        float totalHeight = lineHeight + lineSpace;

        for (int i = 0; i < lines.length; i++) {
            // The first baseline sits at -top, so the tallest glyph touches the top edge; with the
            // numbers above the baselines fall at 20, 52 and 84.
            canvas.drawText(lines[i], 0, -textBounds.top + totalHeight * i, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call builds the Layout that the line split and width rely on; until a layout
        // exists, the size measured by the parent class stands.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();
        if (layout != null) {
            String text = TextUtils.isEmpty(getText()) ? "" : getText().toString();
            int count = text.length();
            // Bounds are taken over the whole text as one run, so the line height follows the
            // glyphs actually present and is lower for text with no descenders.
            paint.getTextBounds(text, 0, count, textBounds);

            paint.setTextSize(getTextSize());
            paint.setColor(getCurrentTextColor());

            splitLines(layout);
            float lineHeight = - textBounds.top + textBounds.bottom;

            cacheWidth(layout);

            // The tight line height is truncated to an int before the view height is computed from
            // it.
            int[] measureSize = computeSize(widthMeasureSpec, heightMeasureSpec, measuredWidth, layout.getLineCount(), (int)lineHeight);

            setMeasuredDimension(measureSize[0], measureSize[1]);
        }
    }

    /**
     * compute view size
     */
    private int[] computeSize(int widthMeasureSpec, int heightMeasureSpec, int measuredWidth, int lineCount, int lineHeight){
        int sizeArr[] = new int[2];
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        // Width is the spec size only for EXACTLY; in every other mode it is the layout width
        // minus the bounds' left offset.
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        //compute view width
        int w = wSpecMode == MeasureSpec.EXACTLY ? wSpecSize : measuredWidth - textBounds.left;
        //compute view height
        int h = 0;
        // An EXACTLY height spec wins; otherwise the height is the tight line height per line plus
        // the spacing product between lines, e.g. 3 lines of 26 with spacing 6 give 78 + 12 = 90.
        if(hSpecMode == MeasureSpec.EXACTLY){
            h  = hSpecSize;
        }else{
            if(lineCount > 1){
                // The spacing product is multiplied by the number of gaps first and truncated
                // once, not once per gap.
                h = (int)(lineSpacingExtra * lineSpacingMultiplier * (lineCount - 1)) + lineHeight * lineCount;
            }else{
                h = lineHeight * lineCount;
            }
        }

        sizeArr[0] = w;
        sizeArr[1] = h;
        return sizeArr;
    }

    public NoPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void splitLines(Layout layout){
        // Each line keeps the characters the layout reports up to getLineEnd, including a trailing
        // space or newline.
        lines = new String[layout.getLineCount()];
        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            lines[i] = getText().subSequence(lineStart, lineEnd).toString();
        }
    }

}
