package com.pet.online.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * A row of text tabs, one per page of a ViewPager, that scrolls sideways. The tab of the
 * current page is drawn with the selected size and color, the others with the default ones.
 */
public class ViewPagerTab extends HorizontalScrollView {
    private final LinearLayout tabsLayout;
    private float defaultTextSize = 14;
    private int defaultTextColor = Color.GRAY;
    private float selectedTextSize = 16;
    private int selectedTextColor = Color.BLACK;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public ViewPagerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Text size of the tabs not selected, in sp.
     */
    public void setDefaultTextSize(float size) {
        defaultTextSize = size;
    }

    public void setDefaultTextColor(int color) {
        defaultTextColor = color;
    }

    /**
     * Text size of the selected tab, in sp.
     */
    public void setSelectedTextSize(float size) {
        selectedTextSize = size;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    /**
     * Makes one tab per title for the pages of viewPager (replacing the tabs made before) and
     * selects the page at start. A tap on a tab shows its page; a page change selects its tab.
     */
    public void setupWithViewPager(List<String> titles, ViewPager viewPager, int start) {
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        tabsLayout.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewPagerTab.this.viewPager.setCurrentItem(position);
                }
            });
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        selectTab(start);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabsLayout.getChildAt(i);
            boolean selected = i == position;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : defaultTextSize);
            tab.setTextColor(selected ? selectedTextColor : defaultTextColor);
        }
        final View selectedTab = tabsLayout.getChildAt(position);
        if (selectedTab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(selectedTab.getLeft() - (getWidth() - selectedTab.getWidth()) / 2, 0);
                }
            });
        }
    }
}
