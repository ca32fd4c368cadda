// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener (contrarywind Android-PickerView, not
// served here): receives the picked positions of the options picker's columns when returnData() runs.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
