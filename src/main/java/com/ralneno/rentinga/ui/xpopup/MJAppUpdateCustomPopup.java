/*
 * Update popup driven by an MJAppUpdateModel: confirm reports 1 and leaves the popup open, and
 * cancel dismisses it and then reports 2. Type 1 hides the cancel button, so the user cannot step
 * past the update.
 */
package com.ralneno.rentinga.ui.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJAppUpdateModel;

/**
 * description: 版本更新弹窗, 1 立即更新(由调用方关闭), 2 以后再说; type 为 1 时强制更新, 不显示取消
 */
public class MJAppUpdateCustomPopup extends CenterPopupView {

    private MJAppUpdateModel updateModel;

    private onClickListener mOnClickListener;

    public interface onClickListener {
        void showDialogListener(int Index);
    }

    public MJAppUpdateCustomPopup(@NonNull Context context, MJAppUpdateModel updateModel) {
        super(context);
        // Must not be null, since onCreate reads its type.
        this.updateModel = updateModel;
    }

    public void setIOnClickListener(onClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.mj_app_update_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvCancel = findViewById(R.id.tvCancel);
        tvCancel.setVisibility(updateModel.getType() == 1 ? GONE : VISIBLE);
        // Confirm does not dismiss, so the caller closes the popup through popupDismiss once it is
        // done.
        findViewById(R.id.tvConfirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.showDialogListener(1);
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener is called, so the listener can open
                // other UI.
                dismiss();
                mOnClickListener.showDialogListener(2);
            }
        });
    }

    /**
     * Lets the caller close the popup after a confirm, since confirm leaves it open.
     */
    public void popupDismiss() {
        dismiss();
    }
}
