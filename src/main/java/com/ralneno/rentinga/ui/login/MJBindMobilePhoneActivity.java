/*
 * Completes a third-party login by attaching a phone number and a verification code. Before the
 * content view is set, the screen takes an MJPartLoginMode from the launching intent's extras.
 * initView lets the presenter set focus and prepare the code input. The confirm click checks the
 * inputs, writes phone and code into that same model and passes it to the presenter's
 * reqThirdPartLogin. The two getters give outside code access to the input views, and onDestroy
 * releases the code view.
 */
package com.ralneno.rentinga.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.model.MJPartLoginMode;
import com.ralneno.rentinga.presenter.MJBindMobilePhonePresenter;
import com.ralneno.rentinga.views.VerCodeEditTextView;
import com.ralneno.rentinga.widgets.SimToolbar;

public class MJBindMobilePhoneActivity extends BaseActivity<MJBindMobilePhonePresenter> {

    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.verCodeEdit)
    VerCodeEditTextView verCodeEdit;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Stays null when the intent has no extras or the key is absent; confirm then stops with a
     * toast instead of sending a request.
     */
    private MJPartLoginMode mjPartLoginMode;

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        //第三方登录传输过来的参数
        Intent thirdPartIntent = getIntent();
        Bundle bundle = thirdPartIntent.getExtras();
        if (bundle != null) {
            // Key and type must match what the caller put in the bundle; MJLoginActivity stores
            // the model under this same key.
            mjPartLoginMode = (MJPartLoginMode)bundle.getSerializable("MJPartLoginMode");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile_phone;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        SimToolbar toolbar_layout = (SimToolbar) toolbar;
        toolbar_layout.setCusMainTitle("绑定手机");
    }

    @Override
    public void initView() {
        mPresenter.setDefaultFocus(edit_phone);
        mPresenter.initCodeEditLayout();
        mPresenter.initPhoneCodeListener();
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNum = edit_phone.getText().toString().trim();
                String codeValue = verCodeEdit.getCodeEdit().getText().toString().trim();

                // Checks run in the order phone, code, model, and the first failure shows one
                // toast and returns without a request.
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast("请输入需要绑定的手机号");
                    return;
                }

                if (TextUtils.isEmpty(codeValue)) {
                    showToast("请输入验证码");
                    return;
                }

                if ((null == mjPartLoginMode) || TextUtils.isEmpty(mjPartLoginMode.getOpenId())) {
                    showToast("获取配置失败1006");
                    return;
                }

                // The model taken from the intent is changed in place, so a repeated tap sends the
                // latest phone and code.
                mjPartLoginMode.setPhone(phoneNum);
                mjPartLoginMode.setCode(codeValue);
                mPresenter.reqThirdPartLogin(mjPartLoginMode);
            }
        });
    }

    public EditText getEdit_phone() {
        return edit_phone;
    }

    public VerCodeEditTextView getVerCodeEdit() {
        return verCodeEdit;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when the field is null.
        if (null != verCodeEdit) {
            verCodeEdit.onDestroyView();
        }

    }
}
