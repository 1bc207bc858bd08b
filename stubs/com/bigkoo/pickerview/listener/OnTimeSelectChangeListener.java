// Stand-in for Android-PickerView (com.bigkoo.pickerview): receives the date each time a wheel settles.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
