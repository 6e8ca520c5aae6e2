/*
 * Shows a bottom-sliding popup with three share rows and reports which row was tapped as a number
 * to a listener the caller supplies. onCreate inflates the layout from getImplLayoutId, then looks
 * up the rows in initView and attaches click handlers in initListener. Each tap closes the popup
 * first and then passes 0, 1 or 2 to the listener.
 */
package com.ralneno.rentinga.ui.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.ralneno.rentinga.R;

public class MJShareCustomPopup extends BottomPopupView {

    private LinearLayout line_wx_share,line_pyq_share,line_fz_share;

    /**
     * May stay null; taps then only close the popup. It is read when a tap happens, so it can be
     * set any time before the user taps.
     */
    private onClickListener mOnClickListener;

    public void setIOnClickListener(onClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public MJShareCustomPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.mj_share_popup_layout;
    }


    /**
     * initView has to run before initListener, because the click handlers are attached to the
     * views that initView finds.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initData();
        initListener();
    }

    private void initView() {
        line_wx_share = findViewById(R.id.line_wx_share);
        line_pyq_share = findViewById(R.id.line_pyq_share);
        line_fz_share = findViewById(R.id.line_fz_share);
    }
    private void initListener() {
        // Rows map to fixed indexes: line_wx_share gives 0, line_pyq_share gives 1 and
        // line_fz_share gives 2. Callers branch on these numbers, so renumbering a row changes
        // what the caller does.
        line_wx_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.showDialogListener(0);
                }
            }
        });
        line_pyq_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.showDialogListener(1);
                }
            }
        });
        line_fz_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.showDialogListener(2);
                }
            }
        });
    }

    private void initData() {

    }

    public void popupDismiss(){
        dismiss();
    }

    /**
     * The max size and animator overrides return the BottomPopupView defaults unchanged.
     */
    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    /**
     * The index received is always 0, 1 or 2 from this popup.
     */
    public interface onClickListener {
        void showDialogListener(int Index);
    }

}
