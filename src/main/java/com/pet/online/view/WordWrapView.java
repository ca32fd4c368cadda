/*
 * Arranges child views left to right in wrapped rows, starting a new row when the next child would
 * pass the right margin. onMeasure pads and measures each child with no size limit and counts rows
 * to set its own height. onLayout repeats the same row walk on the measured sizes to place the
 * children, so both passes must break rows at the same points. A TextView too wide even for an
 * empty row is shortened in onLayout.
 */
package com.pet.online.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class WordWrapView extends ViewGroup {

    public WordWrapView(Context context) {
        super(context);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordWrapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        int row = 1;//第几行
        int lenX = 0;  //当前最右边

        int width = r-l;
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            int childW = v.getMeasuredWidth();
            int childH = v.getMeasuredHeight();

            // lenX is the right edge of the current child, including its left margin. With width
            // 300, margin 20 and three 100-wide children it goes 120, then 240, then 360 > 280, so
            // the third child starts row 2 with lenX 120.
            lenX += childW+textMarginHor;

            if (lenX > width-textMarginHor) {
                // The first child never wraps, so row 1 is never left empty.
                if(i!=0){
                    lenX = childW+textMarginHor;//另起一行以后的右边距离
                    row++;
                }

                //在换行后依然放不下，考虑截断,只针对于textView标签
                if(lenX > width-textMarginHor){
                    if(v instanceof TextView){
                        TextView vt= (TextView) v;
                        // Computed only while zero, so the first over-wide TextView fixes the
                        // length and later ones reuse it. It scales the character count to the
                        // usable width: 40 characters in 600 px inside a 300 px view give
                        // 40*260/600-1 = 16.
                        if(truncateLength==0){
                            truncateLength=vt.getText().toString().length()*(width-2*textMarginHor)/childW-1;
                        }
                        vt.setText(vt.getText().toString().substring(0,Math.min(truncateLength,vt.getText().toString().length()))+"...");
                    }
                    // The child then fills the row between both margins, from 20 to 280 in a 300
                    // px view.
                    childW=width-textMarginHor*2;
                    lenX=width-textMarginHor;

                }
            }
            // Each row steps by child height plus vertical margin, so row 1 of 60 px children
            // spans 20 to 80.
            int lenY = row * (childH+textMarginVertical);
            v.layout(lenX-childW, lenY - childH, lenX, lenY);
        }

    }

    @Override

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int sizeWidth= MeasureSpec.getSize(widthMeasureSpec);
        final int count = getChildCount();
        int len=0;
        int row=1;
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);

            v.setPadding(paddingHor,paddingVertical,paddingHor,paddingVertical);

            // A zero spec is UNSPECIFIED, so each child reports its natural size for the padding
            // set just above.
            v.measure(0, 0);
            int childW=v.getMeasuredWidth();
            int childH=v.getMeasuredHeight();
            len+=childW+textMarginHor;
            if(len>sizeWidth-textMarginHor){
                if(i!=0){
                    row++;
                    len=childW+textMarginHor;
                }

            }
            // Like onLayout, this takes the row height from the current child's height; one more
            // margin is added below the last row.
            height =row * (childH+textMarginVertical);

        }
        setMeasuredDimension(sizeWidth, height+textMarginVertical);
    }

    //水平间距
    private int textMarginHor=20;
    //垂直间距
    private int textMarginVertical=20;


    private int paddingHor=25;
    private int paddingVertical=15;

    private int truncateLength=0;

    //设置水平间距

    public void setPaddingHor(int paddingHor) {

        this.paddingHor = paddingHor;

    }

    //设置垂直间距

    public void setPaddingVertical(int paddingVertical) {

        this.paddingVertical = paddingVertical;

    }

    /**
     * Stored only; the new value takes effect at the next measure and layout pass.
     */
    public void setTextMarginHor(int textMarginHor) {

        this.textMarginHor = textMarginHor;

    }

    public void setTextMarginVertical(int textMarginVertical) {

        this.textMarginVertical = textMarginVertical;

    }



}
