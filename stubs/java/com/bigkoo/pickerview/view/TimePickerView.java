// Stand-in for com.bigkoo.pickerview.view.TimePickerView (contrarywind Android-PickerView, not served here):
// a picker with wheels for the year, month, day, hour, minute and second that setType shows, kept inside
// the range given by setRangDate; returnData() reports the picked date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] mWheels = new NumberPicker[6];
    /** Picked values, as Calendar holds them (month from 0). */
    private final int[] mValues = new int[6];
    private final int[] mStart = new int[6];
    private final int[] mEnd = new int[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar start = pickerOptions.startDate;
        Calendar end = pickerOptions.endDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        if (date.before(start)) {
            date = start;
        } else if (date.after(end)) {
            date = end;
        }
        for (int i = 0; i < 6; i++) {
            mStart[i] = start.get(FIELDS[i]);
            mEnd[i] = end.get(FIELDS[i]);
            mValues[i] = date.get(FIELDS[i]);
        }
        boolean[] type = pickerOptions.type;
        for (int i = 0; i < 6; i++) {
            final int index = i;
            NumberPicker wheel = addWheel(pickerOptions.labels[i], pickerOptions.textXOffset[i]);
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mValues[index] = index == 1 ? newVal - 1 : newVal;
                    updateWheels();
                }
            });
            wheel.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            mWheels[i] = wheel;
        }
        updateWheels();
    }

    /** Fits every wheel's range to the range of dates and the values of the wheels before it. */
    private void updateWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = atStart ? mStart[i] : 0;
            int max = atEnd ? mEnd[i] : naturalMax(i);
            if (i == 2) {
                min = atStart ? mStart[2] : 1;
                max = Math.min(max, naturalMax(2));
            }
            mValues[i] = Math.max(min, Math.min(max, mValues[i]));
            int shown = i == 1 ? 1 : 0;
            NumberPicker wheel = mWheels[i];
            wheel.setMinValue(0);
            wheel.setMaxValue(max + shown);
            wheel.setMinValue(min + shown);
            wheel.setValue(mValues[i] + shown);
            atStart = atStart && mValues[i] == mStart[i];
            atEnd = atEnd && mValues[i] == mEnd[i];
        }
    }

    private int naturalMax(int index) {
        switch (index) {
            case 1:
                return Calendar.DECEMBER;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mValues[0], mValues[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(mValues[0], mValues[1], mValues[2], mValues[3], mValues[4], mValues[5]);
            // The view is always null here. The library passes the view that was clicked to
            // confirm the pick.
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), null);
        }
    }
}
