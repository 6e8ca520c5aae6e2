// Stand-in for com.scwang.smartrefresh.layout (SmartRefreshLayout 1.x): base of a custom refresh header; a SmartRefreshLayout child of this type is its header.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public abstract class InternalAbstract extends RelativeLayout {

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called when a refresh ends; returns how many ms the header stays before it closes. */
    public int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }

    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    /** offset: how far the header is pulled out (0 = hidden); height: the refresh threshold. */
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }
}
