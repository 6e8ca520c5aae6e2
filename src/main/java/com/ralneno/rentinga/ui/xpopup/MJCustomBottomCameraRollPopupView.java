/*
 * Bottom sheet offering three ways to get a picture. A tap on photograph or album closes the popup
 * and passes the matching MJConfig.popupInquiryType value to the listener set with
 * setIOnClickListener; a tap on cancel only closes it.
 */
package com.ralneno.rentinga.ui.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.config.MJConfig;

/**
 * description: 读取设备本地相册弹窗view
 */
public class MJCustomBottomCameraRollPopupView extends BottomPopupView {

    /**
     * Optional; when null, the photograph and album taps just close the popup.
     */
    private onClickListener mOnClickListener;

    public interface onClickListener {

        /**
         * type is MJConfig.popupInquiryType.camera or .album, depending on the tapped row.
         */
        void showDialogListener(int type);
    }

    public MJCustomBottomCameraRollPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        findViewById(R.id.tvPhotograph).setOnClickListener(new OnClickListener() {//拍照
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is called right after dismiss() is requested, not after the close
                // finishes.
                if (mOnClickListener!=null) mOnClickListener.showDialogListener(MJConfig.popupInquiryType.camera);
            }
        });
        findViewById(R.id.tvAlbum).setOnClickListener(new OnClickListener() {//相册
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnClickListener!=null) mOnClickListener.showDialogListener(MJConfig.popupInquiryType.album);

            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * The handlers read this field when tapped, so it only has to be set before the user taps.
     */
    public void setIOnClickListener(onClickListener onClickListener){
        this.mOnClickListener = onClickListener;
    }


    private void initData(){

    }

    private void initView() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.mj_custom_bottom_camera_roll_screen_popup;
    }
}
