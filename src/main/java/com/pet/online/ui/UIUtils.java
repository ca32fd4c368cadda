/*
 * Keeps screen dimensions in static fields and converts sizes given against 375 by 667 into pixels
 * for this display. getInstance builds the singleton once, filling mWidth, mHeight and
 * statusBarHeight. The scale getters and scaleWidth/scaleHeight read those fields, and
 * requireInstance throws until getInstance has run. Static helpers report raw screen size and
 * measure a view without constraints.
 */
package com.pet.online.ui;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class UIUtils {
    private static UIUtils instance = null;
    public static float mWidth = 0.0F;
    public static float mHeight = 0.0F;
    public static float statusBarHeight = 0.0F;
    private static final float BASE_H5_HEIGHT = 667.0F;

    private UIUtils(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // The metrics are read only while either static dimension is still zero, so later
        // constructions reuse the stored values.
        if (mWidth == 0.0F || mHeight == 0.0F) {
            wm.getDefaultDisplay().getMetrics(dm);
            int statusBarHeight = this.getStatusBarHeight(context);

            // In landscape the sides are swapped so mWidth takes the shorter one; 1920 x 1080 with
            // a 63 px bar gives mWidth 1080 and mHeight 1857.
            if (dm.widthPixels > dm.heightPixels) {
                mWidth = (float) dm.heightPixels;
                mHeight = (float) (dm.widthPixels - statusBarHeight);
            } else {
                mWidth = (float) dm.widthPixels;
                mHeight = (float) (dm.heightPixels - statusBarHeight);
            }

            this.statusBarHeight = (float) this.getStatusBarHeight(context);
        }

    }

    public static UIUtils requireInstance() {
        if (instance == null) {
            throw new RuntimeException("UIUtil 没有初始化");
        }
        return instance;
    }

    public static UIUtils getInstance(Context context) {
        // The context only matters on the first call; later calls return the existing instance and
        // ignore it.
        if (instance == null) {
            instance = new UIUtils(context);
        }
        return instance;
    }

    public float getWidthScale() {
        return mWidth / 375.0F;
    }

    public float getHeightScale() {
        return mHeight / 667.0F;
    }

    public float getContentHeightScale() {
        // With mHeight 1857 and statusBarHeight 63 this gives 1794 / 667, about 2.69.
        return (mHeight - statusBarHeight) / BASE_H5_HEIGHT;
    }

    public int scaleWidth(int width) {
        // Rounds instead of truncating, so 10 at a width of 1080 gives round(28.8) = 29.
        return Math.round((float) width * mWidth / 375.0F);
    }

    public int scaleHeight(int height) {
        return Math.round((float) height * mHeight / 667.0F);
    }

    /**
     * Returns 0 for a null context; otherwise calls Display.getSize through reflection and falls
     * back to getWidth if the lookup or call throws.
     */
    public static int getScreenWidth(Context pContext) {
        if (pContext == null) {
            return 0;
        } else {
            WindowManager wm = (WindowManager) pContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int screenWidth;
            try {
                @SuppressWarnings("rawtypes")
                Class[] parameterTypes = new Class[]{Point.class};
                Point parameter = new Point();
                Method mGetSize = Display.class.getMethod("getSize", parameterTypes);
                mGetSize.invoke(display, parameter);
                screenWidth = parameter.x;
            } catch (Exception e) {
                screenWidth = display.getWidth();
            }
            return screenWidth;
        }
    }

    /**
     * UNSPECIFIED specs let the view report its own desired size, which getMeasuredWidth and
     * getMeasuredHeight then return.
     */
    public static void measureUnspecified(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    /**
     * Follows the same reflective getSize path but reads the y coordinate, falling back to
     * getHeight.
     */
    public static int getScreenHeight(Context pContext) {
        if (pContext == null) {
            return 0;
        } else {
            WindowManager wm = (WindowManager) pContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int screenHeight;
            try {
                @SuppressWarnings("rawtypes")
                Class[] parameterTypes = new Class[]{Point.class};
                Point parameter = new Point();
                Method mGetSize = Display.class.getMethod("getSize", parameterTypes);
                mGetSize.invoke(display, parameter);
                screenHeight = parameter.y;
            } catch (Exception e) {
                screenHeight = display.getHeight();
            }
            return screenHeight;
        }
    }

    public int getStatusBarHeight(Context context) {
        // Looks up the status bar dimension by name in the android package and converts it to
        // pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = context.getResources().getDimensionPixelSize(resourceId);

        // The reflective path, with a default of 48, runs only when the resolved size equals -1.
        if (result != -1) {
            return result;
        } else {
            int statusBarHeight = 48;
            return this.getSystemDimension(context, "com.android.internal.R$dimen", "system_bar_height", statusBarHeight);
        }
    }

    // Reads a dimension resource id from a hidden internal R class via reflection.
    private int getSystemDimension(Context c, String className, String fieldName, int defaultValue) {
        try {
            Class<?> r = Class.forName(className);
            Object stringId = r.newInstance();
            Field resId = r.getField(fieldName);
            // The field value is parsed as an int resource id; any failure while loading,
            // instantiating, reading or resolving prints the stack trace and returns defaultValue.
            int height = Integer.parseInt(resId.get(stringId).toString());
            return c.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }
}
