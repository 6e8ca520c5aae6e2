/*
 * Bottom sheet that shows a phone number. Call dismisses it, opens the system dialer with the
 * number filled in and reports 1 to the listener. Cancel only dismisses and reports nothing.
 */
package com.ralneno.rentinga.ui.xpopup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralneno.rentinga.R;

/**
 * description: 拨打门店/管家电话弹窗, 1 拨打(打开系统拨号界面)
 */
public class MJCustomBottomPhonePopupView extends BottomPopupView {

    private String phone;

    private onClickListener mOnClickListener;

    public interface onClickListener {
        void showDialogListener(int index);
    }

    public MJCustomBottomPhonePopupView(Context context, String phone) {
        super(context);
        // Used as-is both for display and in the tel: URI.
        this.phone = phone;
    }

    public void setIOnClickListener(onClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.mj_custom_bottom_phone_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tvPhone)).setText(phone);
        findViewById(R.id.tvCall).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // ACTION_DIAL only fills in the dialer and places no call, so no call permission
                // is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // The popup's context need not be an activity, and starting an activity from a
                // non-activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                // Reported after the dialer has been started; a listener must be set or this call
                // fails.
                mOnClickListener.showDialogListener(1);
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel gives the listener no callback.
                dismiss();
            }
        });
    }
}
