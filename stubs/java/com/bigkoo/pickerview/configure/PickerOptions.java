// Stand-in for com.bigkoo.pickerview (Android-PickerView): the options a builder hands its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public ViewGroup decorView;
    public boolean isDialog, cyclic, outSideCancelable = true;
    public String titleText = "";
    public int titleSize = 18, titleColor = 0xFF000000, cancelColor = 0xFF057DFF, submitColor = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
    public int selectOption;
    /** Which of year, month, day, hour, minute, second have a wheel. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
}
