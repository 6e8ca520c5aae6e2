/*
 * Builds a SmartRefreshLayout that carries a MyHeaderView as its first child, full width and
 * wrapped in height, added in the two-argument constructor, which the one-argument constructor
 * reaches with null attributes.
 */
package com.ralneno.rentinga.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySmartRefreshLayout extends SmartRefreshLayout {

    private MyHeaderView mHeaderView;

    public MySmartRefreshLayout(Context context) {
        this(context, null);
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //添加自定义头
        mHeaderView = new MyHeaderView(context);
        mHeaderView.setLayoutParams(layoutParams);
        addView(mHeaderView, 0);
    }
}
