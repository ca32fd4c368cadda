// Stand-in for com.jude.swipbackhelper.SwipeBackHelper (Jude95 SwipeBackHelper, not served here): keeps one
// SwipeBackPage per activity, from onCreate to onDestroy; onPostCreate puts its swipe layout in place.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackHelper {

    private static final List<SwipeBackPage> PAGES = new ArrayList<>();

    public static void onCreate(Activity activity) {
        if (findPage(activity) == null) {
            PAGES.add(new SwipeBackPage(activity));
        }
    }

    public static void onPostCreate(Activity activity) {
        getCurrentPage(activity).onPostCreate();
    }

    public static void onDestroy(Activity activity) {
        SwipeBackPage page = findPage(activity);
        if (page != null) {
            PAGES.remove(page);
        }
    }

    /** The page of this activity; onCreate must have been called for it. */
    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = findPage(activity);
        if (page == null) {
            throw new IllegalStateException("SwipeBackHelper.onCreate(activity) was not called for " + activity);
        }
        return page;
    }

    /** The page below this one (the activity started before it), or null. */
    static SwipeBackPage getPrePage(SwipeBackPage page) {
        int index = PAGES.indexOf(page);
        return index > 0 ? PAGES.get(index - 1) : null;
    }

    private static SwipeBackPage findPage(Activity activity) {
        for (SwipeBackPage page : PAGES) {
            if (page.mActivity == activity) {
                return page;
            }
        }
        return null;
    }
}
