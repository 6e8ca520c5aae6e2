// Stand-in for com.bigkoo.pickerview (Android-PickerView): the chained options both builders share. Line spacing,
// alpha gradient and visible item count are accepted for the callers' sake; the NumberPicker wheels draw their own.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {

    protected final PickerOptions mPickerOptions = new PickerOptions();

    BasePickerBuilder(Context context) {
        mPickerOptions.context = context;
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    /** Where a non-dialog picker is laid over (the activity's content by default). */
    public B setDecorView(ViewGroup decorView) {
        mPickerOptions.decorView = decorView;
        return self();
    }

    public B isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return self();
    }

    public B setOutSideCancelable(boolean cancelable) {
        mPickerOptions.outSideCancelable = cancelable;
        return self();
    }

    public B setTitleText(String text) {
        mPickerOptions.titleText = text;
        return self();
    }

    public B setTitleSize(int sp) {
        mPickerOptions.titleSize = sp;
        return self();
    }

    public B setTitleColor(int color) {
        mPickerOptions.titleColor = color;
        return self();
    }

    public B setCancelColor(int color) {
        mPickerOptions.cancelColor = color;
        return self();
    }

    public B setSubmitColor(int color) {
        mPickerOptions.submitColor = color;
        return self();
    }

    public B setTextColorCenter(int color) {
        mPickerOptions.textColorCenter = color;
        return self();
    }

    public B setLineSpacingMultiplier(float multiplier) {
        return self();
    }

    public B isAlphaGradient(boolean alphaGradient) {
        return self();
    }

    public B setItemVisibleCount(int count) {
        return self();
    }
}
