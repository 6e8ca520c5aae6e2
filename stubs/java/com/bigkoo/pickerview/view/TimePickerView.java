// Stand-in for com.bigkoo.pickerview (Android-PickerView): year/month/day/hour/minute/second wheels (as the type
// flags say); confirm reports the picked time, kept within the range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] mWheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        // Both range dates must be set, because they are read directly here, while the library
        // falls back to a default span of years when no range is given.
        int[][] ranges = {{options.startDate.get(Calendar.YEAR), options.endDate.get(Calendar.YEAR)},
                {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            mWheels[i] = addWheel(ranges[i][0], ranges[i][1], Math.min(Math.max(value, ranges[i][0]), ranges[i][1]));
            mWheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        NumberPicker.OnValueChangeListener days = (picker, oldVal, newVal) -> updateDays();
        mWheels[0].setOnValueChangedListener(days);
        mWheels[1].setOnValueChangedListener(days);
        updateDays();
    }

    private Calendar picked() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, 1);
        return c;
    }

    private void updateDays() {
        mWheels[2].setMaxValue(picked().getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void returnData(View v) {
        Calendar c = picked();
        for (int i = 2; i < 6; i++) c.set(FIELDS[i], mWheels[i].getValue());
        if (c.before(mPickerOptions.startDate)) c = mPickerOptions.startDate;
        if (c.after(mPickerOptions.endDate)) c = mPickerOptions.endDate;
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), v);
    }
}
