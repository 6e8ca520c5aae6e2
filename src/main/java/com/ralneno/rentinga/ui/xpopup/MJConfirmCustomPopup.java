/*
 * Generic two-button confirm popup with title, message and button labels. The constructors chain
 * to the five-argument form: the content-only one fills in a title and default labels, and the
 * four-argument one uses an empty title, which hides the title view. Each button dismisses first
 * and then reports to the listener, which must be set before the popup is shown.
 */
package com.ralneno.rentinga.ui.xpopup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralneno.rentinga.R;

/**
 * description: 通用确认弹窗, 1 确定, 0 取消; 点击任一按钮后自行关闭
 */
public class MJConfirmCustomPopup extends CenterPopupView {

    private String strTitle, strContent, strConfirm, strCancel;

    private onClickListener mOnClickListener;

    public interface onClickListener {
        void showDialogListener(int type);
    }

    public MJConfirmCustomPopup(@NonNull Context context, String content) {
        // Example: new MJConfirmCustomPopup(ctx, msg) shows the title 提示 with 确定 and 取消 buttons.
        this(context, "提示", content, "确定", "取消");
    }

    public MJConfirmCustomPopup(@NonNull Context context, String content, String confirm, String cancel) {
        // The empty title makes onCreate hide the title view.
        this(context, "", content, confirm, cancel);
    }

    public MJConfirmCustomPopup(@NonNull Context context, String title, String content, String confirm, String cancel) {
        super(context);
        strTitle = title;
        strContent = content;
        strConfirm = confirm;
        strCancel = cancel;
    }

    public void setIOnClickListener(onClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.mj_custom_confirm_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(strTitle);
        // A null or empty title is gone rather than shown blank, so the message moves up.
        tvTitle.setVisibility(TextUtils.isEmpty(strTitle) ? GONE : VISIBLE);
        ((TextView) findViewById(R.id.tvContent)).setText(strContent);
        ((TextView) findViewById(R.id.tvConfirm)).setText(strConfirm);
        ((TextView) findViewById(R.id.tvCancel)).setText(strCancel);
        findViewById(R.id.tvConfirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback lets the listener show another popup right away.
                dismiss();
                mOnClickListener.showDialogListener(1);
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Cancel reports 0, not 2 as in the update popup, so listeners must not share
                // index constants.
                mOnClickListener.showDialogListener(0);
            }
        });
    }

    public void popupDismiss() {
        dismiss();
    }
}
