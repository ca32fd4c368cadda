package com.pet.online.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the timeline decorations: the items, the style flags, the sizes of the timeline
 * column and the paints. Subclasses draw the titles, the line and the nodes.
 */
public abstract class TimeLine extends RecyclerView.ItemDecoration {
    protected Context context;
    protected List<ITimeItem> timeItems = new ArrayList<>();
    protected int flag;
    protected int timelineWidth;
    protected int lineWidth;
    protected int titleHeight;
    protected int titleWidth;
    protected Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected abstract void drawTitles(Canvas c, RecyclerView parent);

    protected abstract void drawLines(Canvas c, RecyclerView parent);

    protected abstract void drawNodes(Canvas c, RecyclerView parent);
}
