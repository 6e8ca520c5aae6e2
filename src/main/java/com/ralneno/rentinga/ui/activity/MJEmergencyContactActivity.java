/*
 * Screen for editing an emergency contact's relationship, name and phone, with most behaviour
 * handled by MJEmergencyContactPresenter. initView calls four presenter steps in a fixed order.
 * The left toolbar container and the hardware back key both go to presenter.back(), and the right
 * container goes to verificationInfo(). Public getters expose the three fields and the toolbar to
 * code outside the activity.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.presenter.MJEmergencyContactPresenter;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.widgets.SimToolbar;

public class MJEmergencyContactActivity extends BaseActivity<MJEmergencyContactPresenter> implements View.OnClickListener {

    @BindView(R.id.etRelationship)
    EditText etRelationship;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;

    private SimToolbar simToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_emergency_contact;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        simToolbar = (SimToolbar) toolbar;
        simToolbar.getCusLeftImg().setImageResource(R.mipmap.mj_gray_close_icon);
        // Width and height both use 16dp converted to pixels, so the close icon stays square.
        simToolbar.getCusLeftImg().getLayoutParams().height = DisplayUtil.dip2px(16.0F);
        simToolbar.getCusLeftImg().getLayoutParams().width = DisplayUtil.dip2px(16.0F);
        simToolbar.setCusRightRlVisible(true);
        simToolbar.getCusRightTv().setText("保存");
        simToolbar.getCusRightTv().setTextColor(getResources().getColor(R.color.color_f5c146));
        // Listeners sit on the right and left containers, not on the text or icon inside them;
        // onClick tells them apart by the ids toolbar_leftRl and toolbar_rightRl.
        simToolbar.getCusRightRl().setOnClickListener(this);
        simToolbar.getCusLeftRl().setOnClickListener(this);

    }

    @Override
    public void initView() {
        // These presenter calls run back to back in this order once the views are bound, and the
        // activity does no other setup here.
        mPresenter.initEditSize();
        mPresenter.initEditChange();
        mPresenter.getUserInfoData();
        mPresenter.recordEditContent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_leftRl:
                mPresenter.back();
                break;
            case R.id.toolbar_rightRl:
                mPresenter.verificationInfo();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the presenter and false is returned without calling
        // super.onKeyDown, so the default back handling in super.onKeyDown does not run for this
        // key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            mPresenter.back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public EditText getEtRelationship() {
        return etRelationship;
    }

    public EditText getEtName() {
        return etName;
    }

    public EditText getEtPhone() {
        return etPhone;
    }

    /**
     * Returns null until initToolBar has assigned simToolbar.
     */
    public SimToolbar getSimToolbar() {
        return simToolbar;
    }
}
