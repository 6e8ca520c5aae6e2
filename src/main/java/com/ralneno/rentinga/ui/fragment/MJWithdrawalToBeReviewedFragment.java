/*
 * Shows the outcome of a submitted withdrawal, built from an MJWithdrawalApplyModel passed in the
 * arguments. initView maps the model's state to a status label, icon and message, and its type to
 * a payment-method name and icon; it then fills in the amount and submit time. The message has a
 * clickable contact span appended. The continue button opens the withdrawal method screen and
 * closes the host activity, and the back button only closes it. An online-service event opens a
 * confirmation popup whose dial button opens the phone dialer.
 */
package com.ralneno.rentinga.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseFragment;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MJWithdrawalApplyModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.ui.activity.MJWithdrawalMethodActivity;
import com.ralneno.rentinga.ui.xpopup.MJConfirmCustomPopup;
import com.ralneno.rentinga.utils.TimeUtils;
import com.ralneno.rentinga.views.MyClickableSpan;
import com.ralneno.rentinga.widgets.SimToolbar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @note 提现待审核
 */
public class MJWithdrawalToBeReviewedFragment extends BaseFragment {
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvStatusName)
    TextView tvStatusName;
    @BindView(R.id.ivStatusIcon)
    ImageView ivStatusIcon;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvContentSub)
    TextView tvContentSub;
    @BindView(R.id.tvPaymentMethod)
    TextView tvPaymentMethod;
    @BindView(R.id.ivPaymentMethodIcon)
    ImageView ivPaymentMethodIcon;
    @BindView(R.id.tvWithdrawalAmount)
    TextView tvWithdrawalAmount;
    @BindView(R.id.tvSubmitTime)
    TextView tvSubmitTime;

    /**
     * Null when there are no arguments or no value under the key; initView then leaves every view
     * as laid out.
     */
    private MJWithdrawalApplyModel applyModel;

    /**
     * The Bundle is expected to hold a Serializable MJWithdrawalApplyModel under the key
     * "MJWithdrawalApplyModel".
     */
    public static MJWithdrawalToBeReviewedFragment newInstance(Bundle bundle) {
        MJWithdrawalToBeReviewedFragment fragment = new MJWithdrawalToBeReviewedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_j_withdrawal_to_be_reviewed;
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // The cast throws ClassCastException if a different Serializable type is stored under
            // this key.
            applyModel = (MJWithdrawalApplyModel) mBundle.getSerializable("MJWithdrawalApplyModel");
        }
    }

    @Override
    protected int initToolBar() {
        // Sets up the toolbar by id, then casts it to SimToolbar to set the title.
        super.initToolBar(R.id.toolbar);
        SimToolbar sim_toolbar =  (SimToolbar) toolbar;
        sim_toolbar.setCusMainTitle("提现详情");
        return 0;
    }

    @Override
    public void initView() {
        if (applyModel != null) {
            // States 1, 2 and 3 give an under-review, approved and failed display, each with its
            // own icon and message. Any other value leaves the status views unchanged.
            int state = applyModel.getState();
            if (state == 1) {
                tvStatusName.setText("审核中");
                ivStatusIcon.setImageResource(R.mipmap.mj_yellow_reviewed_icon);
                initContent(tvContent,"提现金额将于1~3个工作日内到账,若未及时到账，请联系示例之家");
            }else if (state == 2) {
                tvStatusName.setText("审核通过");
                ivStatusIcon.setImageResource(R.mipmap.mj_withdrawal_successful_icon);
                initContent(tvContent,"若有问题请联系示例之家");
            }else if (state == 3) {
                tvStatusName.setText("审核失败");
                ivStatusIcon.setImageResource(R.mipmap.mj_yellow_audit_failure_icon);
                initContent(tvContent,"若有问题请联系示例之家");
            }

            // Types 1, 2 and 3 each pick one of three payment-method names and icons. Any other
            // value leaves these views blank.
            int type = applyModel.getType();
            if (type == 1) {
                tvPaymentMethod.setText("支付宝");
                ivPaymentMethodIcon.setImageResource(R.mipmap.mj_login_zfb_icon);
            }else if (type == 2){
                tvPaymentMethod.setText("微信");
                ivPaymentMethodIcon.setImageResource(R.mipmap.mj_login_wx_icon);
            }else if (type == 3){
                tvPaymentMethod.setText("银行卡");
                ivPaymentMethodIcon.setImageResource(R.mipmap.mj_yhk_withdrawal_icon);
            }

            // Appends a currency suffix to the amount, so a money value of 100 is shown as "100元".
            tvWithdrawalAmount.setText(applyModel.getMoney()+"元");
            // Formats the refund date with TimeUtils for the submit-time row.
            tvSubmitTime.setText(TimeUtils.getData2String(applyModel.getRefundDate()));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host after starting the method screen, so pressing back from it
                // does not return here.
                goToActivity(MJWithdrawalMethodActivity.class);
                getActivity().finish();
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MJWithdrawalToBeReviewedFragment.this.getActivity().finish();
            }
        });
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent event){
        // Only the online-service event code opens the popup; other codes are ignored.
        if(event.code == EventCfg.EVENT_ONLINE_SERVICE){
            showConfirmCustomPopup();
        }
    }

    /**
     * Sets the plain message first, then appends a clickable four-character label. The transparent
     * highlight colour hides the tap highlight, and LinkMovementMethod is required for taps on the
     * span to reach its click handler.
     */
    private void initContent(TextView textView,String str) {
        SpannableString mSpannableString = new SpannableString("客服人员");
        // The range 0 to 4 covers the whole four-character label.
        mSpannableString.setSpan(new MyClickableSpan("客服人员",context), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(str);
        textView.append(mSpannableString);
        textView.setHighlightColor(context.getResources().getColor(R.color.color_transparent));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showConfirmCustomPopup() {
        // The arguments are the title, the number shown, the confirm label and the cancel label.
        MJConfirmCustomPopup customPopup = new MJConfirmCustomPopup(getContext(), "客服热线", "100-0000-0000", "拨号","再想想");
        new XPopup.Builder(getContext())
                .asCustom(customPopup)
                .show();
        // The listener is set after show(); a click reaches it only if it arrives after this line
        // has run.
        customPopup.setIOnClickListener(new MJConfirmCustomPopup.onClickListener() {
            @Override
            public void showDialogListener(int index) {
                // Index 1 is the dial button; every other index does nothing.
                if(index == 1){
                    callPhone("10000000000");
                }
            }
        });
    }

    private void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:"+phone);
        intent.setData(data);
        context.startActivity(intent);
    }
}
