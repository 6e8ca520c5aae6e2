/*
 * Resizes a radio button's compound drawables to a fixed size. The two-argument constructor reads
 * a width and height from the MyRadioButton styleable attributes, each defaulting to
 * DisplayUtil.dip2px(25). onMeasure then applies that size to every drawable present and sets them
 * again.
 */
package com.ralneno.rentinga.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.utils.DisplayUtil;

/**
 * 自定义RadioButton修改图片大小
 */
public class MyRadioButton extends AppCompatRadioButton {

    /**
     * Sizes in pixels; the one-argument constructor leaves both at 0, which gives every drawable
     * 0×0 bounds.
     */
    private float mImg_width, mImg_height;

    public MyRadioButton(Context context) {
        super(context);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取自定义属性的图片宽高
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton);
        mImg_width = array.getDimension(R.styleable.MyRadioButton_img_radiobutton_width, DisplayUtil.dip2px(25));
        mImg_height = array.getDimension(R.styleable.MyRadioButton_img_radiobutton_height, DisplayUtil.dip2px(25));
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取图片
        Drawable left = getCompoundDrawables()[0];
        Drawable top = getCompoundDrawables()[1];
        Drawable right = getCompoundDrawables()[2];
        Drawable bottom = getCompoundDrawables()[3];

        if (left != null) {
            // setCompoundDrawables uses each drawable's current bounds as they are, so bounds must
            // be set first; the float sizes are truncated to int, so 25.6 px becomes 25.
            left.setBounds(0, 0, (int) mImg_width, (int) mImg_height);//一定要设置。
            setCompoundDrawables(left, top, right, bottom);
        }
        if (right != null) {
            right.setBounds(0, 0, (int) mImg_width, (int) mImg_height);//一定要设置。
            setCompoundDrawables(left, top, right, bottom);
        }
        if (top != null) {
            top.setBounds(0, 0, (int) mImg_width, (int) mImg_height);//一定要设置。
            setCompoundDrawables(left, top, right, bottom);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, (int) mImg_width, (int) mImg_height);//一定要设置。
            setCompoundDrawables(left, top, right, bottom);
        }
    }
}
