/*
 * Backs the withdrawal form screen. reqGetWalletResult loads the wallet and pushes the available
 * balance into the activity, showing the withdraw-all control only when the balance is above zero.
 * reqWithdrawalApplicationResult sends the entered name, account, amount and type for the
 * logged-in user. When a result object comes back, it opens the withdrawal-status page, closes the
 * method-selection screen and this one, and broadcasts a success event over EventBus.
 */
package com.ralneno.rentinga.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.config.MJFragmentPageCfg;
import com.ralneno.rentinga.interf.ICommonListener;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJWalletModel;
import com.ralneno.rentinga.model.MJWithdrawalApplyModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.net.interfaceHandle.MJGetWalletHandle;
import com.ralneno.rentinga.net.interfaceHandle.MJSubmitWithdrawalApplicationHandle;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.ui.AppManager;
import com.ralneno.rentinga.ui.activity.MJWithdrawalAccountDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJWithdrawalMethodActivity;
import com.ralneno.rentinga.ui.fragment.MJMainFragmentActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;

import org.greenrobot.eventbus.EventBus;

public class MJWithdrawalAccountDetailsPresenter extends BasePresenter<MJWithdrawalAccountDetailsActivity> {

    /**
     * 获取钱包信息
     */
    public void reqGetWalletResult() {
        if (mView == null) {
            return;
        }
        mView.showProgressDlg("");
        MJGetWalletHandle.getInstance().reqGetWalletApi(this, new ICommonListener() {
            @Override
            public void onResult(int status, String message, Object result) {
                // The activity may be gone by the time the response arrives, so each callback
                // rechecks mView before touching it.
                if (mView == null) {
                    return;
                }
                mView.dismissProgressDlg();
                // The dialog is closed before the status check, so a failed request only hides the
                // dialog and leaves the amount text as it was.
                if (status == HttpRequestCode.SUCCESS) {
                    if (result != null) {
                        MJWalletModel walletModel = (MJWalletModel) result;
                        mView.getTvAvailableAmount().setText("当前可提现金额:" + walletModel.getAvailableMoney());
                        // The numeric amount is handed to the activity separately from the
                        // formatted label above.
                        mView.setAvailableAmount(walletModel.getAvailableMoney());
                        // The test is strictly greater than zero, so a balance of exactly 0.0
                        // hides the withdraw-all control.
                        if (walletModel.getAvailableMoney() > 0.0) {
                            mView.getTvAllWithdrawal().setVisibility(View.VISIBLE);
                        } else {
                            mView.getTvAllWithdrawal().setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * 申请提现
     *
     * @param type 账户提现类型
     * @param fullName 姓名
     * @param address 提现账户
     * @param amount 提现金额
     */
    public void reqWithdrawalApplicationResult(int type, String fullName, String address, double amount) {
        if (mView == null) {
            return;
        }
        MJUserDataModel dataModel = MJLoginHelper.getInstance().getUser();
        // Only a user with a positive id continues; otherwise the method returns before the dialog
        // is shown, so nothing visible happens.
        if (dataModel != null && dataModel.getUserId() > 0) {
        } else {
            return;
        }
        mView.showProgressDlg("");
        MJWithdrawalApplyModel applyModel = new MJWithdrawalApplyModel();
        applyModel.setType(type);
        applyModel.setFullName(fullName);
        applyModel.setAccount(address);
        applyModel.setMoney(amount);
        applyModel.setUserId(dataModel.getUserId());
        MJSubmitWithdrawalApplicationHandle.getInstance().reqWithdrawalApplicationApi(this, applyModel, new ICommonListener() {
            @Override
            public void onResult(int status, String message, Object result) {
                if (mView == null) {
                    return;
                }
                mView.dismissProgressDlg();
                // Navigation here depends only on the result being non-null; the status code is
                // not consulted.
                if (result != null) {
                    MJWithdrawalApplyModel applyModel = ((MJWithdrawalApplyModel) result);
                    Bundle bundle = new Bundle();
                    // The target activity receives the page type and the returned application
                    // under these two keys.
                    bundle.putInt("showPageType", MJFragmentPageCfg.SHOW_WITHDRAWAL_STATUS_TYPE);
                    bundle.putSerializable("MJWithdrawalApplyModel", applyModel);
                    Intent intent = new Intent(mView, MJMainFragmentActivity.class);
                    intent.putExtras(bundle);
                    mView.startActivity(intent);
                    // The status page is started first, then the method-selection screen is
                    // closed, the success event is posted, and this activity finishes last.
                    AppManager.getInstance().finishActivity(MJWithdrawalMethodActivity.class);
                    EventBus.getDefault().post(new MsgEvent<String>(EventCfg.EVENT_WITHDRAWAL_SUCCESS, ""));
                    mView.finish();
                }
            }
        });
    }
}
