/*
 * A RecyclerView that decides on move events whether to take the touch stream from its children,
 * based on the drag direction since the finger went down. A mainly horizontal drag clears
 * needIntercept, and a vertical one leaves it as set through setNeedIntercept. Down and all other
 * actions fall back to RecyclerView's own interception.
 */
package com.pet.online.view.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class OutRecyclerView extends RecyclerView {

    private boolean needIntercept = false;

    public OutRecyclerView(Context context) {
        super(context);
    }

    public OutRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OutRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    boolean interceptLocked = false;

    private float touchDownX;//记下手指落下的x，作为初始坐标
    private float touchDownY;//记下手指落下的y，作为初始坐标

    //获取滑动的方向
    private int getSwipeDirection(float x, float y)
    {
        // Returns a char code, and the larger axis of the drag wins, with ties counted as
        // vertical. For example, dx 30 and dy -10 give 'r'.
        int direction = -1;
        if (Math.abs(x) > Math.abs(y)) {
            direction = x > 0 ? 'r':'l';
        } else {
            direction = y > 0 ? 'b':'t';
        }
        return direction;

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int direction;
        float curX = ev.getX();
        float curY = ev.getY();
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Down must be seen first, because move deltas are measured from this point.
                touchDownX = curX;
                touchDownY = curY;
                break;
            case MotionEvent.ACTION_MOVE:
                direction = getSwipeDirection(curX - touchDownX, curY - touchDownY);
                switch (direction) {
                    case 'r':
                        setNeedIntercept(false);
                        break;
                    case 'l':
                        setNeedIntercept(false);
                    case 't':
                    case 'b':
                        break;
                }
                // Once cleared, needIntercept stays false for later moves until
                // setNeedIntercept(true) is called from outside.
                return needIntercept;
            default:
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setNeedIntercept(boolean intercept) {
        this.needIntercept = intercept;
    }
}
