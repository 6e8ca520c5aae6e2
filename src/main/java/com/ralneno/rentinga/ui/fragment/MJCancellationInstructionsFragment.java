/*
 * Shows the account-cancellation instructions inside MJCancelAccountActivity and runs the final
 * confirmation step. Tapping the confirm button opens a popup that cannot be dismissed by touching
 * outside it; choosing its confirm option starts MJVerificationCodeActivity for a result. When
 * that activity returns RESULT_OK under the cancel-account request code, the fragment calls
 * logoutSucceeded on the host activity. Both initView and onActivityResult cast getActivity() to
 * MJCancelAccountActivity, so the fragment only works when that activity hosts it.
 */
package com.ralneno.rentinga.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseFragment;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.config.MJRequestCodeCfg;
import com.ralneno.rentinga.ui.activity.MJCancelAccountActivity;
import com.ralneno.rentinga.ui.activity.MJVerificationCodeActivity;
import com.ralneno.rentinga.ui.xpopup.MJUseAppCustomPopup;

/**
 * 注销说明
 * */
public class MJCancellationInstructionsFragment extends BaseFragment {

    /**
     * Filled by MJCancellationInstructionsFragment_ViewBinding from the inflated layout; it is
     * null after unbind.
     */
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Creates the fragment with an empty arguments bundle, because it needs no input.
     */
    public static MJCancellationInstructionsFragment newInstance()
    {
        MJCancellationInstructionsFragment fragment = new MJCancellationInstructionsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_j_cancellation_instructions;
    }

    @Override
    public void initView() {
        // The cast throws ClassCastException if another activity hosts this fragment; the null
        // check covers a fragment that is not attached.
        MJCancelAccountActivity activity = (MJCancelAccountActivity) getActivity();
        if (activity != null){
            activity.hideCusRight(true);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets a title, a warning that the account and its assets cannot be
                // recovered, and the confirm and cancel button labels.
                MJUseAppCustomPopup customPopup = new MJUseAppCustomPopup(context,"注销账号确认", "注销后，您的账号将无法恢复，账号中的资产和权益将视为自动放弃，确认要注销吗？", "注销","取消");
                // Touching outside does not close the popup, so the user has to pick one of its
                // two buttons.
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .asCustom(customPopup)
                        .show();

                customPopup.setIOnClickListener(new MJUseAppCustomPopup.onClickListener() {
                    @Override
                    public void showDialogListener(int position) {
                        // Only the confirm position moves on to verification; any other position,
                        // such as cancel, does nothing here.
                        if (position == MJConfig.popupInquiryType.confirm){
                            // The request code passed here is the one onActivityResult checks
                            // before it reports success.
                            gotoAtForResult(MJVerificationCodeActivity.class,MJRequestCodeCfg.REQUEST_CANCEL_ACCOUNT_CODE);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass: a cancelled or failed verification, or a result for another
        // request, leaves this screen as it is.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == MJRequestCodeCfg.REQUEST_CANCEL_ACCOUNT_CODE){
                // getActivity() can be null if the result arrives after the fragment has been
                // detached, so the call is skipped then.
                MJCancelAccountActivity activity = (MJCancelAccountActivity) getActivity();
                if (activity != null){
                    activity.logoutSucceeded();
                }
            }
        }
    }
}
