/*
 * Backs the account-cancellation verification screen. It gives the code-sending view the logged-in
 * user's phone, submits the entered code to delete the account, builds a tips line ending in a
 * clickable support link, and opens the dialer. The logged-in user from MJLoginHelper is the
 * shared input; both the delete request and the phone lookup stop with a toast when it is missing.
 */
package com.ralneno.rentinga.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.activity.MJVerificationCodeActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.views.MyClickableSpan;
import com.ralneno.rentinga.views.VerCodeView;

/**
 * 验证码
 */
public class MJVerificationCodePresenter extends BasePresenter<MJVerificationCodeActivity> {

    //注销账户
    public void reqDeleteAccountApi(String code) {
        MJUserDataModel user = MJLoginHelper.getInstance().getUser();
        // A user id of zero or below counts as missing, so no request is made with it.
        if (user == null || user.getUserId() <= 0) {
            mView.showToast("获取配置失败1013");
            return;
        }
        final int userId = user.getUserId();
        // The id and code are appended to the path, giving for example base + 42 + "/" + 1234.
        OkGoUtil.getInstance().get(ApiConfig.mj_delete_account_api + userId + "/" + code, this, new MJCallback<ResponseModel<Object>>() {
            @Override
            public void onSuccess(Response<ResponseModel<Object>> response) {
                // Only onSuccess is overridden; network failures go to MJCallback's own handling,
                // and a failure status at most shows a non-empty message.
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    mView.deleteSuccess();
                } else {
                    if (!TextUtils.isEmpty(response.body().message)) {
                        mView.showToast(response.body().message);
                    }
                }
            }
        });
    }

    //手机号验证码
    public void initPhoneCodeListener() {
        // The code view is given the cancellation message type before its listener is attached.
        mView.getCodeView().setType(MJConfig.SendMsgType.cancellationCode);
        //验证码点击监听
        mView.getCodeView().setListener(new VerCodeView.CodeListener() {
            @Override
            public String isPhoneOk() {
                // Read on every tap, so the current logged-in user's phone is used; a missing user
                // or phone returns null after the toast.
                MJUserDataModel user = MJLoginHelper.getInstance().getUser();
                if (user == null || TextUtils.isEmpty(user.getPhone())) {
                    mView.showToast("获取配置失败1012");
                    return null;
                }
                return user.getPhone();
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void sendFailed() {

            }
        });
    }

    /**
     * 样式
     *
     * @param view
     */
    public void initTips(TextView view) {
        String mojokf = "MOJO客服";
        SpannableString spannableString = new SpannableString(mojokf);
        MyClickableSpan clickableSpanLink = new MyClickableSpan(mojokf, mView.getContext());
        // The span covers the whole text, from 0 to its length, so the entire "MOJO客服" link is
        // clickable.
        spannableString.setSpan(clickableSpanLink, 0, mojokf.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText("如无法收到短信验证码,可以联系");
        // Appending the SpannableString keeps its span after the plain prefix.
        view.append(spannableString);
        // 背景透明
        view.setHighlightColor(mView.getContext().getResources().getColor(R.color.color_transparent));
        // Without LinkMovementMethod the clickable span never receives taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void callPhone(String phone) {
        // 用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
        // permission is needed.
        intent.setData(Uri.parse("tel:" + phone));
        mView.getContext().startActivity(intent);
    }
}
