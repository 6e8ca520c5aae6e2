/*
 * Provides a standalone send-code button that counts down for 60 seconds, with no input field of
 * its own. A tap, or a call to activeAccessCode, asks the CodeListener for a phone number,
 * disables the button, starts the countdown and sends a GET request to an endpoint chosen by type.
 * Success is passed to the listener, while a failure status that carries a message shows a toast
 * and resets the button. After a full countdown the button shows a fixed retry label, while
 * reInitSend restores sendText. onDestroyView must be called on teardown to stop the timer.
 */
package com.ralneno.rentinga.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;

import es.dmoral.toasty.Toasty;

import java.lang.ref.WeakReference;

/**
 * 发送短信验证码 类
 */
public class VerCodeView extends RelativeLayout {

    private TextView codeTv;

    /**
     * Set by onDestroyView, so a countdown that still finishes leaves the button untouched.
     */
    private boolean isOnDestroy = false;

    /**
     * Starts as the button's text from the inflated layout; reInitSend restores it, but a finished
     * countdown does not.
     */
    private String sendText = "";

    private CountDownTimer countDownTimer;

    private CodeListener listener;

    //短信验证码类型
    private int type;

    public VerCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this);
        codeTv = view.findViewById(R.id.codeTv);

        init();
    }

    private void init() {
        sendText = codeTv.getText().toString();
        codeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                String phone = listener.isPhoneOk();
                // An empty value from isPhoneOk aborts before the button is disabled or the timer
                // started.
                if (TextUtils.isEmpty(phone)) return;

                //发送验证码

                codeTv.setEnabled(false);
                // The countdown starts before the request, so the button stays disabled for 60
                // seconds even if the request fails, unless reInitSend runs.
                countDownTimer.start();

                //发送
                reqSendSms(getType(), phone);
            }
        });

        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (codeTv == null) return;
                // Whole seconds left, truncated, so 30999 ms shows as 30s.
                codeTv.setText(String.valueOf(Math.round((millisUntilFinished / 1000))) + "s");
            }

            @Override
            public void onFinish() {
                if (codeTv == null || isOnDestroy) return;
                codeTv.setEnabled(true);
                // This fixed label replaces sendText after every full countdown.
                codeTv.setText("重新获取");
            }
        };

    }

    public int getLayoutId() {
        return R.layout.mj_get_code_layout;
    }


    public TextView getCodeTv() {
        return codeTv;
    }

    public void setListener(CodeListener listener) {
        this.listener = listener;
    }

    //重置 发送验证码
    public void reInitSend() {
        countDownTimer.cancel();
        if (listener != null) {
            // The button is enabled only when a listener exists to handle taps.
            codeTv.setEnabled(true);
        } else {
            codeTv.setEnabled(false);
        }

        codeTv.setText(sendText);
    }

    public String getSendText() {
        return sendText;
    }

    public void setSendText(String sendText) {
        this.sendText = sendText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    //fragment destroy 一定要调用
    public void onDestroyView() {
        // Stopping the timer keeps later ticks from writing to a torn-down view; the flag covers
        // onFinish.
        countDownTimer.cancel();
        isOnDestroy = true;
    }

    //发送短信接口为 get 请求
    public void reqSendSms(int type, String phone) {

        String url;
        if (type == MJConfig.SendMsgType.loginCode) {
            url = ApiConfig.mj_login_sendMsg_api + phone;
        } else if (type == MJConfig.SendMsgType.registerCode) {
            url = ApiConfig.mj_register_sendMsg_api + phone;
        } else if (type == MJConfig.SendMsgType.authCode) {//实名认证
            url = ApiConfig.mj_authn_sendMsg_api + phone;
        } else if (type == MJConfig.SendMsgType.editPwdCode) {
            //重置密码
            url = ApiConfig.mj_reset_pwd_api + phone;
        } else {//删除账号获取短信验证码
            // Any type not matched above, including unknown values, requests the delete-account
            // code.
            url = ApiConfig.mj_delete_account_code_api + phone;
        }

        OkGoUtil.getInstance().get(url, this, new MJCallback<ResponseModel<String>>() {
            @Override
            public void onSuccess(Response<ResponseModel<String>> response) {
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    //发送成功
                    if (listener == null) return;
                    // Success only notifies the listener; focus is not moved.
                    listener.sendSuccess();
                } else {
                    //发送失败信息返回
                    if (!TextUtils.isEmpty(response.body().message)) {
                        // Only a non-empty message triggers the toast and the reset; an empty one
                        // leaves the countdown running.
                        Toasty.custom(new WeakReference<>(MyApplication.getAppContext()).get(), response.body().message, R.mipmap.ic_launcher, R.color.color_202c56, Toast.LENGTH_SHORT, false, true).show();
                        reInitSend();
                    }
                }
            }

            @Override
            public void onError(Response<ResponseModel<String>> response) {
                super.onError(response);
                if (listener == null) return;
                // Errors reach the listener without resetting the button.
                listener.sendFailed();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    public interface CodeListener {
        /**
         * Returns the phone number to send to, or empty to cancel.
         */
        String isPhoneOk();

        void sendSuccess();

        void sendFailed();
    }

    /**
     * Runs the same steps as a tap on the button, for callers that start a send from code.
     */
    public void activeAccessCode() {
        if (listener == null) return;
        String phone = listener.isPhoneOk();
        if (TextUtils.isEmpty(phone)) return;

        //发送验证码
        codeTv.setEnabled(false);
        countDownTimer.start();
        //发送
        reqSendSms(getType(), phone);
    }

}
