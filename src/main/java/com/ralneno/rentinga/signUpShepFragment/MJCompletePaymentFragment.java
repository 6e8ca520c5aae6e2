/*
 * Payment step of the sign-up flow. It shows the order total and a list of payment channels, runs
 * a countdown, and starts an Alipay or WeChat payment for the order taken from the host
 * MJSignUpStepActivity. A tap on the channel list sets currentSelect. confirmPay then builds an
 * MJPayModel and asks the presenter for signing data, and getSignData or getWxPayData takes that
 * result to the matching payment screen. The outcome comes back as a MsgEvent over EventBus; on
 * success, as on countdown expiry, the fragment sets a result on the host with the order id and a
 * state code, then finishes it.
 */
package com.ralneno.rentinga.signUpShepFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJPaymentChannelsAdapter;
import com.ralneno.rentinga.alypay.AlyPayUtils;
import com.ralneno.rentinga.base.BaseLazyFragment;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.model.MJOrderModel;
import com.ralneno.rentinga.model.MJPayModel;
import com.ralneno.rentinga.model.MJPaymentChannelsModel;
import com.ralneno.rentinga.model.MJWXPayModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.presenter.MJCompletePaymentPresenter;
import com.ralneno.rentinga.ui.activity.MJPaymentSuccessfulActivity;
import com.ralneno.rentinga.utils.DateConvert;
import com.ralneno.rentinga.wxapi.PayActivity;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>完成支付</p>
 */
public class MJCompletePaymentFragment extends BaseLazyFragment<MJCompletePaymentPresenter> {
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.mCountdownView)
    CountdownView countdownView;
    @BindView(R.id.payRecyclerView)
    RecyclerView payRecyclerView;
    /**
     * Built in initView and used by initListener, so initView must run before initListener.
     */
    private MJPaymentChannelsAdapter channelsAdapter;
    //订单
    private MJOrderModel orderModel=null;
    //当前是否支付宝 1:支付宝 2:微信
    private int currentSelect = 2;

    /**
     * The arguments bundle stays empty; the order comes from the host activity instead.
     */
    public static MJCompletePaymentFragment newInstance() {
        MJCompletePaymentFragment fragment = new MJCompletePaymentFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        // The cast assumes the host is MJSignUpStepActivity; any other host throws
        // ClassCastException. When no activity is attached, orderModel stays null.
        MJSignUpStepActivity activity = (MJSignUpStepActivity) getActivity();
        if (activity != null) {
            this.orderModel = activity.getOrderModel();
        }
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    /******************************   继承    **************************************/
    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_j_complete_payment;
    }

    /**
     * The adapter reads its rows from mPresenter.getList(), so the presenter must exist before
     * this runs.
     */
    @Override
    public void initView() {
        //布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        //配置布局管理器
        payRecyclerView.setLayoutManager(linearLayoutManager);
        //adapter实例化
        channelsAdapter = new MJPaymentChannelsAdapter(R.layout.mj_item_pay_channels_layout, mPresenter.getList());
        //设置mAdapter
        payRecyclerView.setAdapter(channelsAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        if(orderModel!=null){
            // Appending to an empty string turns the numeric total into text; without an order the
            // label keeps its layout text.
            tvTotalPrice.setText(orderModel.getTotalPrice()+"");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        channelsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter updates the selection first, so isSelect shows the state after this
                // tap. A tap on the WeChat row picks WeChat (2) only if that row now reports
                // selected, otherwise Alipay (1). A tap on any other row picks Alipay. Before any
                // tap currentSelect is 2, so WeChat is the default.
                MJPaymentChannelsModel model = (MJPaymentChannelsModel) adapter.getData().get(position);
                channelsAdapter.updateSelectedStatus(model);
                if (model.getName().equals("微信支付")) {
                    if (model.isSelect()) {
                        currentSelect = 2; // 微信
                    } else {
                        currentSelect = 1; // 支付宝
                    }
                } else {
                    currentSelect = 1;  // 支付宝
                }
            }
        });

        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // State 20 tells the caller the payment timed out, where the success path uses 10;
                // the order id lets the caller match the result to its order.
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("orderId", orderModel.getId()).putExtra("state", 20));
                showToast("支付超时");
                getActivity().finish();
            }
        });
    }

    @Override
    //加载首次
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        MJSignUpStepActivity activity=(MJSignUpStepActivity)getActivity();
        if(activity!=null){
            // A positive deadline is compared with the current time in seconds: the millisecond
            // value from dateToLong is divided by 1000, so 1,700,000,000,000 ms becomes
            // 1,700,000,000 s. If dateToLong returns zero or less, no countdown starts.
            long outOfTime = activity.getOutOfTime();
            if(outOfTime>0){
                long dateToLong = DateConvert.dateToLong(Calendar.getInstance().getTime());
                if(dateToLong>0){
                    long currentTime=dateToLong/1000L;
                    long countdownTime=mPresenter.calDateDifferent(outOfTime,currentTime);
                    countdownView.start(countdownTime);
                }
            }else{
                // With no deadline from the host, the countdown length is what the presenter
                // computes for this fixed pair of values.
                long countdownTime=mPresenter.calDateDifferent(1599206000L,1599204200L);
                countdownView.start(countdownTime);
            }
        }
    }


    /******************************   业务    **************************************/
    /**
     * 确认支付
     */
    public void confirmPay() {
        // Only 1 means Alipay; any other value, including the default 2, takes the WeChat branch.
        // Nothing is sent when there is no order.
        if (currentSelect == 1) {
            if(orderModel!=null){
                //支付宝
                MJPayModel payModel=new MJPayModel();
                payModel.setOut_trade_no(orderModel.getOrderNo());
                // Deposit orders get the deposit subject; every other category gets the rent
                // subject.
                if(orderModel.getOrderCategory()==MJConfig.orderCategory.depositPaymentOrder){
                    payModel.setSubject("租房定金");
                }else{
                    payModel.setSubject("租房租金");
                }
                payModel.setTotal_amount(orderModel.getTotalPrice()+"");
                mPresenter.reqAliPaySignApi(payModel);
            }
        } else {
            //微信
            if(orderModel!=null){
                MJPayModel payModel=new MJPayModel();
                // Only the WeChat request carries a body; its other fields are the same as in the
                // Alipay request.
                payModel.setBody("MOJO");
                payModel.setOut_trade_no(orderModel.getOrderNo());
                if(orderModel.getOrderCategory()==MJConfig.orderCategory.depositPaymentOrder){
                    payModel.setSubject("租房定金");
                }else{
                    payModel.setSubject("租房租金");
                }
                payModel.setTotal_amount(orderModel.getTotalPrice()+"");
                mPresenter.reqWxSignApi(payModel);
            }
        }
    }

    //支付宝获取签名
    public void getSignData(String signData) {
        // A null or empty signature shows a retry toast instead of opening Alipay. The launch uses
        // the activity reference inherited from the base fragment.
        if (!TextUtils.isEmpty(signData)) {
            new AlyPayUtils().startPay(activity, signData);
        } else {
            showToast("支付失败,请重新支付");
        }
    }

    /**
     * 微信支付
     */
    public void getWxPayData(MJWXPayModel wxPayModel) {
        // Each MJWXPayModel field goes into the bundle under its own key, with the pay signature
        // stored as mSign, and PayActivity is opened with that bundle.
        Bundle bundle = new Bundle();
        bundle.putString("mAppId", wxPayModel.getAppId());
        bundle.putString("mPartnerId", wxPayModel.getPartnerId());
        bundle.putString("mPrepayId", wxPayModel.getPrepayId());
        bundle.putString("mNonceStr", wxPayModel.getNonceStr());
        bundle.putString("mTimeStamp", wxPayModel.getTimeStamp());
        bundle.putString("mSign", wxPayModel.getPaysign());

        goToActivity(PayActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent event) {
        // Delivered on the main thread because it touches the views and the host activity; codes
        // other than pay success and pay fail are ignored.
        switch (event.code) {
            //支付成功
            case EventCfg.EVENT_PAY_SUCCESS:
                // Success is handled only while an order exists and the fragment is attached. The
                // result is set before finish, so the caller gets state 10 and the order id. The
                // success screen receives the order as a Serializable extra, and the fade
                // transition is applied right after finish.
                if (orderModel != null && getActivity()!=null) {
                    getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("orderId", orderModel.getId()).putExtra("state", 10));
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("orderModel",orderModel);
                    goToActivity(MJPaymentSuccessfulActivity.class,bundle);
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                }
                break;
            //取消支付
            case EventCfg.EVENT_PAY_FAIL:
                showToast("支付取消");
                break;
        }
    }

    public void closeLoading() {
        // Asks the host activity to hide its loading indicator; does nothing when the fragment is
        // detached.
        MJSignUpStepActivity activity=(MJSignUpStepActivity)getActivity();
        if(activity!=null){
            activity.isLoading(false);
        }
    }
}
