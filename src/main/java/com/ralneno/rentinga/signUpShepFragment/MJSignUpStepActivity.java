/*
 * Hosts a three-page rental signing flow in a ViewPager, with pages for information, contract and
 * payment. Intent extras give the starting step, the order id, the order model and a time value;
 * initData then opens the matching page and has the presenter mark the step number. The bottom
 * button acts according to its current label: it validates the form and requests order state 1,
 * requests state 2, or asks the payment page to pay. When the presenter reports success through
 * updateOrderStateSuccess, the step indicator and page move forward. Both the back key and the
 * toolbar's left button show the presenter's confirm popup instead of leaving.
 */
package com.ralneno.rentinga.signUpShepFragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.base.adapter.BaseFragmentAdapter;
import com.ralneno.rentinga.model.MJOrderModel;
import com.ralneno.rentinga.presenter.MJSignUpSetPresenter;
import com.ralneno.rentinga.views.ViewPagerEx;
import com.ralneno.rentinga.widgets.SimToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Describe .  分步签约
 */

public class MJSignUpStepActivity extends BaseActivity<MJSignUpSetPresenter> implements View.OnClickListener {

    @BindView(R.id.ivImageBg1)
    RoundedImageView ivImageBg1;
    @BindView(R.id.ivImageBg2)
    RoundedImageView ivImageBg2;
    @BindView(R.id.ivImageBg3)
    RoundedImageView ivImageBg3;
    @BindView(R.id.tvShepNumBer1)
    TextView tvShepNumBer1;
    @BindView(R.id.tvShepNumBer2)
    TextView tvShepNumBer2;
    @BindView(R.id.tvShepNumBer3)
    TextView tvShepNumBer3;
    @BindView(R.id.ivImageOk1)
    ImageView ivImageOk1;
    @BindView(R.id.ivImageOk2)
    ImageView ivImageOk2;
    @BindView(R.id.ivImageOk3)
    ImageView ivImageOk3;
    @BindView(R.id.stepLine1)
    View stepLine1;
    @BindView(R.id.stepLine2)
    View stepLine2;
    @BindView(R.id.tvShepName1)
    TextView tvShepName1;
    @BindView(R.id.tvShepName2)
    TextView tvShepName2;
    @BindView(R.id.tvShepName3)
    TextView tvShepName3;
    @BindView(R.id.mViewPager)
    ViewPagerEx viewPager;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.relativeBtnOk)
    RelativeLayout relativeBtnOk;
    @BindView(R.id.tvName)
    TextView btnName;

    /**
     * Read from extras with a default of 0 and only handed out through getOutOfTime.
     */
    private long outOfTime = 0;
    private int orderId = 0;//订单id
    private int signUpStep = 0;//签约流程 0 为 第一步 ，1为第二步，2为第三步
    /**
     * List order fixes the page indexes (0 information, 1 contract, 2 payment), which initData and
     * nextStep depend on.
     */
    private List<Fragment> fragments = null;
    private BaseFragmentAdapter adapter = null;
    private MJInformationPerfectionFragment informationPerfectionFragment = null;
    private MJContractSigningFragment contractSigningFragment = null;
    private MJCompletePaymentFragment completePaymentFragment = null;
    private MJOrderModel orderModel = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_up_set;
    }

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        // When extras are missing, every field keeps its default, so the flow opens at step 1 with
        // order id 0 and a null order model.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            signUpStep = bundle.getInt("singUpStep", 0);
            orderId = bundle.getInt("id", 0);
            orderModel = (MJOrderModel) bundle.getSerializable("orderModel");
            outOfTime = bundle.getLong("outOfTime");
        }
    }

    @Override
    protected boolean isNeedImmersive() {
        return true;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        SimToolbar toolbar = (SimToolbar) this.toolbar;
        toolbar.setAllBackgroundColor(R.color.color_202c56);
        toolbar.getCusCenterTv().setTextColor(getResources().getColor(R.color.color_white));
        toolbar.getCusLeftImg().setImageResource(R.mipmap.mj_white_black_icon);
        toolbar.setCusMainTitle("租房签约");
        // The toolbar's back button shows the same confirm popup as the hardware back key.
        toolbar.getCusLeftRl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showMJConfirmCustomPopup();
            }
        });

    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        informationPerfectionFragment = MJInformationPerfectionFragment.newInstance();
        contractSigningFragment = MJContractSigningFragment.newInstance();
        completePaymentFragment = MJCompletePaymentFragment.newInstance();
        fragments.add(informationPerfectionFragment);
        fragments.add(contractSigningFragment);
        fragments.add(completePaymentFragment);
        // Called before the adapter is set, so the presenter sets up the pager before any pages
        // are attached.
        mPresenter.setSpeed(viewPager);
        adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The step number shown is the page index plus one. For example, signUpStep 1 marks step 2
        // and opens page 1.
        if (this.signUpStep == 0) {
            mPresenter.stepNumBer(1);
            viewPager.setCurrentItem(0);
        } else if (this.signUpStep == 1) {
            mPresenter.stepNumBer(2);
            viewPager.setCurrentItem(1);
        } else {
            mPresenter.stepNumBer(3);
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        relativeBtnOk.setOnClickListener(this);
    }

    /**
     * Called when an order state update succeeds. Step 1 marks step 2 and opens page 1, step 2
     * marks step 3 and opens page 2, and any other value changes nothing.
     */
    public void updateOrderStateSuccess(int step) {
        if (step == 1) {
            nextStep(2, 1);
        } else if (step == 2) {
            nextStep(3, 2);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.relativeBtnOk) {
            // Returns early if any page fragment has not been created by initView.
            if (informationPerfectionFragment == null || contractSigningFragment == null || completePaymentFragment == null) {
                return;
            }
            String btnStr = btnName.getText().toString().trim();
            // Loading starts before the branch is chosen. Only the validation branch turns it off
            // itself, and only when validation fails.
            isLoading(true);
            if (btnStr.equals("下一步")) {
                // Validation can pass in two ways: a true return value requests state 1 right
                // away, and the callback can also request it later when it reports true.
                boolean flag = informationPerfectionFragment.verificationInfo(new MJInformationPerfectionFragment.MJBaseInterface() {
                    @Override
                    public void setResult(boolean result) {
                        if (result) {
                            updateOrderState(1, 1);
                        }
                    }
                });
                if (flag) {
                    updateOrderState(1, 1);
                } else {
                    isLoading(false);
                }
            } else if (btnStr.equals("我已阅读,确认合同")) {
                updateOrderState(2, 2);
            } else if (btnStr.equals("确认支付")) {
                completePaymentFragment.confirmPay();
            }
        }
    }

    /**
     * While loading, the progress bar replaces the label and the button is disabled, so taps are
     * ignored until loading is turned off.
     */
    public void isLoading(boolean loading) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
            btnName.setVisibility(View.GONE);
            relativeBtnOk.setEnabled(false);
        } else {
            progressBar.setVisibility(View.GONE);
            btnName.setVisibility(View.VISIBLE);
            relativeBtnOk.setEnabled(true);
        }
    }

    public long getOutOfTime() {
        return outOfTime;
    }

    /**
     * @param position step
     * @param nextNumber viewPagerIndex
     */
    public void nextStep(int position, int nextNumber) {
        mPresenter.stepNumBer(position);
        // Smooth scrolling is on here, unlike the initial jump in initData.
        viewPager.setCurrentItem(nextNumber, true);
    }


    public void updateOrderState(int orderState, int type) {
        // Sends the order id taken from the extras, which is 0 when none was given.
        mPresenter.reqOrderUpdateState(orderId, orderState, type);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is not called and the method returns false, so the activity's
        // default back handling is skipped and the confirm popup handles the exit.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            mPresenter.showMJConfirmCustomPopup();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These getters return the bound views, which are null after the view binding is cleared.
     */
    public RoundedImageView getIvImageBg1() {
        return ivImageBg1;
    }

    public RoundedImageView getIvImageBg2() {
        return ivImageBg2;
    }

    public RoundedImageView getIvImageBg3() {
        return ivImageBg3;
    }

    public TextView getTvShepNumBer1() {
        return tvShepNumBer1;
    }

    public TextView getTvShepNumBer2() {
        return tvShepNumBer2;
    }

    public TextView getTvShepNumBer3() {
        return tvShepNumBer3;
    }

    public ImageView getIvImageOk1() {
        return ivImageOk1;
    }

    public ImageView getIvImageOk2() {
        return ivImageOk2;
    }

    public ImageView getIvImageOk3() {
        return ivImageOk3;
    }

    public View getStepLine1() {
        return stepLine1;
    }

    public View getStepLine2() {
        return stepLine2;
    }

    public TextView getTvShepName1() {
        return tvShepName1;
    }

    public TextView getTvShepName2() {
        return tvShepName2;
    }

    public TextView getTvShepName3() {
        return tvShepName3;
    }

    public RelativeLayout getRelativeBtnOk() {
        return relativeBtnOk;
    }

    public TextView getBtnName() {
        return btnName;
    }

    public MJOrderModel getOrderModel() {
        return orderModel;
    }
}
