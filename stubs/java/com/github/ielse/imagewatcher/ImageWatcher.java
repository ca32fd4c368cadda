// Stand-in for com.github.ielse.imagewatcher.ImageWatcher (iielse imageWatcher, not served here): a full-screen
// black view that pages through the pictures it is given, each loaded by its Loader; "n / N" shows where
// you are, and a tap or the back key closes it.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {

    /** Loads one picture and reports through the callback. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    /** What a Loader reports while loading a picture. */
    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    private final ViewPager mPager;
    private final TextView mIndex;
    private final List<Uri> mUris = new ArrayList<>();
    private Loader mLoader;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        setVisibility(GONE);
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndex = new TextView(context);
        mIndex.setTextColor(Color.WHITE);
        mIndex.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = Math.round(24 * getResources().getDisplayMetrics().density);
        mIndex.setPadding(pad, pad, pad, pad);
        addView(mIndex, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    public void setLoader(Loader loader) {
        mLoader = loader;
    }

    /** Shows these pictures, starting at initPos. */
    public void show(List<Uri> urlList, int initPos) {
        // This stub's show takes only the URIs and a start index, so the viewer opens and closes
        // at once, without the library's animation from and back to the tapped thumbnail
        // ImageView.
        mUris.clear();
        if (urlList != null) {
            mUris.addAll(urlList);
        }
        if (mUris.isEmpty()) {
            return;
        }
        int position = Math.max(0, Math.min(initPos, mUris.size() - 1));
        mPager.setAdapter(new WatcherAdapter());
        mPager.setCurrentItem(position, false);
        showIndex(position);
        setVisibility(VISIBLE);
        bringToFront();
    }

    /** Closes the pictures if they are shown; true when it did (the back press is used up). */
    public boolean handleBackPressed() {
        if (getVisibility() == VISIBLE) {
            close();
            return true;
        }
        return false;
    }

    private void close() {
        setVisibility(GONE);
        mPager.setAdapter(null);
        mUris.clear();
    }

    private void showIndex(int position) {
        mIndex.setText((position + 1) + " / " + mUris.size());
        mIndex.setVisibility(mUris.size() > 1 ? VISIBLE : GONE);
    }

    private class WatcherAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUris.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a plain ImageView scaled to fit, with none of the library's pinch zoom,
            // double-tap zoom or drag-down-to-close gestures; a single tap just closes the viewer.
            final ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mLoader != null) {
                mLoader.load(getContext(), mUris.get(position), new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        image.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        image.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        image.setImageDrawable(errorDrawable);
                    }
                });
            }
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
