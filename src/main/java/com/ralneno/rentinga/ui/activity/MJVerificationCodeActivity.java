/*
 * Runs the verification-code step of account deletion. The code field gets focus, the tips view is
 * handed to the presenter, the presenter starts its code listener, and the code view is activated.
 * Once six characters are typed, the presenter is asked to delete the account, and deleteSuccess
 * returns RESULT_OK to the caller. The screen also listens on the event bus for an online-service
 * event and offers a hotline call in a confirm popup.
 */
package com.ralneno.rentinga.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.presenter.MJVerificationCodePresenter;
import com.ralneno.rentinga.ui.xpopup.MJConfirmCustomPopup;
import com.ralneno.rentinga.utils.InputMethodUtils;
import com.ralneno.rentinga.views.VerCodeView;
import com.ralneno.rentinga.widgets.SimToolbar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MJVerificationCodeActivity extends BaseActivity<MJVerificationCodePresenter> {


    @BindView(R.id.CodeGetView)
    VerCodeView codeView;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.tvTips)
    TextView tvTips;

    @Override
    protected void initToolBar() {
        super.initToolBar();
        SimToolbar simToolbar = (SimToolbar) toolbar;
        simToolbar.setCusMainTitle("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_verification_code;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isNeedImmersive() {
        return false;
    }

    /**
     * Opting in here lets onMessageEvent receive MsgEvent posts on the main thread.
     */
    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    public void initView() {
        mPresenter.initTips(tvTips);
        editCode.setFocusable(true);
        editCode.setFocusableInTouchMode(true);//设置输入框可聚集
        editCode.requestFocus();//获取焦点
        mPresenter.initPhoneCodeListener();
        codeView.activeAccessCode();
    }

    @Override
    protected void initListener() {
        super.initListener();
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /**
                 * 当输入框里面的值达到6位数的时候则调用注销账号方法
                 */
                String code  = editCode.getText().toString().trim();
                // The request fires on each change while the trimmed text has at least six
                // characters, so every further edit at that length sends another request.
                if (!TextUtils.isEmpty(code) && code.length()>=6){
                    mPresenter.reqDeleteAccountApi(code);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void deleteSuccess(){
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent event) {
        // The keyboard is hidden first so it does not sit over the popup. Choosing the button at
        // position 1 dials the hotline through the presenter.
        if (event.code==EventCfg.EVENT_ONLINE_SERVICE){
            if (InputMethodUtils.isOpenInputMethod(this)) {
                InputMethodUtils.hideInputMethod(this);

            }

            MJConfirmCustomPopup customPopup = new MJConfirmCustomPopup(getContext(), "客服热线","123-4567-8900","拨号","再想想");
            new XPopup.Builder(getContext())
                    .asCustom(customPopup)
                    .show();
            customPopup.setIOnClickListener(new MJConfirmCustomPopup.onClickListener() {
                @Override
                public void showDialogListener(int position) {
                    if (position==1){
                        mPresenter.callPhone("12345678900");
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the code view clean up after the base teardown has run.
        codeView.onDestroyView();
    }

    public VerCodeView getCodeView() {
        return codeView;
    }
}
