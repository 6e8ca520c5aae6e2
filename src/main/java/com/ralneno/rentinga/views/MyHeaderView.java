/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout. The constructor inflates a layout into
 * the header and keeps its refresh image. onStateChanged starts spinning that image when pulling
 * down begins, and onMoving clears the spin once the header offset returns to 0. onFinish holds
 * the finished header in place for a short fixed time. The refresh image is the only state these
 * callbacks share.
 */
package com.ralneno.rentinga.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.ralneno.rentinga.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class MyHeaderView extends InternalAbstract {

    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新成功";
    public static String REFRESH_HEADER_FAILED = "刷新失败";

    private ImageView ivRefreshImage;

    public MyHeaderView(Context context) {
        this(context, null);
    }

    public MyHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this view passed as root, the layout is attached to the header, and the returned
        // view is the header itself, so findViewById finds the image inside it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.mj_head_smart_refresh_layout, this);
        ivRefreshImage = inflate.findViewById(R.id.ivRefreshImage);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        // 500 goes back to the refresh layout as the milliseconds the finished header stays before
        // it retracts.
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only PullDownToRefresh is handled; every other state leaves a running spin alone.
        switch (newState) {
            case PullDownToRefresh://开始下拉
                startAnimation(ivRefreshImage, true);
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        // Offset 0 means the header has fully retracted, so the spin stops here rather than on a
        // state change.
        if (offset == 0) {
            startAnimation(ivRefreshImage, false);
        }
    }

    /*开启/停止loading动画*/
    protected void startAnimation(View view, boolean isStart) {
        if (isStart) {
            AnimationSet animationSet = new AnimationSet(false);

            Animation rotate = new RotateAnimation(
                    0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1200);
            rotate.setInterpolator(new LinearInterpolator());
            // 10000 repeats of 1200 ms keep it turning for over three hours, so in practice it
            // ends through clearAnimation.
            rotate.setRepeatCount(10000);
            rotate.setFillAfter(true);
            animationSet.addAnimation(rotate);

            view.startAnimation(animationSet);
        } else {
            view.clearAnimation();
        }
    }

}
