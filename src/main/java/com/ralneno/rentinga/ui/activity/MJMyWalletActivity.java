/*
 * Shows the user's wallet: total, available and frozen balances, with links to withdrawal,
 * coupons, withdrawal records and a details page. The presenter loads wallet data in initData, and
 * loads it again whenever an EventBus MsgEvent reports a successful withdrawal. The eye icon flips
 * isShowBalance and tells the presenter which state to apply. Each balance has a tv and a gone
 * view, and the getters expose both to outside code.
 */
package com.ralneno.rentinga.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.config.MJFragmentPageCfg;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.presenter.MJMyWalletPresenter;
import com.ralneno.rentinga.ui.fragment.MJMainFragmentActivity;
import com.ralneno.rentinga.widgets.SimToolbar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包
 */
public class MJMyWalletActivity extends BaseActivity<MJMyWalletPresenter> implements View.OnClickListener {
    @BindView(R.id.tvTotalBalance)
    TextView tvTotalBalance;//总余额
    @BindView(R.id.goneTotalBalance)
    TextView goneTotalBalance;//总余额
    @BindView(R.id.tvAvailableBalance)
    TextView tvAvailableBalance;//可用余额
    @BindView(R.id.goneAvailableBalance)
    TextView goneAvailableBalance;//可用余额
    @BindView(R.id.tvFrozenBalance)
    TextView tvFrozenBalance;//冻结余额
    @BindView(R.id.goneFrozenBalance)
    TextView goneFrozenBalance;//冻结余额
    @BindView(R.id.tvWithdrawal)
    TextView tvWithdrawal;//提现
    @BindView(R.id.ivSee)
    ImageView ivSee;//是否显示
    @BindView(R.id.lineWithdrawalRecord)
    LinearLayout lineWithdrawalRecord;//提现记录
    @BindView(R.id.lineYhj)
    LinearLayout lineYhj;//优惠券

    /**
     * Starts true, meaning the balances are shown; each tap on ivSee flips it.
     */
    private boolean isShowBalance = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_my_wallet;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initToolBar() {
        super.initToolBar(R.id.toolbar);
        SimToolbar mToolbar = (SimToolbar) toolbar;
        mToolbar.setCusMainTitle("我的钱包");
        mToolbar.setCusLeftImg(R.mipmap.mj_back_black_icon);
        mToolbar.setCusRightText("明细");
        // The right-side "明细" area is handled in onClick, which opens the wallet details page.
        mToolbar.getCusRightRl().setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Wallet data is requested once at start; onMessageEvent repeats the request after a
        // withdrawal.
        mPresenter.reqGetWalletResult();
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvWithdrawal.setOnClickListener(this);
        ivSee.setOnClickListener(this);
        lineYhj.setOnClickListener(this);
        lineWithdrawalRecord.setOnClickListener(this);
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_rightRl) { // 明细
            Bundle bundle = new Bundle();
            // The details page is chosen by the "showPageType" value sent to
            // MJMainFragmentActivity.
            bundle.putInt("showPageType", MJFragmentPageCfg.SHOW_WALLET_DETAILS_TYPE);
            goToActivity(MJMainFragmentActivity.class, bundle);

        } else if (v.getId() == R.id.ivSee) {
            // The presenter gets the new state before the flag flips: shown becomes hidden (false)
            // and hidden becomes shown (true).
            if (isShowBalance) {
                mPresenter.showHide(false);
                isShowBalance = false;
            } else {
                mPresenter.showHide(true);
                isShowBalance = true;
            }
        } else if (v.getId() == R.id.tvWithdrawal) {
            goToActivity(MJWithdrawalMethodActivity.class);

        } else if (v.getId() == R.id.lineYhj) {
            goToActivity(MJCouponActivity.class);

        } else if (v.getId() == R.id.lineWithdrawalRecord) {
            goToActivity(MJWithdrawalRecordActivity.class);
        }
    }

    /**
     * Delivered on the main thread; any code other than EVENT_WITHDRAWAL_SUCCESS is ignored, and
     * that code reloads the wallet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent msgEvent) {
        if (msgEvent.code == EventCfg.EVENT_WITHDRAWAL_SUCCESS) {
            mPresenter.reqGetWalletResult();
        }
    }

    /**
     * Getters hand out the balance views, both the tv and gone forms, and the withdrawal button.
     */
    public TextView getTvTotalBalance() {
        return tvTotalBalance;
    }

    public TextView getGoneTotalBalance() {
        return goneTotalBalance;
    }

    public TextView getTvAvailableBalance() {
        return tvAvailableBalance;
    }

    public TextView getGoneAvailableBalance() {
        return goneAvailableBalance;
    }

    public TextView getTvFrozenBalance() {
        return tvFrozenBalance;
    }

    public TextView getGoneFrozenBalance() {
        return goneFrozenBalance;
    }

    public TextView getTvWithdrawal() {
        return tvWithdrawal;
    }
}
