// Stand-in for com.bigkoo.pickerview (Android-PickerView): called with the picked time on confirm.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
