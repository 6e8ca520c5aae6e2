/*
 * Registration screen that binds the phone, verification-code and password fields and a register
 * button, and leaves formatting, validation and the network call to its presenter. initView asks
 * the presenter to size the hints and attach the phone separator watcher. initListener wires the
 * code-sending callback and the button clicks. The presenter reaches the fields only through the
 * three getters, so those fields must be bound before initView and initListener run.
 */
package com.ralneno.rentinga.ui.login;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.views.VerCodeEditTextView;
import com.ralneno.rentinga.widgets.SimToolbar;

/*
*
*   文档说明
*   use:注册页面
*/
public class MJRegisterActivity extends BaseActivity<MJRegisterPresenter> implements View.OnClickListener {

    @BindView(R.id.edit_phone)
    AppCompatEditText phoneEdit;

    @BindView(R.id.verCodeEdit)
    VerCodeEditTextView verCodeEdit;

    @BindView(R.id.edit_pwd)
    EditText editPwd;                   //密码框

    @BindView(R.id.btnRegister)
    TextView btnRegister;               //注册



    @Override
    protected void initToolBar() {
        super.initToolBar();
        ((SimToolbar) toolbar).setCusMainTitle("注册");
        ((SimToolbar) toolbar).setCusLeftImg(R.mipmap.mj_back_black_icon);
        //   文档说明  右边TextView
         ((SimToolbar) toolbar).setCusRightText("登录");
        ((SimToolbar) toolbar).getCusRightTv().setTextSize(13);
        ((SimToolbar) toolbar).getCusRightTv().setTextColor(getResources().getColor(R.color.color_202c56));
        ((SimToolbar) toolbar).getCusRightTv().setOnClickListener(this);
    }


    @Override
    public void initView() {
        // Both presenter calls read the views through the getters below, so they depend on the
        // fields already being bound.
        mPresenter.initEditSize();
        mPresenter.initPhoneTextWatcher();
        //   文档说明  设置密码不可见
        editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Registers the callback the code widget consults to check the phone number before it
        // sends a code.
        mPresenter.initPhoneCodeListener();
        btnRegister.setOnClickListener(this);
    }

    public AppCompatEditText getPhoneEdit() {
        return phoneEdit;
    }

    public VerCodeEditTextView getVerCodeEdit() {
        return verCodeEdit;
    }

    public EditText getEditPwd() {
        return editPwd;
    }

    @Override
    public void onClick(View v) {
        // A click on a view with id title_bar_menu closes the screen, and the register button
        // starts validation; any other id does nothing.
        switch (v.getId()) {
            case R.id.title_bar_menu:
                finish();
                break;
            case R.id.btnRegister:
                mPresenter.registerVerification();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The code widget gets its own teardown call when the screen is destroyed.
        verCodeEdit.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_register;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isNeedImmersive() {
        return true;
    }


}
