/*
 * Shows a centered dialog whose title, body and two button labels are passed to the constructor.
 * onCreate fills the views in initView, then initData may replace the body, then initListener
 * wires the buttons. When the title is exactly "使用提示", the body is rebuilt as a sentence with two
 * tappable agreement links. A button tap reports MJConfig.popupInquiryType.confirm or cancel to
 * the listener and then closes the dialog.
 */
package com.ralneno.rentinga.ui.xpopup;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.views.MyClickableSpan;

public class MJUseAppCustomPopup extends CenterPopupView {

    private TextView tvTitle,tvContent,tvConfirm,tvCancel;
    /**
     * The constructor overwrites these with its arguments, and they are read only during onCreate.
     */
    private String strTitle="",strContent="",strConfirm="",strCancel="";
    /**
     * Kept for the MyClickableSpan instances and the colour lookup in initAgreement.
     */
    private Context context;

    private onClickListener mOnClickListener;

    public void setIOnClickListener(onClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public MJUseAppCustomPopup(@NonNull Context context,String _strTitle,String _strContent,String _strConfirm,String _strCancel) {
        super(context);
        this.context=context;
        strTitle=_strTitle;
        strContent=_strContent;
        strConfirm=_strConfirm;
        strCancel=_strCancel;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.mj_custom_use_app_popup_layout;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvCancel = findViewById(R.id.tvCancel);

        tvTitle.setText(strTitle);
        tvContent.setText(strContent);
        tvConfirm.setText(strConfirm);
        tvCancel.setText(strCancel);

        // Buttons are only ever made visible here, never hidden, so a button whose label is null
        // or empty keeps the visibility set in the layout file.
        if (!TextUtils.isEmpty(strConfirm)){
            tvConfirm.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(strCancel)){
            tvCancel.setVisibility(VISIBLE);
        }
    }

    private void initListener() {
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the popup is still showing while the caller
                // handles the choice.
                if (mOnClickListener != null) {
                    mOnClickListener.showDialogListener(MJConfig.popupInquiryType.confirm);
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.showDialogListener(MJConfig.popupInquiryType.cancel);
                }
                dismiss();
            }
        });
    }

    private void initData() {
        // This must come after initView because it needs tvContent, and it overwrites the plain
        // body text set there. Any title other than this exact string leaves the body as passed
        // in.
        if (strTitle.equals("使用提示")){
            initAgreement(tvContent);
        }
    }

    public void popupDismiss(){
        dismiss();
    }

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

    public interface onClickListener {
        void showDialogListener(int Index);
    }

    /**
     * Builds the body from five pieces: a plain prefix, the privacy link, "与", the agreement link
     * and a plain suffix. Each link is its own SpannableString, so each span keeps its offsets
     * when appended.
     */
    public void initAgreement(TextView mTv) {
        SpannableString privacyText = new SpannableString("《MOJO公寓隐私政策》");
        SpannableString agreementText = new SpannableString("《MOJO公寓用户协议》");

        MyClickableSpan privacySpan = new MyClickableSpan("《MOJO公寓隐私政策》",context);
        MyClickableSpan agreementSpan = new MyClickableSpan("《MOJO公寓用户协议》",context);
        // Each span runs from 0 to the full length of its bracketed string, which is 12
        // characters, so the whole title including the brackets can be tapped.
        privacyText.setSpan(privacySpan, 0, "《MOJO公寓隐私政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(agreementSpan, 0, "《MOJO公寓用户协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mTv.setText("您需要同意");
        mTv.append(privacyText);
        mTv.append("与");
        mTv.append(agreementText);
        mTv.append("后方可使用本软件");

        // A transparent highlight stops the tapped link from showing a coloured flash.
        // LinkMovementMethod is what routes touches to the ClickableSpans; without it the links do
        // nothing.
        mTv.setHighlightColor(context.getResources().getColor(R.color.color_transparent));
        mTv.setMovementMethod(LinkMovementMethod.getInstance());

    }

}
