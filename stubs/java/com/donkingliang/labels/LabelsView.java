// Stand-in for com.donkingliang.labels (LabelsView): a flow of TextView labels with click and selection listeners; its select type comes from the attribute in stubs/res/values/labels_attrs.xml.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralneno.rentinga.R;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {

    /**
     * Only NONE and MULTI are named here. Any other select type acts as single-select, and a
     * second tap on the selected label clears it. LabelsView's SINGLE_IRREVOCABLY instead keeps
     * its one label selected.
     */
    private static final int NONE = 1, MULTI = 4;

    private final int mLineMargin, mWordMargin, mSelectType;
    private final List<Object> mLabels = new ArrayList<>();
    private OnLabelClickListener mLabelClickListener;
    private OnLabelSelectChangeListener mLabelSelectChangeListener;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelsView);
        mSelectType = a.getInt(R.styleable.LabelsView_selectType, NONE);
        a.recycle();
        float dp = getResources().getDisplayMetrics().density;
        // These margins are fixed here: the stub reads only selectType from the layout, while
        // LabelsView takes lineMargin and wordMargin from its attributes.
        mLineMargin = (int) (5 * dp);
        mWordMargin = (int) (8 * dp);
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, null);
    }

    /** One label per item; its text comes from the provider (the item's string when null). */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        mLabels.clear();
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            final TextView label = new TextView(getContext());
            label.setTextSize(14);
            // A selected label shows white on the dark blue of the app's buttons; the others stay black.
            label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFFFFFFF, 0xFF000000}));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(0xFF202C56));
            label.setBackground(background);
            label.setPadding(mWordMargin / 2, mLineMargin / 2, mWordMargin / 2, mLineMargin / 2);
            label.setGravity(Gravity.CENTER);
            label.setText(provider == null ? String.valueOf(data) : provider.getLabelText(label, i, data));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLabelClick(label);
                }
            });
            mLabels.add(data);
            addView(label);
        }
        updateClickable();
    }

    /** Labels take taps only when they can be selected or someone listens, so a row around them still gets its own. */
    private void updateClickable() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(mSelectType != NONE || mLabelClickListener != null);
        }
    }

    private void onLabelClick(TextView label) {
        int position = indexOfChild(label);
        if (mSelectType != NONE) {
            if (!label.isSelected()) {
                if (mSelectType != MULTI) clearAllSelect();
                select(position, true);
            } else {
                select(position, false);
            }
        }
        if (mLabelClickListener != null) mLabelClickListener.onLabelClick(label, mLabels.get(position), position);
    }

    private void select(int position, boolean select) {
        TextView label = (TextView) getChildAt(position);
        if (label.isSelected() == select) return;
        label.setSelected(select);
        if (mLabelSelectChangeListener != null) {
            mLabelSelectChangeListener.onLabelSelectChange(label, mLabels.get(position), select, position);
        }
    }

    /** Selects these labels (a single-select view keeps only the last). */
    public void setSelects(int... positions) {
        for (int position : positions) {
            if (mSelectType != MULTI) clearAllSelect();
            select(position, true);
        }
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) select(i, false);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mLabelClickListener = listener;
        updateClickable();
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mLabelSelectChangeListener = listener;
    }

    /** Lays the labels out left to right, wrapping into lines; returns {width, height}. */
    private int[] flow(int maxWidth, boolean place) {
        int x = 0, y = 0, lineHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight + mLineMargin;
                x = 0;
                lineHeight = 0;
            }
            if (place) child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            widest = Math.max(widest, x + w);
            lineHeight = Math.max(lineHeight, h);
            x += w + mWordMargin;
        }
        return new int[]{widest, y + lineHeight};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int[] size = flow(maxWidth, false);
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
