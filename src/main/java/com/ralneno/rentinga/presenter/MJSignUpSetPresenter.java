/*
 * Drives the three-step signing-flow screen. reqOrderUpdateState changes the order's state on the
 * server; on success it advances the view's step and sets an activity result carrying the order id
 * and state. stepNumBer styles the step indicator, highlighting the current step, marking earlier
 * steps done and setting the action button's label. setSpeed uses reflection to slow the
 * ViewPager's page changes. showMJConfirmCustomPopup asks for confirmation before finishing the
 * activity mid-flow.
 */
package com.ralneno.rentinga.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.signUpShepFragment.MJSignUpStepActivity;
import com.ralneno.rentinga.ui.xpopup.MJConfirmCustomPopup;
import com.ralneno.rentinga.views.FixedSpeedScroller;

import java.lang.reflect.Field;

public class MJSignUpSetPresenter extends BasePresenter<MJSignUpStepActivity> {

    /**
     * Keeps the last leave-confirmation popup so that a repeated call can dismiss it before
     * showing a new one.
     */
    private MJConfirmCustomPopup customPopup=null;

    /**
     * 请求改变订单状态，成功后更新步骤
     * @param step 当前步骤
     * @param state 订单状态
     */
    public void reqOrderUpdateState(int orderId,int state,int step){
        // Only orderId and state go into the path, e.g. order 8 with state 2 gives the base path
        // plus "8/2"; step is not sent and is only handed back to the view on success.
        OkGoUtil.getInstance().get(ApiConfig.mj_update_order_state_api+orderId+"/"+state, this, new MJCallback<ResponseModel<String>>() {
            @Override
            public void onSuccess(Response<ResponseModel<String>> response) {
                if (mView==null){
                    return;
                }
                if (response.body().status==HttpRequestCode.SUCCESS){
                    mView.updateOrderStateSuccess(step);
                    // The result intent carries the "orderId" and "state" extras, so the calling
                    // screen receives the new state with RESULT_OK when this activity finishes.
                    mView.setResult(Activity.RESULT_OK,new Intent().putExtra("orderId",orderId).putExtra("state",state));
                }else if(!TextUtils.isEmpty(response.body().message)){
                    mView.showToast(response.body().message);
                }
            }

            @Override
            public void onError(Response<ResponseModel<String>> response) {
                super.onError(response);
                if (mView==null){
                    return;
                }
                // The loading state is cleared here on error and again in onFinish.
                mView.isLoading(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mView==null){
                    return;
                }
                mView.isLoading(false);
            }
        });
    }

    /**
     * Step 1 is only highlighted; step 2 also marks step 1 done; step 3 marks steps 1 and 2 done.
     * Any other value styles nothing.
     */
    public void stepNumBer(int step){
        stepLightUp(step);
        if (step==2){
            stepIsOK(1);
        }else if (step==3){
            stepIsOK(1);
            stepIsOK(2);
        }
    }

    /**
     * 步骤高亮
     * @param step
     */
    private void stepLightUp(int step){
        // Each branch turns that step's background and name white and sets the button text; steps
        // outside 1–3 change nothing.
        if (step==1){
            mView.getIvImageBg1().setImageResource(R.color.color_white);
            mView.getTvShepName1().setTextColor(mView.getContext().getResources().getColor(R.color.color_white));
            mView.getBtnName().setText("下一步");
        }else if (step==2){
            mView.getIvImageBg2().setImageResource(R.color.color_white);
            mView.getTvShepName2().setTextColor(mView.getContext().getResources().getColor(R.color.color_white));
            mView.getBtnName().setText("我已阅读,确认合同");
        }else if (step==3){
            mView.getIvImageBg3().setImageResource(R.color.color_white);
            mView.getTvShepName3().setTextColor(mView.getContext().getResources().getColor(R.color.color_white));
            mView.getBtnName().setText("确认支付");
        }
    }

    /**
     * 步骤完成
     * @param step
     */
    private void stepIsOK(int step){
        // Only steps 1 and 2 have a done state: the number is hidden, the tick is shown and the
        // line after the step turns white.
        if (step==1){
            mView.getIvImageBg1().setImageResource(R.color.color_white);
            mView.getTvShepName1().setTextColor(mView.getResources().getColor(R.color.color_white));
            mView.getTvShepNumBer1().setVisibility(View.GONE);
            mView.getIvImageOk1().setVisibility(View.VISIBLE);
            mView.getStepLine1().setBackgroundResource(R.color.color_white);
        }else if (step==2){
            mView.getIvImageBg2().setImageResource(R.color.color_white);
            mView.getTvShepName2().setTextColor(mView.getContext().getResources().getColor(R.color.color_white));
            mView.getTvShepNumBer2().setVisibility(View.GONE);
            mView.getIvImageOk2().setVisibility(View.VISIBLE);
            mView.getStepLine2().setBackgroundResource(R.color.color_white);
        }
    }

    /**
     * 设置滚动速度
     * @param viewPager
     */
    public void setSpeed(ViewPager viewPager){
        try {
            // Replaces ViewPager's private "mScroller" field by reflection. If the class or field
            // cannot be found or set, the exception is printed and the default scroller stays.
            Class<?> clazz = Class.forName("androidx.viewpager.widget.ViewPager");
            Field field = clazz.getDeclaredField("mScroller");
            FixedSpeedScroller scroller = new FixedSpeedScroller(mView.getContext(),
                    new LinearOutSlowInInterpolator());
            // 设置滑动时间为550毫秒
            scroller.setmDuration(550);
            // Required because the field is not accessible from outside ViewPager; without it,
            // set() throws and the speed stays unchanged.
            field.setAccessible(true);
            field.set(viewPager,scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMJConfirmCustomPopup(){
        // Dismisses the earlier popup first, so two leave prompts never stack.
        if (customPopup!=null){
            customPopup.popupDismiss();
        }
        customPopup=new MJConfirmCustomPopup(mView.getContext(),"提示",
                "亲~签约流程尚未执行完毕,确认离开吗？如流程中断,可在 [个人中心-我的订单] 内继续完成.","去意已决","再想想");
        new XPopup.Builder(mView.getContext()).asCustom(customPopup).show();
        customPopup.setIOnClickListener(new MJConfirmCustomPopup.onClickListener() {
            @Override
            public void showDialogListener(int numberType) {
                // Only code 1 finishes the activity; any other code leaves the user in the signing
                // flow.
                if (numberType==1){
                    mView.finish();
                }
            }
        });
    }
}
