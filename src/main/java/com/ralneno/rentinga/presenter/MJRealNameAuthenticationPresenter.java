/*
 * Supports the identity verification screen with two view helpers. One changes the ViewPager's
 * page animation by swapping its internal scroller. The other asks the user to confirm before
 * leaving an unfinished verification. Both take their context from the attached view, so mView
 * must be set when they are called.
 */
package com.ralneno.rentinga.presenter;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.XPopup;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.realNameAuthentication.MJRealNameAuthenticationActivity;
import com.ralneno.rentinga.ui.xpopup.MJConfirmCustomPopup;
import com.ralneno.rentinga.views.FixedSpeedScroller;

import java.lang.reflect.Field;

/**
 * 身份认证
 */
public class MJRealNameAuthenticationPresenter extends BasePresenter<MJRealNameAuthenticationActivity> {
    public MJRealNameAuthenticationPresenter() {
    }

    /**
     * 增加滑动动画效果
     */
    public void setSpeed(ViewPager mViewPager) {
        // Reflection replaces ViewPager's private mScroller with a FixedSpeedScroller that runs
        // for 550 ms on a LinearOutSlowIn curve. If the field cannot be found or set, the error is
        // printed and the pager keeps its default scroller.
        try {
            Class<?> viewpage = Class.forName("androidx.viewpager.widget.ViewPager");
            Field scroll = viewpage.getDeclaredField("mScroller");
            //实例化出你自定义的scroller
            FixedSpeedScroller scroller = new FixedSpeedScroller(mView.getContext(), new LinearOutSlowInInterpolator());
            //设置速度
            scroller.setmDuration(550);
            scroll.setAccessible(true);
            //将自定义的scroller设置到viewpage中
            scroll.set(mViewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
//自定义弹框对象
    private MJConfirmCustomPopup customPopup = null;
    /**
     * 显示二次确认对话框
     */
    public void showMJConfirmCustomPopup() {
        // Any earlier popup is dismissed first so repeated calls do not stack dialogs; customPopup
        // holds the latest one.
        if (customPopup != null) {
            customPopup.popupDismiss();
        }
        customPopup = new MJConfirmCustomPopup(mView.getContext(),"提示","亲~实名认证流程未完成,离开页面需重新上传,确认离开吗？","去意已决","再想想");

        new XPopup.Builder(mView.getContext())
                .asCustom(customPopup)
                .show();
        customPopup.setIOnClickListener(new MJConfirmCustomPopup.onClickListener() {
            @Override
            public void showDialogListener(int type) {
                // Only type 1 finishes the activity; any other value leaves the screen open.
                if (type == 1) {
                    mView.finish();
                }
            }
        });
    }
}
