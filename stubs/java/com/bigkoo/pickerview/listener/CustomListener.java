// Stand-in for com.bigkoo.pickerview.listener.CustomListener (contrarywind Android-PickerView, not served
// here): gets the picker's own layout, inflated from setLayoutRes, to wire its buttons and texts.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
