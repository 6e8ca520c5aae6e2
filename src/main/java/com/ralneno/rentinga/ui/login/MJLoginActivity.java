/*
 * Runs the login screen: phone login by code or by password, Alipay and WeChat sign-in, and links
 * to password reset, registration and the agreements. Every click goes through onClick, which
 * calls the presenter or opens another screen; the presenter is set up in initView and
 * initListener and works on the views exposed by the public getters. Results of a third-party
 * sign-in come back through getTripartiteLoginData: a known user is saved, the token is set, a
 * login event is posted and the screen finishes with a result, while an unknown user is sent to
 * MJBindMobilePhoneActivity to bind a phone. isNeedEventBus returns true, and onMessageEvent
 * handles registration and agreement events on the main thread.
 */
package com.ralneno.rentinga.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.model.MJPartLoginMode;
import com.ralneno.rentinga.model.MJTripartiteLoginInfoModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJUserInfoModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.presenter.MJLoginPresenter;
import com.ralneno.rentinga.ui.activity.MJChangePasswordActivity;
import com.ralneno.rentinga.views.VerCodeEditTextView;
import com.ralneno.rentinga.webview.MJAgentWebActivity;
import com.ralneno.rentinga.widgets.SimToolbar;
import com.ralneno.rentinga.wxapi.WXEntryActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MJLoginActivity extends BaseActivity<MJLoginPresenter> implements
        View.OnClickListener {
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.lineTopLogo)
    LinearLayout lineTopLogo;

    @BindView(R.id.loginScrollview)
    NestedScrollView nestedScrollView;


    @BindView(R.id.tvLoginMode)
    TextView tvLoginMode;
    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.ckIsChecked)
    CheckBox ckIsChecked;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.edit_phone)
    AppCompatEditText phoneEdit;
    @BindView(R.id.viewCodeTop)
    View viewCodeTop;
    @BindView(R.id.verCodeEdit)
    VerCodeEditTextView verCodeEdit;
    @BindView(R.id.codeTv)
    TextView codeTv;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;

    @BindView(R.id.ivAlLogin)
    ImageView ivAlLogin;

    @BindView(R.id.ivWxLogin)
    ImageView ivWxLogin;

    /**
     * Starts in code-login mode; this class only reads the value, and it changes only through
     * setLoginType.
     */
    private int loginType = MJConfig.LoginType.codeLogin;


    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_login;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isNeedImmersive() {
        return false;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        SimToolbar toolbar_layout = (SimToolbar) toolbar;
        toolbar_layout.setCusMainTitle("登录");
        toolbar_layout.setCusLeftImg(R.mipmap.mj_back_black_icon);
    }

    @Override
    public void initView() {
        mPresenter.initEditSize();
        mPresenter.initPhoneTextWatcher();
        mPresenter.initSlogan(tvRegister, context);
        mPresenter.initAgreement(tvAgreement, context);

        // The agreement box starts checked.
        ckIsChecked.setChecked(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mPresenter.initPhoneCodeListener();
        tvLoginMode.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);

        ivAlLogin.setOnClickListener(this);

        ivWxLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                mPresenter.login();
                break;
            case R.id.ivAlLogin:
                mPresenter.reqAliLoginSignApi();
                break;
            case R.id.ivWxLogin:
                // Starts WeChat login and registers a callback that receives the returned code;
                // only a non-empty code is passed on to the presenter.
                WXEntryActivity.loginWeiXin(MyApplication.api);
                WXEntryActivity.setWXLoginInterface(new WXEntryActivity.MJWXLoginInterface() {
                    @Override
                    public void wxResult(String code) {
                        if (!TextUtils.isEmpty(code)) {
                            // The second argument is the fixed value 2 on this path.
                            mPresenter.reqComPayService(code, 2);
                        } else {
                            // An empty code sends no request and only shows this toast.
                            showToast("获取配置失败1001");
                        }
                    }
                });
                break;
            case R.id.tvForgetPwd:
                goToActivity(MJChangePasswordActivity.class);
                break;
            case R.id.tvLoginMode:
                // Toggles the mode: from codeLogin the presenter is asked for pswLogin, and from
                // any other value it is asked for codeLogin.
                if (getLoginType() == MJConfig.LoginType.codeLogin) {
                    mPresenter.updateLoginUI(MJConfig.LoginType.pswLogin);
                } else {
                    mPresenter.updateLoginUI(MJConfig.LoginType.codeLogin);
                }
                break;
            case R.id.tvRegister:
                goToActivity(MJRegisterActivity.class);
                break;
        }
    }

    //第三方登录回调
    public void getTripartiteLoginData(MJTripartiteLoginInfoModel thirdLoginModel, int belong) {
        // A null model does nothing. A userId above zero means the account exists and is logged in
        // directly; zero or below leads to the bind-phone screen with the openId and belong.
        if (null != thirdLoginModel) {
            if (thirdLoginModel.getUserId() > 0) {
                // Two models are filled from the same response: session data carrying the token,
                // and a nested user info in which the userId goes into id.
                MJUserDataModel userDataModelTemp = new MJUserDataModel();
                userDataModelTemp.setToken(thirdLoginModel.getToken());
                userDataModelTemp.setUserId(thirdLoginModel.getUserId());
                userDataModelTemp.setIdState(thirdLoginModel.getIdState());
                userDataModelTemp.setPhone(thirdLoginModel.getPhone());
                userDataModelTemp.setNickName(thirdLoginModel.getNickName());
                userDataModelTemp.setSex(thirdLoginModel.getSex());
                userDataModelTemp.setAvatarUrl(thirdLoginModel.getAvatarUrl());
                userDataModelTemp.setIdStep(thirdLoginModel.getIdStep());
                userDataModelTemp.setUsername(thirdLoginModel.getUsername());


                MJUserInfoModel userInfoModel = new MJUserInfoModel();
                userInfoModel.setIdState(thirdLoginModel.getIdState());
                userInfoModel.setPhone(thirdLoginModel.getPhone());
                userInfoModel.setId(thirdLoginModel.getUserId());
                userInfoModel.setNickName(thirdLoginModel.getNickName());
                userInfoModel.setSex(thirdLoginModel.getSex());
                userInfoModel.setAvatarUrl(thirdLoginModel.getAvatarUrl());
                userInfoModel.setIdStep(thirdLoginModel.getIdStep());
                userInfoModel.setUsername(thirdLoginModel.getUsername());
                userDataModelTemp.setUserInfo(userInfoModel);
                // The user is saved before the token is checked, so it is stored in MJLoginHelper
                // even when the token is empty and the 1005 toast is shown.
                MJLoginHelper.getInstance().saveUser(userDataModelTemp);


                if (!TextUtils.isEmpty(userDataModelTemp.getToken())) {
                    MyApplication.getApplication().setUserToken(userDataModelTemp.getToken());
                    // Other screens learn of the login through this event; its payload is an empty
                    // string.
                    EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_LOGIN_UPDATE_SUCCESS, ""));

                    // The caller gets RESULT_OK with the userId under the extra key "userId"
                    // before the screen closes.
                    setResult(Activity.RESULT_OK, new Intent().putExtra("userId",
                            thirdLoginModel.getUserId()));
                    MJLoginActivity.this.finish();
                } else {
                    showToast("获取配置失败1005");
                }
            } else {
                // The bundle key must match the one MJBindMobilePhoneActivity reads, and belong is
                // copied unchanged into the model that screen later fills with phone and code.
                Bundle bundle = new Bundle();
                MJPartLoginMode mjPartLoginMode = new MJPartLoginMode();
                mjPartLoginMode.setOpenId(thirdLoginModel.getOpenId());
                mjPartLoginMode.setAvatarUrl(thirdLoginModel.getAvatarUrl());
                mjPartLoginMode.setNickName(thirdLoginModel.getNickName());
                mjPartLoginMode.setSex(thirdLoginModel.getSex());
                mjPartLoginMode.setBelong(belong);
                bundle.putSerializable("MJPartLoginMode", mjPartLoginMode);
                goToActivity(MJBindMobilePhoneActivity.class, bundle);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent msgEvent) {
        // One bundle serves both agreement cases; the register case leaves it unused.
        Bundle bundle = new Bundle();
        switch (msgEvent.code) {
            // 注册成功，返回登录界面
            case EventCfg.EVENT_REGISTER_SUCCESS:
                showToast("注册成功,请登录");
                // Switches to password mode before filling the fields; the password from the event
                // is written into verCodeEdit's edit field.
                mPresenter.updateLoginUI(MJConfig.LoginType.pswLogin);
                // Unchecked cast: the event data must be a HashMap of strings with the keys phone
                // and password, or null, in which case both fields are left as they are.
                HashMap<String, String> hashMap = (HashMap<String, String>) msgEvent.data;
                if (null != hashMap) {
                    String phoneStr = hashMap.get("phone");
                    String pwdStr = hashMap.get("password");
                    phoneEdit.setText(phoneStr);
                    verCodeEdit.getCodeEdit().setText(pwdStr);
                }
                break;
            case EventCfg.EVENT_PRIVACY_AGREEMENT:
                // The title names the page, and the URL comes from the event data cast to String.
                bundle.putString("title", "隐私政策");
                bundle.putString("url", (String) msgEvent.data);
                goToActivity(MJAgentWebActivity.class, bundle);
                break;
            case EventCfg.EVENT_USER_AGREEMENT:
                bundle.putString("title", "用户协议");
                bundle.putString("url", (String) msgEvent.data);
                goToActivity(MJAgentWebActivity.class, bundle);
                break;
        }
    }

    public NestedScrollView getNestedScrollView() {
        return nestedScrollView;
    }

    public LinearLayout getLineTopLogo() {
        return lineTopLogo;
    }

    public TextView getTvLoginMode() {
        return tvLoginMode;
    }

    public int getLoginType() {
        return loginType;
    }

    /**
     * The only way loginType changes; onClick reads it to choose the next mode.
     */
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public AppCompatEditText getPhoneEdit() {
        return phoneEdit;
    }

    public VerCodeEditTextView getVerCodeEdit() {
        return verCodeEdit;
    }

    public CheckBox getCkIsChecked() {
        return ckIsChecked;
    }

    public Button getLogin() {
        return mBtnLogin;
    }


    /**
     * Returns the inherited context field.
     */
    public Context getAppContent() {
        return context;
    }

    public ImageView getIvLogo() {
        return ivLogo;
    }

    public TextView getTvRegister() {
        return tvRegister;
    }

    public View getViewCodeTop() {
        return viewCodeTop;
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the code input when the screen is destroyed.
        verCodeEdit.onDestroyView();
    }
}
