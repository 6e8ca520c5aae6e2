/*
 * Backs the change-password screen. initCodeEditLayout styles the code field, and
 * initPhoneCodeListener lets the code widget fetch and check the phone number before it sends a
 * code. reqResetPwdApi posts code, phone and password as JSON and tells the activity when the
 * change succeeds.
 */
package com.ralneno.rentinga.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.activity.MJChangePasswordActivity;
import com.ralneno.rentinga.utils.ControlUtils;
import com.ralneno.rentinga.utils.RegexUtils;
import com.ralneno.rentinga.views.VerCodeEditTextView;

import java.util.HashMap;
import java.util.Map;

public class MJChangePasswordPresenter extends BasePresenter<MJChangePasswordActivity> {
    /**
     * 修改密码接口
     * @param code//验证码
     * @param phone//手机号码
     * @param password//新密码
     */
    public void reqResetPwdApi(String code, String phone, String password) {
        if (mView != null)
            mView.showProgressDlg("");

        // The three values go into the JSON body unchanged under the keys code, phone and
        // password.
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("phone", phone);
        map.put("password", password);

        OkGoUtil.getInstance().post(ApiConfig.mj_resetPassword_api, this, new Gson().toJson(map), new MJCallback<ResponseModel<String>>() {
            @Override
            public void onSuccess(Response<ResponseModel<String>> response) {
                if (mView == null)
                    return;

                mView.dismissProgressDlg();
                // A success status notifies the activity; any other status shows the server
                // message if it is non-empty and otherwise stays silent.
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    mView.getPwdModifySuccess();
                } else if (!TextUtils.isEmpty(response.body().message)) {
                    mView.showToast(response.body().message);
                }
            }

            @Override
            public void onError(Response<ResponseModel<String>> response) {
                super.onError(response);
                if (mView != null)
                    mView.dismissProgressDlg();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog is dismissed again here, so it closes whichever of the result
                // callbacks ran before.
                if (mView != null)
                    mView.dismissProgressDlg();
            }
        });
    }

    /**
     * Uses mView without a null check, so it must run only while the activity is attached.
     */
    public void initCodeEditLayout() {
        mView.getVerCodeEdit().getCodeEdit().setHint("请输入验证码");
        mView.getVerCodeEdit().getCodeEdit().setTextSize(14);
        mView.getVerCodeEdit().getCodeEdit().setHintTextColor(mView.getResources().getColor(R.color.color_dcdcdc));
        mView.getVerCodeEdit().getCodeTv().setTextColor(mView.getResources().getColor(R.color.color_f5c146));
    }

    public void initPhoneCodeListener() {
        mView.getVerCodeEdit().setType(MJConfig.SendMsgType.editPwdCode);
        mView.getVerCodeEdit().setListener(new VerCodeEditTextView.CodeListener() {
            @Override
            public String isPhoneOk() {
                // The trimmed text is normalized by formatPhoneNum before the checks; returning
                // null after a toast tells the widget not to send, and a non-null value is the
                // number it uses.
                String phoneNumber = mView.getEdit_phone().getText().toString().trim();
                phoneNumber = ControlUtils.getInstance().formatPhoneNum(phoneNumber);
                if (TextUtils.isEmpty(phoneNumber)) {
                    mView.showToast("请输入手机号码");
                    return null;
                }
                if (!RegexUtils.getInstance().isMobileSimple(phoneNumber)) {
                    mView.showToast("手机号码不正确");
                    return null;
                }
                return phoneNumber;
            }

            @Override
            public void sendSuccess() {
                mView.showToast("验证码正在发送,请稍后...");
                if (mView.getVerCodeEdit() != null) {
                    // Focus moves to the code field so the code can be typed as soon as it
                    // arrives; a null widget skips this.
                    mView.getVerCodeEdit().getCodeEdit().requestFocus();
                }
            }

            // A failed send does nothing here.
            @Override
            public void sendFailed() {
            }
        });
    }
}
