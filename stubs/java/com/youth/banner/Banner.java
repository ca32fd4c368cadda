// Stand-in for com.youth.banner.Banner (youth5201314 banner 1.4.x, not served here): a ViewPager that pages
// through its images (each loaded by the image loader into the view the loader makes), turns the page every
// setDelayTime ms when auto-play is on (pausing while touched and while off screen), shows dots or "n/N"
// and the titles as setBannerStyle says, and reports taps through OnBannerListener.OnBannerClick.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    // setBannerStyle values
    private static final int CIRCLE_INDICATOR = 1;
    private static final int NUM_INDICATOR = 2;
    private static final int NUM_INDICATOR_TITLE = 3;
    private static final int CIRCLE_INDICATOR_TITLE = 4;
    private static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
    // setIndicatorGravity values
    private static final int LEFT = 5;
    private static final int RIGHT = 7;

    private static final int DOT_SELECTED = Color.WHITE;
    private static final int DOT_NORMAL = 0x88FFFFFF;

    private final ViewPager mViewPager;
    private final LinearLayout mBottom;
    private int mBannerStyle = CIRCLE_INDICATOR;
    private int mIndicatorGravity = Gravity.CENTER;
    private int mDelayTime = 2000;
    private boolean mAutoPlay = true;
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;
    private final List<Object> mImages = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private LinearLayout mDots;
    private TextView mNumber;
    private TextView mTitle;
    private boolean mStarted;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (count > 1) {
                // After the last page this jumps straight back to the first page without a scroll
                // animation. Youth banner instead pages over an extra copy of the images at each
                // end, so its loop keeps scrolling forward.
                int next = (mViewPager.getCurrentItem() + 1) % count;
                mViewPager.setCurrentItem(next, next != 0);
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub reads nothing from the AttributeSet, so delay, auto-play and indicator look come
     * only from the setters. Youth banner also reads these from XML attributes.
     */
    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBottom = new LinearLayout(context);
        mBottom.setOrientation(LinearLayout.HORIZONTAL);
        mBottom.setGravity(Gravity.CENTER_VERTICAL);
        addView(mBottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    /** 0 nothing, 1 dots, 2 "n/N", 3 "n/N" and title, 4 dots and title, 5 title with the dots beside it. */
    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        if (imageUrls != null) {
            mImages.addAll(imageUrls);
        }
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mTitles.clear();
        if (titles != null) {
            mTitles.addAll(titles);
        }
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mViewPager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            Log.e("banner", "cannot make the page transformer " + transformer, e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** 5 left, 6 centre, 7 right: where the dots sit. */
    public Banner setIndicatorGravity(int type) {
        mIndicatorGravity = type == LEFT ? Gravity.START : type == RIGHT ? Gravity.END : Gravity.CENTER;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Builds the pages and the indicator from the settings given, and starts auto-play. */
    public Banner start() {
        stopAutoPlay();
        buildIndicator();
        mViewPager.setAdapter(new BannerPagerAdapter());
        mViewPager.setCurrentItem(0, false);
        showPosition(0);
        mStarted = true;
        startAutoPlay();
        return this;
    }

    private void startAutoPlay() {
        removeCallbacks(mTurnPage);
        if (mStarted && mAutoPlay && mImages.size() > 1) {
            postDelayed(mTurnPage, mDelayTime);
        }
    }

    private void stopAutoPlay() {
        removeCallbacks(mTurnPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void buildIndicator() {
        mBottom.removeAllViews();
        mDots = null;
        mNumber = null;
        mTitle = null;
        int count = mImages.size();
        int pad = dp(8);
        boolean withTitle = !mTitles.isEmpty() && (mBannerStyle == NUM_INDICATOR_TITLE
                || mBannerStyle == CIRCLE_INDICATOR_TITLE || mBannerStyle == CIRCLE_INDICATOR_TITLE_INSIDE);
        boolean number = mBannerStyle == NUM_INDICATOR || mBannerStyle == NUM_INDICATOR_TITLE;
        mBottom.setGravity(Gravity.CENTER_VERTICAL
                | (withTitle ? Gravity.START : number ? Gravity.END : mIndicatorGravity));
        if (withTitle) {
            mBottom.setBackgroundColor(0x44000000);
            mTitle = new TextView(getContext());
            mTitle.setTextColor(Color.WHITE);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTitle.setSingleLine(true);
            mTitle.setPadding(pad, pad, pad, pad);
            mBottom.addView(mTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        } else {
            mBottom.setBackgroundColor(Color.TRANSPARENT);
        }
        if (count > 1 && (mBannerStyle == CIRCLE_INDICATOR || mBannerStyle == CIRCLE_INDICATOR_TITLE
                || mBannerStyle == CIRCLE_INDICATOR_TITLE_INSIDE)) {
            mDots = new LinearLayout(getContext());
            mDots.setOrientation(LinearLayout.HORIZONTAL);
            mDots.setPadding(pad, pad, pad, pad);
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                mDots.addView(dot, lp);
            }
            mBottom.addView(mDots);
        } else if (count > 0 && number) {
            mNumber = new TextView(getContext());
            mNumber.setTextColor(Color.WHITE);
            mNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mNumber.setPadding(pad, dp(2), pad, dp(2));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0x66000000);
            background.setCornerRadius(dp(10));
            mNumber.setBackground(background);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp.setMargins(pad, pad, pad, pad);
            mBottom.addView(mNumber, lp);
        }
    }

    private void showPosition(int position) {
        int count = mImages.size();
        if (mTitle != null) {
            mTitle.setText(position < mTitles.size() ? mTitles.get(position) : "");
        }
        if (mNumber != null) {
            mNumber.setText((position + 1) + "/" + count);
        }
        if (mDots != null) {
            for (int i = 0; i < mDots.getChildCount(); i++) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(i == position ? DOT_SELECTED : DOT_NORMAL);
                mDots.getChildAt(i).setBackground(dot);
            }
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // There is one page per image and no extra pages at the ends, so the pager's positions
            // are the image indices that OnBannerClick reports.
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View page = mImageLoader != null ? mImageLoader.createImageView(getContext()) : null;
            if (page == null) {
                page = new ImageView(getContext());
            }
            if (page instanceof ImageView) {
                ((ImageView) page).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mImages.get(position), page);
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
