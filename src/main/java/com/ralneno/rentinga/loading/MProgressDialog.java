/*
 * Shows and hides one shared full-screen loading dialog whose Dialog, views, Context and config
 * are all static fields. showProgress dismisses any current dialog and stores the new config. It
 * then builds a fresh Dialog through initDialog, which styles it in configView, and finally sets
 * the label text and shows it. dismissProgress closes a showing dialog, calls the config's dismiss
 * listener and clears the view references. Since the state is static, at most one dialog exists at
 * a time, and its view calls belong on the UI thread.
 */
package com.ralneno.rentinga.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.utils.DisplayUtil;

import java.lang.ref.WeakReference;

/**
 * 自定义进度条Dialog
 */
public class MProgressDialog {

    /**
     * The last Activity passed to initDialog, held as a strong reference. It is also the tag used
     * to cancel OkGo requests.
     */
    private static Context context;
    private static Dialog mDialog;
    private static MProgressWheel progress_wheel;
    private static TextView tv_show;
    private static LinearLayout dialog_window_background;
    private static RelativeLayout dialog_view_bg;

    /**
     * Style and behavior for the dialog being built. If it is null, initDialog builds a default
     * config.
     */
    private static MDialogConfig mDialogConfig;

    /**
     * activityContext must be an Activity. Its display metrics size the dialog, and
     * dismissProgress later casts the stored context to Activity.
     */
    private static void initDialog(Context activityContext) {
       context = activityContext;
        View view = LayoutInflater.from(context).inflate(R.layout.hw_progress_dialog_layout, null);
        mDialog = new Dialog(context, R.style.MNCustomDialog);
        // These defaults are overwritten by configView from the config a few lines below.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(view);

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int WindowWidth = dm.widthPixels;
        int WindowHeight = dm.heightPixels;
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.width = WindowWidth;
        layoutParams.height = WindowHeight;
        mDialog.getWindow().setAttributes(layoutParams);

        dialog_window_background = view.findViewById(R.id.dialog_window_background);
        dialog_view_bg = view.findViewById(R.id.dialog_view_bg);
        progress_wheel = view.findViewById(R.id.progress_wheel);
        tv_show = view.findViewById(R.id.tv_show);
        // The wheel starts spinning as soon as it is found, before configView applies its colors
        // and widths.
        progress_wheel.spin();

        if (mDialogConfig == null) {
            mDialogConfig = new MDialogConfig.Builder().build();
        }
        configView(context);

        // When the config allows cancelling, a back press or outside touch cancels OkGo requests
        // tagged with the same Context, so those loads end with the dialog.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(context);
            }
        });
    }

    private static void configView(Context context) {
        mDialog.setCancelable(mDialogConfig.isCancelable);
        mDialog.setCanceledOnTouchOutside(mDialogConfig.canceledOnTouchOutside);

        dialog_window_background.setBackgroundColor(mDialogConfig.backgroundWindowColor);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(mDialogConfig.backgroundViewColor);
        // Stroke width, corner radius and bar width are in dp and converted to px.
        // progressRimWidth is passed unconverted.
        gradientDrawable.setStroke(DisplayUtil.dip2px(mDialogConfig.strokeWidth), mDialogConfig.strokeColor);
        gradientDrawable.setCornerRadius(DisplayUtil.dip2px(mDialogConfig.cornerRadius));
        dialog_view_bg.setBackground(gradientDrawable);

        progress_wheel.setBarColor(mDialogConfig.progressColor);
        progress_wheel.setBarWidth(DisplayUtil.dip2px(mDialogConfig.progressWidth));
        progress_wheel.setRimColor(mDialogConfig.progressRimColor);
        progress_wheel.setRimWidth(mDialogConfig.progressRimWidth);

        tv_show.setTextColor(mDialogConfig.textColor);
    }

    public static void showProgress(Context context) {
        // Uses a fixed default label and no config, so initDialog falls back to defaults.
        showProgress(context, "\u52a0\u8f7d\u4e2d");
    }

    public static void showProgress(Context context, String showText) {
        WeakReference<Context> weakReference = new WeakReference<>(context);
        showProgress(weakReference.get(), showText, null);
    }

    public static void showProgress(Context context, MDialogConfig dialogConfig) {
        showProgress(context, "\u52a0\u8f7d\u4e2d", dialogConfig);
    }

    /**
     * @param showText     需要显示的信息
     * @param dialogConfig 配置对象
     */
    public static void showProgress(Context context, String showText, MDialogConfig dialogConfig) {

        WeakReference<Context> weakReference = new WeakReference<>(context);
        // Any dialog still showing is dismissed before the new one is built with this config.
        dismissProgress();
        // Assigned after dismissProgress, which nulls mDialogConfig, so this config is the one
        // initDialog sees.
        mDialogConfig = dialogConfig;
        initDialog(weakReference.get());
        // A null or empty text hides the label instead of leaving an empty line.
        if (mDialog != null && tv_show != null) {
            if (TextUtils.isEmpty(showText)) {
                tv_show.setVisibility(View.GONE);
            } else {
                tv_show.setVisibility(View.VISIBLE);
                tv_show.setText(showText);
            }
            mDialog.show();
        }
    }

    /**
     * 关闭对话框
     */
    public static void dismissProgress() {
        // Before any showProgress call, context is null and activity is null. A null mDialog stops
        // the check before isFinishing is called. If the Activity is finishing, nothing is
        // dismissed and the fields stay set.
        Activity activity = (Activity) context;
        if (mDialog != null && mDialog.isShowing() && !activity.isFinishing()) {
            mDialog.dismiss();
            // The listener fires only when this call actually dismisses a showing dialog.
            if(mDialogConfig!=null && mDialogConfig.onDialogDismissListener!=null){
                mDialogConfig.onDialogDismissListener.onDismiss();
            }
            // Clearing these makes isShowing return false and makes the next showProgress rebuild
            // everything. context is kept.
            mDialog = null;
            mDialogConfig = null;
            dialog_window_background = null;
            dialog_view_bg = null;
            progress_wheel = null;
            tv_show = null;
        }
    }

    /**
     * 判断是否在显示
     */
    public static boolean isShowing() {
        // A null dialog means it was never shown or was already dismissed through dismissProgress.
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }
}
