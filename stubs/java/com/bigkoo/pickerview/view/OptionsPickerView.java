// Stand-in for com.bigkoo.pickerview (Android-PickerView): one wheel of options; confirm reports the chosen index.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mWheel;
    private List<T> mItems = new ArrayList<>();

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel = addWheel(0, 0, 0);
    }

    /** The wheel shows each item's string; the builder's select option is picked first. */
    public void setPicker(List<T> items) {
        mItems = items;
        String[] names = new String[items.size()];
        // Each name is String.valueOf(item), while the library uses getPickerViewText() for items
        // that implement its IPickerViewData.
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        setRange(mWheel, 0, Math.max(names.length - 1, 0), names.length > 0 ? names : null);
        mWheel.setValue(Math.min(Math.max(mPickerOptions.selectOption, 0), Math.max(names.length - 1, 0)));
    }

    @Override
    protected void returnData(View v) {
        if (!mItems.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel.getValue(), 0, 0, v);
        }
    }
}
