/*
 * Resets the user's password with the phone number, an SMS code and a new password.
 * initBeForContentView takes the logged-in user's phone; initView fills the phone field with it
 * and locks it. initView also has the presenter set up the code input and its listener. Tapping
 * confirm checks the three inputs in order and sends the reset request through the presenter.
 * getPwdModifySuccess closes the screen. Public getters give outside classes the bound views.
 */
package com.ralneno.rentinga.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.presenter.MJChangePasswordPresenter;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.InputMethodUtils;
import com.ralneno.rentinga.utils.RegexUtils;
import com.ralneno.rentinga.views.VerCodeEditTextView;
import com.ralneno.rentinga.widgets.SimToolbar;

public class MJChangePasswordActivity extends BaseActivity<MJChangePasswordPresenter> {

    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.verCodeEdit)
    VerCodeEditTextView verCodeEdit;
    @BindView(R.id.edit_pwd)
    EditText edit_pwd;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Stays empty when there is no logged-in user, which leaves the phone field editable.
     */
    private String phone = "";

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        // phone must be set before initView, which reads it.
        MJUserDataModel user = MJLoginHelper.getInstance().getUser();
        if(user!=null){
            phone = user.getPhone();
        }
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        SimToolbar simToolbar = (SimToolbar) toolbar;
        simToolbar.setCusMainTitle("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_change_password;
    }

    @Override
    public void initView() {
        // 初始化验证码view
        mPresenter.initCodeEditLayout();
        // 初始化获取验证码监听事件
        mPresenter.initPhoneCodeListener();

        // A known phone is shown in grey and disabled, so only the logged-in account's number can
        // be used.
        if(!TextUtils.isEmpty(phone)){
            edit_phone.setText(phone);
            edit_phone.setTextColor(getResources().getColor(R.color.color_999999));
            edit_phone.setEnabled(false);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取手机号码
                final String editPhone = edit_phone.getText().toString().trim();
                // 获取验证码
                final String code = verCodeEdit.getCodeEdit().getText().toString().trim();
                // 获取新密码
                final String pwd = edit_pwd.getText().toString().trim();

                // Only the first failing check shows a toast. For example, a 3-character code
                // fails the length check below 4, and the 5-character password "12345" fails the
                // check below 6.
                if (TextUtils.isEmpty(editPhone)) {
                    showToast("请输入手机号");
                } else if (!RegexUtils.getInstance().isMobileSimple(editPhone)) {
                    showToast("手机号码不正确");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else if (code.length() < 4) {
                    showToast("验证码错误");
                } else if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入新密码");
                } else if (pwd.length() < 6) {
                    showToast("密码长度至少6位");
                } else {
                    // The arguments go in the order code, phone, password.
                    mPresenter.reqResetPwdApi(code, editPhone, pwd);
                }
            }
        });
    }

    /**
     * 修改密码请求成功
     */
    public void getPwdModifySuccess() {

        showToast("密码修改成功");

        // 关闭输入法
        if (InputMethodUtils.isOpenInputMethod(this)) {
            InputMethodUtils.hideInputMethod(this);
        }
        // The keyboard is hidden before finish, so it does not stay open over the previous screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the code view release what it holds when the screen is destroyed.
        verCodeEdit.onDestroyView();
    }

    /**
     * These getters give other classes access to the bound views.
     */
    public EditText getEdit_phone() {
        return edit_phone;
    }

    public VerCodeEditTextView getVerCodeEdit() {
        return verCodeEdit;
    }

    public EditText getEdit_pwd() {
        return edit_pwd;
    }

    public TextView getTvConfirm() {
        return tvConfirm;
    }
}
