// Stand-in for com.donkingliang.labels (LabelsView): a flow of TextView labels with click and selection listeners; styled by the attributes in stubs/res/values/labels_attrs.xml.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralneno.rentinga.R;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {

    private static final int NONE = 1, SINGLE = 2, SINGLE_IRREVOCABLY = 3, MULTI = 4;

    private final ColorStateList mTextColor;
    private final float mTextSize;
    private final Drawable mLabelBg;
    private final int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom, mLineMargin, mWordMargin, mSelectType;
    private final List<Object> mLabels = new ArrayList<>();
    private OnLabelClickListener mLabelClickListener;
    private OnLabelSelectChangeListener mLabelSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelsView);
        ColorStateList color = a.getColorStateList(R.styleable.LabelsView_labelTextColor);
        mTextColor = color != null ? color : ColorStateList.valueOf(0xFF000000);
        mTextSize = a.getDimension(R.styleable.LabelsView_labelTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mLabelBg = a.getDrawable(R.styleable.LabelsView_labelBackground);
        mPaddingLeft = a.getDimensionPixelOffset(R.styleable.LabelsView_labelTextPaddingLeft, 0);
        mPaddingTop = a.getDimensionPixelOffset(R.styleable.LabelsView_labelTextPaddingTop, 0);
        mPaddingRight = a.getDimensionPixelOffset(R.styleable.LabelsView_labelTextPaddingRight, 0);
        mPaddingBottom = a.getDimensionPixelOffset(R.styleable.LabelsView_labelTextPaddingBottom, 0);
        float dp = getResources().getDisplayMetrics().density;
        mLineMargin = a.getDimensionPixelOffset(R.styleable.LabelsView_lineMargin, (int) (5 * dp));
        mWordMargin = a.getDimensionPixelOffset(R.styleable.LabelsView_wordMargin, (int) (8 * dp));
        mSelectType = a.getInt(R.styleable.LabelsView_selectType, NONE);
        a.recycle();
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
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            label.setTextColor(mTextColor);
            label.setGravity(Gravity.CENTER);
            label.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
            if (mLabelBg != null) label.setBackground(mLabelBg.getConstantState().newDrawable().mutate());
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
            } else if (mSelectType != SINGLE_IRREVOCABLY) {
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

    /** Selects these labels (a single-select view keeps only the last); nothing when labels can't be selected. */
    public void setSelects(int... positions) {
        if (mSelectType == NONE) return;
        for (int position : positions) {
            if (position < 0 || position >= getChildCount()) continue;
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
