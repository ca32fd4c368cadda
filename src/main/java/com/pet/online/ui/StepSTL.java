package com.pet.online.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

/**
 * Draws each title as a coloured rounded tag 120dp wide, inset 10dp from the left, with the title
 * text centred in the tag's full width. Nodes take the item's colour.
 */
public class StepSTL extends SingleTimeLineDecoration {
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    protected void drawItem(Canvas c, int left, int top, int right, int bottom, int childPosition) {
        ITimeItem timeItem = timeItems.get(childPosition);

        int width = DensityUtil.dip2px(120.0F);
        int height = bottom - top;

        int p = DensityUtil.dip2px(10.0F);

        fillPaint.setColor(timeItem.getColor());
        c.drawRoundRect(left + p, top, left + p + width, bottom, DensityUtil.dip2px(6.0F), DensityUtil.dip2px(6.0F), fillPaint);

        String text = timeItem.getTitle();

        // An item with an empty title gets the tag without text.
        if (TextUtils.isEmpty(text)) {
            return;
        }


        Rect textBound = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBound);
        // With a 120dp tag of 360px, a 10dp inset of 30px and text 100px wide, x is left + 160.
        // The baseline puts the text bounds at the vertical centre.
        c.drawText(text,
                left + p + (width - textBound.width()) / 2,
                bottom - (height - textBound.height()) / 2,
                textPaint);
    }

    @Override
    protected void prepareItemPaint(Canvas c, int cx, int cy, int radius, int position) {
        ITimeItem timeItem = timeItems.get(position);
        pointPaint.setColor(timeItem.getColor());
    }

}
