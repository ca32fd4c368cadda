// Stand-in for com.bigkoo.pickerview.configure.PickerOptions (contrarywind Android-PickerView, not served
// here): the settings a builder collects and its picker view reads.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** Which of year, month, day, hour, minute, second get a wheel. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String[] labels = new String[6];
    /** Horizontal shift, in pixels, of each wheel (year, month, day, hour, minute, second). */
    public int[] textXOffset = new int[6];
    /** Wheel text size in sp; 0 keeps the default. */
    public int contentTextSize;
    // Kept for the builders' setters; the stand-in's wheels draw their own dividers and spacing.
    public float lineSpacingMultiplier = 1.6f;
    public int dividerColor;
    public boolean isCenterLabel = true;
    /** Shown as a centred dialog instead of a sheet at the bottom of the screen. */
    public boolean isDialog;
}
