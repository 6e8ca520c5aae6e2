/*
 * Turns off swiping in a ViewPager and makes single-argument page changes jump without animation.
 */
package com.ralneno.rentinga.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    //禁止滑动
    private boolean noScroll = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            // Returning false here and from onInterceptTouchEvent means the pager neither
            // intercepts nor consumes a drag, so touches still reach its children.
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    /**
     * 重写此方法，设置去掉切换动画
     */
    @Override
    public void setCurrentItem(int item) {
        // Only this overload is forced to false; setCurrentItem(item, true) still animates.
        super.setCurrentItem(item, false);
    }
}
