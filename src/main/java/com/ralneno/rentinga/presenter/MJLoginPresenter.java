/*
 * Drives the login screen for the MJLoginActivity view. It builds clickable agreement and sign-up
 * text, resizes the inputs and reacts to the soft keyboard, groups the phone digits as they are
 * typed, and switches the second field between verification-code and password modes. login()
 * checks the inputs in a fixed order and only then calls loginApi, which posts JSON to a
 * mode-specific endpoint, saves the returned user, stores the token, broadcasts a login event and
 * closes the screen with the user id. A separate two-step flow fetches a signed auth string, runs
 * the Ali login through MJAliLoginUtils, and trades the returned auth code for third-party login
 * data that is handed back to the view. Most methods work on the view through the inherited mView,
 * and each network callback that touches mView checks it for null first.
 */
package com.ralneno.rentinga.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.model.MJTripartiteLoginInfoModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJUserInfoModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.alilogin.AuthResult;
import com.ralneno.rentinga.ui.alilogin.MJAliLoginUtils;
import com.ralneno.rentinga.ui.login.MJLoginActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.ControlUtils;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.utils.RegexUtils;
import com.ralneno.rentinga.utils.SoftKeyBoardListener;
import com.ralneno.rentinga.views.AutoSeparateTextWatcher;
import com.ralneno.rentinga.views.MyClickableSpan;
import com.ralneno.rentinga.views.VerCodeEditTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 作用  登录界面 操作类
 */
public class MJLoginPresenter extends BasePresenter<MJLoginActivity> {

    //初始化 同意 用户协议
    public void initAgreement(TextView tvAgreement,Context mContext){
        // Each link is a separate SpannableString carrying a MyClickableSpan built from the same
        // text, so the click handler can tell which document was tapped from the text it was
        // given.
        SpannableString userAgreement = new SpannableString("《MOJO公寓用户协议》");
        SpannableString privacyPolicy = new SpannableString("《MOJO公寓隐私政策》");
        MyClickableSpan userAgreementSpan = new MyClickableSpan("《MOJO公寓用户协议》",mContext);
        MyClickableSpan privacyPolicySpan = new MyClickableSpan("《MOJO公寓隐私政策》",mContext);
        // The range 0 to 12 is the full length of each bracketed title (the two brackets plus ten
        // characters between them), so the whole title is clickable; if the text changes length,
        // this end index must change with it.
        userAgreement.setSpan(userAgreementSpan,0,12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyPolicy.setSpan(privacyPolicySpan,0,12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAgreement.setText("同意");
        tvAgreement.append(userAgreement);
        tvAgreement.append("和");
        tvAgreement.append(privacyPolicy);
        // A transparent highlight stops the TextView from painting a colored box over a link while
        // it is pressed.
        tvAgreement.setHighlightColor(mContext.getResources().getColor(R.color.color_transparent));
        // Without LinkMovementMethod the TextView ignores touches on ClickableSpans, and the links
        // would not respond.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //初始化 slogon
    public void initSlogan(TextView tvMessage,Context mContext){
        // Only the two-character sign-up word gets the span (range 0 to 2); the leading sentence
        // set by setText stays plain text.
        SpannableString string = new SpannableString("注册");
        MyClickableSpan span = new MyClickableSpan("注册",mContext);
        string.setSpan(span,0,2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMessage.setText("开启美好生活,请先");
        tvMessage.append(string);
        tvMessage.setHighlightColor(mContext.getResources().getColor(R.color.color_transparent));
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //初始化 edit 的 size
    public void initEditSize() {
        // Hints are kept at 12 while typed text is 17 for the phone and 16 for the code, so an
        // empty field looks smaller than a filled one.
        ControlUtils.getInstance().setEditTextHintSize(mView.getPhoneEdit(),"请输入手机号码",12);
        ControlUtils.getInstance().setEditTextHintSize(mView.getVerCodeEdit().getCodeEdit(),"验证码",12);
        mView.getPhoneEdit().setTextSize(17);
        mView.getVerCodeEdit().getCodeEdit().setTextSize(16);
        mView.getVerCodeEdit().getCodeTv().setTextColor(mView.getContext().getResources().getColor(R.color.color_f5c146));
        // The keyboard listener shrinks the header area while the keyboard is up and enlarges it
        // again when the keyboard goes away, so the form stays visible above the keyboard.
        SoftKeyBoardListener.setListener(mView.getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Compact layout: 20dp padding above and below, the logo at its natural size,
                // sign-up text at 12 and a 10dp spacer above the code field.
                mView.getLineTopLogo().setAnimation(AnimationUtils.loadAnimation(mView, R.anim.anim_fade4_in));
                mView.getLineTopLogo().setPadding(0, DisplayUtil.dip2px(20), 0, DisplayUtil.dip2px(20));
                mView.getIvLogo().getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mView.getIvLogo().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mView.getTvRegister().setTextSize(12);
                mView.getViewCodeTop().getLayoutParams().height = DisplayUtil.dip2px(10);
            }

            @Override
            public void keyBoardHide(int height) {
                // Expanded layout: 40dp padding on top and 50dp below, the logo fixed at 150 by 33
                // dp, sign-up text at 16 and a 20dp spacer.
                mView.getLineTopLogo().setAnimation(AnimationUtils.loadAnimation(mView, R.anim.anim_fade4_in));
                mView.getLineTopLogo().setPadding(0, DisplayUtil.dip2px(40), 0, DisplayUtil.dip2px(50));
                mView.getIvLogo().getLayoutParams().width = DisplayUtil.dip2px(150);
                mView.getIvLogo().getLayoutParams().height = DisplayUtil.dip2px(33);
                mView.getTvRegister().setTextSize(16);
                mView.getViewCodeTop().getLayoutParams().height = DisplayUtil.dip2px(20);
            }
        });
    }

    //初始化 手机号 text watcher
    public void initPhoneTextWatcher() {
        // The watcher inserts separators into the phone field as the user types, using the group
        // sizes and character set below.
        AutoSeparateTextWatcher watcher = new AutoSeparateTextWatcher(mView.getPhoneEdit());
        // Groups of 3, 4 and 4 digits joined by spaces cover an 11-digit number, so 12345678901 is
        // shown as 123 4567 8901.
        watcher.setRULES(new int[]{3, 4, 4});
        watcher.setSeparator(' ');
        mView.getPhoneEdit().addTextChangedListener(watcher);
    }

    //登录 切换 UI
    public void updateLoginUI(int type) {
        // Besides relabelling the switch link, this stores the mode on the view, and login() later
        // reads that mode back to pick its toast messages and the endpoint.
        if (type == MJConfig.LoginType.pswLogin) {
            //密码登录
            mView.getTvLoginMode().setText("验证码登录");
            mView.setLoginType(MJConfig.LoginType.pswLogin);
            mView.getVerCodeEdit().getCodeTv().setVisibility(View.GONE);
            ControlUtils.getInstance().setEditTextHintSize(mView.getVerCodeEdit().getCodeEdit(),"密码",12);
            // Password mode hides the send-code button and masks the input, because no code has to
            // be requested.
            mView.getVerCodeEdit().getCodeEdit().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mView.getVerCodeEdit().getCodeEdit().setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            //动态码登录
            mView.getTvLoginMode().setText("密码登录");
            mView.setLoginType(MJConfig.LoginType.codeLogin);
            mView.getVerCodeEdit().getCodeTv().setVisibility(View.VISIBLE);
            ControlUtils.getInstance().setEditTextHintSize(mView.getVerCodeEdit().getCodeEdit(),"验证码",12);
            // Code mode limits the keyboard to digits, and HideReturnsTransformationMethod shows
            // the typed characters in plain text.
            mView.getVerCodeEdit().getCodeEdit().setInputType(InputType.TYPE_CLASS_NUMBER);
            mView.getVerCodeEdit().getCodeEdit().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // The field is cleared on every switch, so a half-typed password is never sent as a code,
        // nor a code as a password.
        mView.getVerCodeEdit().getCodeEdit().setText("");
    }

    //初始化 验证码按钮 监听接口
    public void initPhoneCodeListener(){
        // The send-code widget is tagged with the login message type, and the listener below
        // supplies it with the phone number.
        mView.getVerCodeEdit().setType(MJConfig.SendMsgType.loginCode);
        mView.getVerCodeEdit().setListener(new VerCodeEditTextView.CodeListener() {
            @Override
            public String isPhoneOk() {
                // isPhoneOk hands back the formatted, trimmed number when it passes the mobile
                // check and null when it fails; an empty input shows a prompt and returns the
                // empty value as it is.
                String phone = ControlUtils.getInstance().formatPhoneNum(mView.getPhoneEdit().getText().toString().trim());
                if (TextUtils.isEmpty(phone)) {
                    mView.showToast("请输入手机号码");
                    return phone;
                } else if (!RegexUtils.getInstance().isMobileSimple(phone)) {
                    mView.showToast("手机号码不正确");
                    return null;
                } else {
                    return phone;
                }
            }

            // After a successful send, focus moves to the code field so the user can type the
            // received code straight away.
            @Override
            public void sendSuccess() {
                mView.showToast("验证码正在发送,请稍后...");
                if(mView.getVerCodeEdit() != null){
                    mView.getVerCodeEdit().getCodeEdit().requestFocus();
                }
            }

            @Override
            public void sendFailed() {

            }
        });
    }

    //登录
    public void login() {
        //逻辑验证
        String phone = ControlUtils.getInstance().formatPhoneNum(mView.getPhoneEdit().getText().toString().trim());
        // Checks run in order: phone present, phone format, code or password present, at least
        // four characters, agreement box ticked; only the first failing check shows a toast, and
        // the request is sent only when all pass.
        String codeStr = mView.getVerCodeEdit().getCodeEdit().getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            mView.showToast("请输入手机号码");
        } else if (!RegexUtils.getInstance().isMobileSimple(phone)) {
            mView.showToast("手机号码不正确");
        } else if (TextUtils.isEmpty(codeStr)) {
            if (mView.getLoginType() == MJConfig.LoginType.codeLogin) {
                mView.showToast("请输入验证码");
            } else {
                mView.showToast("请输入密码");
            }
        } else if (codeStr.length() < 4) {
            // The toast wording follows the mode set by updateLoginUI, so "123" typed in code mode
            // reports a wrong code while in password mode it reports a wrong password.
            if (mView.getLoginType() == MJConfig.LoginType.codeLogin) {
                mView.showToast("验证码不正确");
            } else {
                mView.showToast("密码不正确");
            }
        } else if (!mView.getCkIsChecked().isChecked()) {
            // The agreement check comes last, so the user only sees this message once phone and
            // code are valid.
            mView.showToast("未同意《用户协议》和《隐私政策》");
        } else {
            //登录
            loginApi(phone, codeStr, mView.getLoginType());
        }
    }

    //登录
    private void loginApi(String userName,String pwd,int type){
        // The mode chooses both the endpoint and the JSON key for the secret, "code" for message
        // login and "password" for password login; the phone is always sent under "phone".
        if(mView == null) return;
        String apiUrl = "";
        Map<String,String> map = new HashMap<>();
        if (type == MJConfig.LoginType.codeLogin) {
            //动态码登录
            apiUrl = ApiConfig.mj_loginByMsg_api;
            map.put("code",pwd);
        } else {
            //密码登录
            apiUrl = ApiConfig.mj_loginByPwd_api;
            map.put("password",pwd);
        }
        map.put("phone",userName);
        // The dialog is dismissed in onSuccess and onError while the view is attached.
        mView.showProgressDlg("");
        // The map is serialised with Gson into a flat JSON object such as
        // {"code":"1234","phone":"12345678901"}, and this presenter is passed as the request tag.
        OkGoUtil.getInstance().post(apiUrl, this, new Gson().toJson(map), new MJCallback<ResponseModel<MJUserDataModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJUserDataModel>> response) {
                if(mView == null) return;
                mView.dismissProgressDlg();
                // A non-success status shows the server message when there is one and otherwise
                // does nothing; the dialog has already been dismissed above.
                if(response.body().status == HttpRequestCode.SUCCESS){
                    MJUserDataModel dataModel = response.body().data;
                    //保存用户信息
                    if(dataModel != null ){
                        //更新 info 数据
                        MJUserInfoModel mjUserInfoModel = new MJUserInfoModel();
                        // The flat login response is copied into an MJUserInfoModel and attached
                        // back to the same data model, so the saved user carries a nested info
                        // object.
                        mjUserInfoModel.setIdState(dataModel.isIdState());
                        mjUserInfoModel.setId(dataModel.getUserId());
                        mjUserInfoModel.setNickName(dataModel.getNickName());
                        mjUserInfoModel.setPhone(dataModel.getPhone());
                        mjUserInfoModel.setSex(dataModel.getSex());
                        mjUserInfoModel.setUsername(dataModel.getUsername());
                        mjUserInfoModel.setAvatarUrl(dataModel.getAvatarUrl());
                        mjUserInfoModel.setIdStep(dataModel.getIdStep());
                        dataModel.setUserInfo(mjUserInfoModel);
                        // The user is saved before the token is checked, so the saved data is
                        // written even when the response has no token and the screen stays open.
                        MJLoginHelper.getInstance().saveUser(dataModel);
                        if(!TextUtils.isEmpty(dataModel.getToken())){
                            // Order matters here: the token is stored before the login event is
                            // posted, so listeners refreshing user data can use it, and the result
                            // with "userId" is set before finish() so the caller receives it.
                            MyApplication.getApplication().setUserToken(dataModel.getToken());
                            //更新用户数据
                            EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_LOGIN_UPDATE_SUCCESS, ""));
                            //关闭 登录页面
                            mView.setResult(Activity.RESULT_OK,new Intent().putExtra("userId",dataModel.getUserId()));
                            mView.finish();
                        }else {
                            mView.showToast("未获取到用户信息");
                        }
                    }else {
                        mView.showToast("未获取到用户信息");
                    }
                }else {
                    if(!TextUtils.isEmpty(response.body().message)){
                        mView.showToast(response.body().message);
                    }
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJUserDataModel>> response) {
                // Only the dialog is closed here; any error reporting is left to the base
                // MJCallback.onError.
                super.onError(response);
                if(mView == null)return;
                mView.dismissProgressDlg();
            }
        });
    }

    //支付宝 登录用到的相关接口
    //第一步请求 签名
    public void reqAliLoginSignApi(){
        // First step of the Ali login: the server returns a signed auth string, which
        // MJAliLoginUtils uses to start the login on this activity.
        if (mView == null) return;
        OkGoUtil.getInstance().get(ApiConfig.mj_ali_login_api, this, new MJCallback<ResponseModel<String>>() {
            @Override
            public void onSuccess(Response<ResponseModel<String>> response) {
                if (mView == null) {
                } else {
                    if (response.body().status == HttpRequestCode.SUCCESS) {
                        String authInfo = response.body().data;
                        if (!TextUtils.isEmpty(authInfo)) {
                            // An empty auth string shows error 1002, while a non-success status
                            // shows the server message only when it is not empty.
                            MJAliLoginUtils mjAliLoginUtils = new MJAliLoginUtils(mView.getActivity());
                            mjAliLoginUtils.aliPayLogin(authInfo);
                            mjAliLoginUtils.setAliLoginInterface(new MJAliLoginUtils.MJAliLoginInterface() {
                                @Override
                                public void AliResult(AuthResult authResult) {
                                    //获取 到  auth 信息 进行登录
                                    if (!TextUtils.isEmpty(authResult.getAuthCode())) {
                                        // A result without an auth code is ignored; otherwise the
                                        // code goes to the second step with login type 1.
                                        reqComPayService(authResult.getAuthCode(),1);
                                    }
                                }
                            });
                        } else {
                            mView.showToast("获取配置失败1002");
                        }
                    } else if (!TextUtils.isEmpty(response.body().message)) {
                        mView.showToast(response.body().message);
                    }
                }
            }

            @Override
            public void onError(Response<ResponseModel<String>> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //支付宝 登录用到的相关接口
    //第二部请求= 用code 换取用户信息
    public void reqComPayService(String authCode,int loginType){
        // Second step: the login type and auth code become path segments, so type 1 with code
        // "abc" requests the base URL followed by "1/abc".
        if(mView != null) mView.showProgressDlg("");
        OkGoUtil.getInstance().get((ApiConfig.mj_commompayservice_login_api + loginType+"/"+authCode), this, new MJCallback<ResponseModel<MJTripartiteLoginInfoModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJTripartiteLoginInfoModel>> response) {
                if (mView == null) {
                } else {
                    mView.dismissProgressDlg();
                    if (response.body().status == HttpRequestCode.SUCCESS) {
                        // The view receives both the returned data and the login type, and it
                        // decides what to do next with the third-party login info.
                        mView.getTripartiteLoginData(response.body().data,loginType);
                    } else {
                        mView.showToast("获取配置失败1003");
                    }
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJTripartiteLoginInfoModel>> response) {
                // The dialog is dismissed whether the exchange fails or succeeds, provided the
                // view is still attached.
                super.onError(response);
                if (mView == null) {
                } else {
                    mView.dismissProgressDlg();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

}
