// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener (contrarywind Android-PickerView, not
// served here): receives the picked date and time when returnData() runs.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
