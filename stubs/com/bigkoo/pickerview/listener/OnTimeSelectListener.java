// Stand-in for Android-PickerView (com.bigkoo.pickerview): receives the date chosen with the confirm button.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
