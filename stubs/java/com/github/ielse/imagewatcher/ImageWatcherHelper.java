// Stand-in for com.github.ielse.imagewatcher.ImageWatcherHelper (iielse imageWatcher, not served here): puts
// an ImageWatcher over an activity's content the first time pictures are shown, and lets the activity's
// back key close it.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

import java.util.List;

public class ImageWatcherHelper {

    private final Activity mActivity;
    private final ImageWatcher.Loader mLoader;
    private ImageWatcher mImageWatcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        mActivity = activity;
        mLoader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /** Shows these pictures over the activity, starting at initPos. */
    public ImageWatcherHelper show(List<Uri> urlList, int initPos) {
        if (mImageWatcher == null) {
            mImageWatcher = new ImageWatcher(mActivity);
            mImageWatcher.setLoader(mLoader);
            ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
            content.addView(mImageWatcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mImageWatcher.show(urlList, initPos);
        return this;
    }

    /** Closes the pictures if shown; true when the back press was used for that. */
    public boolean handleBackPressed() {
        return mImageWatcher != null && mImageWatcher.handleBackPressed();
    }
}
