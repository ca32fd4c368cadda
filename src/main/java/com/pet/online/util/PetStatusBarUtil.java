/*
 * Sets status bar color, icon darkness and padding across API levels, and holds no state of its
 * own. On API 21 and above, setStatusBarColor colors the real bar and picks icon darkness from the
 * color's luminance through applyDarkMode. On API 19 and 20 it falls back to a colored view added
 * to the decor. applyDarkMode uses the platform light-status-bar flag on API 23 and above, and on
 * 21–22 uses reflection for MIUI and Flyme only.
 */
package com.pet.online.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.pet.online.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 *状态栏的多功能的集合类
 *
 */
public class PetStatusBarUtil {

      /**
       * The instance carries no fields; every helper is static.
       */
      private static PetStatusBarUtil instance = new PetStatusBarUtil();

    private PetStatusBarUtil() {
    }

    public static PetStatusBarUtil getInstance() {
        return instance;
    }


      /**设置Activity的状态栏颜色
     * @param context 上下文
     * @param `color`    颜色
     */
    public static void setActivityStatusBarColor(Context context,@ColorInt int color) {
        // A context that is not an Activity has no window here, so the call does nothing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            setStatusBarColor(activity.getWindow(), color);
        }
    }



    /**
     * dark=true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which asks for dark icons. The other
     * visibility bits are kept because the current value is read and only this bit changes.
     */
    private static void applyDarkMode(Window window, boolean dark) {
        //条件判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置View
            View decor = window.getDecorView();
            int ui = decor.getSystemUiVisibility();
            //判断是否需要采用
            if (dark) {
                //使用之后的系统的ui
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(ui);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置具体的样式
            switch (OSUtils.getRomType()) {
                //小米的样式
                case MIUI:
                    setMiuiDarkMode(window, dark);
                    break;
                //Flyme的样式
                case Flyme:
                    setFlymeDarkMode(window, dark);
                    break;
                default:
                    //其他设备的样式
            }
        }
    }

    /**
     * Looks up the system dimen status_bar_height and returns 0 if it is not found or the lookup
     * throws.
     */
    public static int getStatusBarHeight(Context context) {
        int height = 0;
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                height = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return height;
    }

    /**
     * 设置Miui_ui黑色模式
     * @param window    窗口
     * @param dark   是否是黑色的
     */
    private static void setMiuiDarkMode(Window window, boolean dark) {
        // Reflection on MIUI window classes; on other ROMs the lookups throw, and the exception is
        // printed and ignored. setExtraFlags takes a value and a mask, so passing the flag sets it
        // and passing 0 clears only that bit.
        try {
            Class clazz = window.getClass();
            Class Clazz = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int field = Clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(Clazz);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            //设置是那个修改dark的
            extraFlagField.invoke(window, dark ? field : 0, field);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**设置状态栏颜色
     * @param window  窗口
     * @param `color`   状态栏颜色的值
     */
    public static void setStatusBarColor(@NonNull Window window, @ColorInt int color) {
        //版本大于等于21的话
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window must draw system bar backgrounds and must not be translucent for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            // Replaces the whole visibility with LAYOUT_STABLE, which clears any earlier
            // light-status-bar bit before applyDarkMode decides it again.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置状态栏颜色
            window.setStatusBarColor(color);
            // isLightColor is true when luminance is below 0.5. So white (luminance 1.0) gives
            // dark=true and dark icons, and black (0.0) gives light icons.
            applyDarkMode(window, !isLightColor(color));

            //使用版本在19及以上的
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Blending with transparent at 0.5 halves alpha and each channel, so opaque red
            // becomes about half-alpha, half-intensity red.
            setFakeStatusBarView(window, ColorUtils.blendARGB(Color.TRANSPARENT, color, 0.5f), false);
        }
    }

    /**获取状态栏的高度值
     * @param context  上下文
     * @return   返回状态栏的高度值
     */
    private static int getStatusBarHeightValue(Context context) {
        // Same lookup as getStatusBarHeight but with no exception handling, so failures propagate
        // to the caller.
        int statusBarHeight = 0;
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height",
                        "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }


      /**设置状态栏的样式
     * @param window  窗口
     * @param `color`   颜色
     * @param lightStatusBar  为true时内容区不留状态栏高度的内边距
     */
    public static void setFakeStatusBarView(@NonNull Window window, @ColorInt int color, boolean lightStatusBar) {
        //添加上下文
        Context context = window.getContext();
        //设置透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //取消透明导航栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // The decor view is cast to ViewGroup so that a fake bar can be added to it.
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        // Reusing the view found by this id means repeated calls recolor a single fake bar instead
        // of adding more.
        View fakeStatusBarView = decorView.findViewById(R.id.fake_status_bar_view);
        //找到主的content的布局
        View mContentView = decorView.findViewById(Window.ID_ANDROID_CONTENT);
        if (mContentView != null) {
            // Replaces all content padding. The top becomes the status bar height unless
            // lightStatusBar is true, which pushes content below the fake bar.
            mContentView.setPadding(0, lightStatusBar ? 0 : getStatusBarHeight(context), 0, 0);
        }
        if (fakeStatusBarView != null) {
            //设置背景色
            fakeStatusBarView.setBackgroundColor(color);
            // A fake bar hidden earlier is shown again with the new color.
            if (fakeStatusBarView.getVisibility() == View.GONE) {
                fakeStatusBarView.setVisibility(View.VISIBLE);
            }
        } else {
            //新建假状态栏View
            View statusBarView = new View(context);
            // Sized to the status bar height. Added last, so it is drawn after the decor's earlier
            // children.
            statusBarView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(context)));
            statusBarView.setBackgroundColor(color);
            statusBarView.setId(R.id.fake_status_bar_view);
            decorView.addView(statusBarView);
        }
    }




     /**设置黑色的模式
     * @param context  上下文
     * @param dark   是否是黑色的
     */
    public static void setStatusBarDarkMode(Context context, boolean dark) {
        //状态栏工具类
        if (context instanceof Activity) {
            // A context that is not an Activity is ignored.
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            applyDarkMode(window, dark);
        }
    }

    /**
     * @param window    窗口
     * @param dark   是否是黑色的
     */
    private static void setFlymeDarkMode(Window window, boolean dark) {
        // Reads the Flyme dark-icon bit and the window's flag field through reflection, then sets
        // or clears the bit. Calling setAttributes applies the change; on other ROMs the missing
        // fields throw, and the exception is printed.
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**判断颜色的亮度是否低于0.5
     * @param `color`    颜色值
     * @return  亮度低于0.5时返回true
     */
    public static boolean isLightColor(@ColorInt int color) {
        // ~0.5为一个明显拐点
        return ColorUtils.calculateLuminance(color) < 0.5;
    }

    /**透明的状态栏
     * @param activity    上下文
     * @param `color`   颜色
     */
    public static void setTranslucentStatusBar(Context activity, @ColorInt int color) {
        //使用版本的大小
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 nothing is changed.
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The context is cast to Activity without a check, so a non-Activity context throws
            // here.
            Window window = ((Activity)activity).getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            // Adds layout fullscreen and stable to the existing flags so content draws behind the
            // colored bar, keeping any other bits.
            int option = window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
        } else {
            ((Activity)activity).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**针对重设顶部状态栏高度的操作
     * @param context   上下文
     * @param statusBarView     View
     */
    public static void applyStatusBarPadding(Context context, View statusBarView) {
        //绘制view
        statusBarView.getLayoutParams().height +=getStatusBarHeightValue(context);
        //布局的设置
        statusBarView.setPadding(statusBarView.getPaddingLeft(),
                statusBarView.getPaddingTop()
                        + getStatusBarHeightValue(context),
                statusBarView.getPaddingRight(),
                statusBarView.getPaddingBottom());
    }
}
