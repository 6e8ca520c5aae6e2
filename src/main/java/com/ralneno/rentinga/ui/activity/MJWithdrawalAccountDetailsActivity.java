/*
 * Lets the user apply for a withdrawal by entering a payee name, an account number and an amount
 * for one of three payout methods. The method label arrives as the "name" extra, or comes back
 * from MJWithdrawalMethodActivity when the user re-picks. initWithdrawalMethod then changes the
 * icon, label and hint to match. The presenter fetches the wallet and is expected to call
 * setAvailableAmount, which the amount watcher and the 全部提现 button both read. The toolbar's 提交
 * button runs submitApplication, which validates the fields before passing them to the presenter.
 */
package com.ralneno.rentinga.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.config.MJRequestCodeCfg;
import com.ralneno.rentinga.presenter.MJWithdrawalAccountDetailsPresenter;
import com.ralneno.rentinga.utils.RegexUtils;
import com.ralneno.rentinga.widgets.SimToolbar;

public class MJWithdrawalAccountDetailsActivity extends BaseActivity<MJWithdrawalAccountDetailsPresenter> {

    @BindView(R.id.lineReselect)
    LinearLayout lineReselect;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.tvNumberName)
    TextView tvNumberName;
    @BindView(R.id.editNumber)
    EditText editNumber;
    @BindView(R.id.editMoney)
    EditText editMoney;
    @BindView(R.id.tvAvailableAmount)
    TextView tvAvailableAmount;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tvAllWithdrawal)
    TextView tvAllWithdrawal;

    /**
     * Payout method label; initWithdrawalMethod and submitApplication call equals on it, so it
     * must be set before either runs.
     */
    private String name;//收款方式
    /**
     * Upper bound for the amount field, set from outside through setAvailableAmount.
     */
    private double availableAmount;//可提现金额

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_withdrawal_account_details;
    }

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // Read before the content view is built, so name is ready when initView calls
            // initWithdrawalMethod.
            name = extras.getString("name");
        }
    }

    @Override
    protected void initToolBar() {
        super.initToolBar(R.id.toolbar);
        SimToolbar simToolbar = (SimToolbar) toolbar;
        simToolbar.setCusMainTitle("申请提现");
        simToolbar.setCusRightRlVisible(true);
        simToolbar.getCusRightTv().setTextSize(15);
        simToolbar.getCusRightTv().setText("提交");
        // The right-hand toolbar area acts as the submit button.
        simToolbar.getCusRightRl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApplication();
            }
        });
    }

    @Override
    public void initView() {
        editName.setFocusable(true);
        editName.requestFocus();
        initWithdrawalMethod();
    }

    @Override
    protected void initData() {
        super.initData();
        // The wallet request is what should eventually supply availableAmount through
        // setAvailableAmount.
        mPresenter.reqGetWalletResult();
    }

    @Override
    protected void initListener() {
        super.initListener();
        lineReselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // This typeName makes the method list return the pick through setResult instead of
                // opening another details screen; the result arrives in onActivityResult.
                bundle.putString("typeName", "选择不跳转模式");
                gotoAtForResult(MJWithdrawalMethodActivity.class, MJRequestCodeCfg.REQUEST_WITHDRAWAL_METHOD_CODE, bundle);
            }
        });
        tvAllWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double availableAmount = getAvailableAmount();
                // Does nothing while the amount is still 0, for example before the wallet response
                // arrives.
                if(availableAmount > 0){
                    //全部提现金额
                    editMoney.setText(availableAmount + "");
                    // Moves the cursor to the end so further typing appends.
                    int length = editMoney.getText().length();
                    editMoney.setSelection(length);
                }

            }
        });
        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = editMoney.getText().toString().trim();
                // Partial or non-numeric input is ignored rather than rejected, so the user can
                // keep typing.
                if (TextUtils.isEmpty(content)||!RegexUtils.isNumeric(content)){
                    return;
                }
                if (Double.parseDouble(content) > getAvailableAmount()) {
                    if (!content.equals("")) {
                        // Removes the character just before the cursor, which is the one just
                        // typed. With a limit of 100, typing "1005" deletes the "5". That deletion
                        // fires the watcher again, and "100" is not above 100, so the label turns
                        // grey again.
                        int index = editMoney.getSelectionStart();
                        editMoney.getText().delete(index - 1, index);
                        // Red marks the available-amount label while input exceeds the limit, and
                        // a shake animation plays on the field.
                        tvAvailableAmount.setTextColor(getResources().getColor(R.color.color_red));
                        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                        editMoney.startAnimation(shake);
                    }
                }else {
                    tvAvailableAmount.setTextColor(getResources().getColor(R.color.color_999999));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current method and the entered account number untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case MJRequestCodeCfg.REQUEST_WITHDRAWAL_METHOD_CODE:
                if(data !=null){
                    name = data.getStringExtra("name");
                    // Cleared because an account number typed for the old method does not fit the
                    // new one.
                    editNumber.setText("");
                    initWithdrawalMethod();
                }
                break;
            default:break;
        }
    }
    //初始化提现方式
    public void initWithdrawalMethod(){
        // Labels other than these three leave the icon, label and hint unchanged, but tvName still
        // shows the raw label.
        if(name.equals("微信")){
            ivIcon.setImageResource(R.mipmap.mj_login_wx_icon);
            tvNumberName.setText("微信账号");
            editNumber.setHint("请输入收款微信号");
        }else if(name.equals("支付宝")){
            ivIcon.setImageResource(R.mipmap.mj_login_zfb_icon);
            tvNumberName.setText("支付宝账号");
            editNumber.setHint("请输入收款支付宝号");
        }else if(name.equals("银行卡")){
            ivIcon.setImageResource(R.mipmap.mj_yhk_withdrawal_icon);
            tvNumberName.setText("银行卡号");
            editNumber.setHint("请输入银行卡号");
        }
        tvName.setText(name);
    }


    public void submitApplication() {
        // 支付宝 maps to 1, 微信 to 2 and 银行卡 to 3; any other label is sent as 0.
        int type = 0;
        if(name.equals("支付宝")){
            type = 1;
        }else if(name.equals("微信")){
            type = 2;
        }else if(name.equals("银行卡")){
            type = 3;
        }

        String strName = editName.getText().toString().trim();
        String strNumber = editNumber.getText().toString().trim();
        String strMoney = editMoney.getText().toString().trim();
        // Checks run in field order and stop at the first failure, so only one toast shows at a
        // time.
        if(TextUtils.isEmpty(strName)){
            showToast("请输入收款人真实姓名");
            return;
        }
        if(TextUtils.isEmpty(strNumber)){
            showToast("请输入收款人对应账号");
            return;
        }
        // This method does not compare the amount with getAvailableAmount; only the watcher keeps
        // larger values out of the field.
        if(TextUtils.isEmpty(strMoney) || !RegexUtils.isNumeric(strMoney)){
            showToast("请输入您要提现的金额");
            return;
        }
        mPresenter.reqWithdrawalApplicationResult(type,strName,strNumber,Double.parseDouble(strMoney));
    }

    public TextView getTvAvailableAmount() {
        return tvAvailableAmount;
    }

    /**
     * Stays 0 until setAvailableAmount is called. At 0, the watcher rejects every positive
     * amount and 全部提现 does nothing.
     */
    public double getAvailableAmount() {
        return availableAmount;
    }

    /**
     * Setting this does not recheck text already in the amount field; the next edit uses the new
     * limit.
     */
    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public TextView getTvAllWithdrawal() {
        return tvAllWithdrawal;
    }
}
