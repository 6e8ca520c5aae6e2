/*
 * Both touch hooks return false, so the pager neither intercepts nor consumes a touch. Gestures go
 * to the page's own views or back up to the parent.
 */
package com.ralneno.rentinga.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A step pager: pages change only through setCurrentItem, never by swiping.
 */
public class ViewPagerEx extends ViewPager {

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
