/*
 * Loads the user's wallet balances through the shared wallet request handle and writes the total,
 * available and frozen amounts into the wallet screen. It also toggles those amounts between
 * visible and masked views. The progress dialog opened before the request is closed in the result
 * callback.
 */
package com.ralneno.rentinga.presenter;

import android.view.View;

import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.interf.ICommonListener;
import com.ralneno.rentinga.model.MJWalletModel;
import com.ralneno.rentinga.net.interfaceHandle.MJGetWalletHandle;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.ui.activity.MJMyWalletActivity;

public class MJMyWalletPresenter extends BasePresenter<MJMyWalletActivity> {

    // 获取钱包结果
    public void reqGetWalletResult() {
        if (null == mView) {
            return;
        }
        mView.showProgressDlg("");
        // The handle reports through a generic listener, so the payload arrives as an Object and
        // is cast to MJWalletModel only when the status is success and the payload is non-null.
        MJGetWalletHandle.getInstance().reqGetWalletApi(this, new ICommonListener() {
            @Override
            public void onResult(int status, String errMsg, Object anyObject) {
                if (null == mView) {
                    return;
                }
                // The dialog is closed before the status check, so a failed request just hides it
                // and leaves the balance views unchanged.
                mView.dismissProgressDlg();
                if (status == HttpRequestCode.SUCCESS) {
                    if (null != anyObject) {
                        MJWalletModel model = (MJWalletModel) anyObject;
                        // Appending an empty string turns each numeric amount into its text form.
                        mView.getTvTotalBalance().setText(model.getMoney() + "");
                        mView.getTvAvailableBalance().setText(model.getAvailableMoney() + "");
                        mView.getTvFrozenBalance().setText(model.getFrozenCapital() + "");
                    }
                }
            }
        });
    }

    /**
     * 隐藏或显示金额
     */
    public void showHide(boolean isShow) {
        // Each amount has a plain view and a masked twin, and exactly one of each pair is visible
        // after any call.
        if (isShow) {
            mView.getTvTotalBalance().setVisibility(View.VISIBLE);
            mView.getGoneTotalBalance().setVisibility(View.GONE);

            mView.getTvAvailableBalance().setVisibility(View.VISIBLE);
            mView.getGoneAvailableBalance().setVisibility(View.GONE);

            mView.getTvFrozenBalance().setVisibility(View.VISIBLE);
            mView.getGoneFrozenBalance().setVisibility(View.GONE);
        } else {
            mView.getTvTotalBalance().setVisibility(View.GONE);
            mView.getGoneTotalBalance().setVisibility(View.VISIBLE);

            mView.getTvAvailableBalance().setVisibility(View.GONE);
            mView.getGoneAvailableBalance().setVisibility(View.VISIBLE);

            mView.getTvFrozenBalance().setVisibility(View.GONE);
            mView.getGoneFrozenBalance().setVisibility(View.VISIBLE);
        }
    }
}
