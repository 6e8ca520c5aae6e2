// Stand-in for com.bigkoo.pickerview (Android-PickerView): a title bar (cancel / title / confirm) over a row of
// NumberPicker wheels, shown in a Dialog (isDialog) or laid over the decor view with a dimmed background.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT, WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    protected final PickerOptions mPickerOptions;
    private final LinearLayout mContainer, mWheels;
    private final FrameLayout mRootView;
    private Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context context = options.context;
        int barHeight = (int) (44 * context.getResources().getDisplayMetrics().density);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setBackgroundColor(0xFFFFFFFF);
        mContainer.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text(context, "取消", 17, options.cancelColor);
        TextView title = text(context, options.titleText, options.titleSize, options.titleColor);
        TextView submit = text(context, "确定", 17, options.submitColor);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(WRAP, MATCH));
        bar.addView(title, new LinearLayout.LayoutParams(0, MATCH, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(WRAP, MATCH));
        mContainer.addView(bar, MATCH, barHeight);
        mWheels = new LinearLayout(context);
        mContainer.addView(mWheels, MATCH, WRAP);
        mRootView = new FrameLayout(context);
        mRootView.addView(mContainer, new FrameLayout.LayoutParams(MATCH, WRAP, Gravity.BOTTOM));
        if (options.isDialog) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mRootView);
            mDialog.setCanceledOnTouchOutside(options.outSideCancelable);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            mDialog.getWindow().setLayout(MATCH, WRAP);
        } else {
            mRootView.setBackgroundColor(0x60000000);
            mRootView.setOnClickListener(v -> {
                if (options.outSideCancelable) dismiss();
            });
            mRootView.setFocusableInTouchMode(true);
            mRootView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
                return true;
            });
        }
    }

    private static TextView text(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    protected NumberPicker addWheel(int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setTextColor(mPickerOptions.textColorCenter);
        setRange(wheel, min, max, null);
        wheel.setValue(value);
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, WRAP, 1));
        return wheel;
    }

    protected void setRange(NumberPicker wheel, int min, int max, String[] names) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
    }

    /** Hands the wheels' values to the listener; the confirm button is v. */
    protected abstract void returnData(View v);

    /** Lays a non-dialog picker over the decor view; a dialog picker's callers show its Dialog themselves. */
    public void show() {
        // This always adds the root to a parent view, even when isDialog is set, whereas the
        // library's show() shows the Dialog in that case; it also keeps no showing flag to skip a
        // second call. With no decor view set, it uses the activity's content view, while the
        // library defaults to the window's decor view.
        ViewGroup decor = mPickerOptions.decorView != null ? mPickerOptions.decorView
                : ((Activity) mPickerOptions.context).findViewById(android.R.id.content);
        decor.addView(mRootView, MATCH, MATCH);
        mRootView.requestFocus();
    }

    /**
     * The picker is removed at once, without the library's slide-out animation and without its
     * guard against a second dismiss, after which getParent() here is null.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    /** The Dialog holding the picker, when built with isDialog(true); else null. */
    public Dialog getDialog() {
        return mDialog;
    }

    /** The picker itself (title bar and wheels), inside a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return mContainer;
    }
}
