/*
 * Collects an enterprise cooperation application: city, company name, company size, contact name
 * and phone, next to a row of five labels. City and company size are picked from presenter popups,
 * which receive the current text and write the chosen value back through a callback. Submitting
 * checks the five text fields in order and shows a toast for the first empty one; if none is
 * empty, it passes all five to reqCreateEnterpriseApply. emptyLayout resets every text field and
 * the label selection.
 */
package com.ralneno.rentinga.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.donkingliang.labels.LabelsView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.presenter.MJCertificationInformationPresenter;
import com.ralneno.rentinga.presenter.MJEnterpriseCooperationPresenter;
import com.ralneno.rentinga.widgets.SimToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业合作申请
 */

public class MJEnterpriseCooperationApplicationActivity extends BaseActivity<MJEnterpriseCooperationPresenter> implements View.OnClickListener {

    @BindView(R.id.lineChooseCity)
    LinearLayout lineChooseCity;
    @BindView(R.id.tvChooseCity)
    EditText tvChooseCity;
    @BindView(R.id.editCompanyName)
    EditText editCompanyName;
    @BindView(R.id.lineCompanySize)
    LinearLayout lineCompanySize;
    @BindView(R.id.editCompanySize)
    EditText editCompanySize;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.tvSubmitApplication)
    TextView tvSubmitApplication;
    @BindView(R.id.labels)
    LabelsView labelsView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_enterprise_cooperation_application;
    }

    @Override
    protected boolean isNeedImmersive() {
        return true;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar(R.id.toolbar);
        SimToolbar toolbar = (SimToolbar) this.toolbar;
        toolbar.setCusMainTitle("企业合作申请表");
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        // The two row layouts and the submit text share this activity as their listener, so
        // onClick routes all three by id.
        lineChooseCity.setOnClickListener(this);
        tvSubmitApplication.setOnClickListener(this);
        lineCompanySize.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The labels are fixed in code and set once here; clearAllSelect in emptyLayout removes
        // only the selection, not these labels.
        List<String> list = new ArrayList<>();
        list.add("钉钉");
        list.add("企业邮箱");
        list.add("企业微信");
        list.add("飞书");
        list.add("其他");
        labelsView.setLabels(list);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lineChooseCity) {
            // The popup gets the current trimmed city, and the callback casts its Object to
            // String, so the popup must deliver a String or the cast throws ClassCastException.
            mPresenter.showCityChoicePopup(tvChooseCity.getText().toString().trim(), new MJCertificationInformationPresenter.onClickListenerInterface() {
                @Override
                public void onSelectClick(Object type, View view) {
                    tvChooseCity.setText((String) type);
                }
            });
        } else if (v.getId() == R.id.lineCompanySize) {
            // Same pattern as the city row: the current size goes in, and the selected String is
            // written back into editCompanySize.
            mPresenter.showCompanySizePopup(editCompanySize.getText().toString().trim(), new MJCertificationInformationPresenter.onClickListenerInterface() {
                @Override
                public void onSelectClick(Object type, View view) {
                    editCompanySize.setText((String) type);
                }
            });
        } else if (v.getId() == R.id.tvSubmitApplication) {
            String chooseCity = tvChooseCity.getText().toString().trim();
            String companyName = editCompanyName.getText().toString().trim();
            String companySize = editCompanySize.getText().toString().trim();
            String name = editName.getText().toString().trim();
            String phone = editPhone.getText().toString().trim();
            // Checks stop at the first empty field, so each tap shows at most one toast. For
            // example, a chosen city with a company name of only spaces trims to "" and shows the
            // company-name toast without sending a request.
            if (TextUtils.isEmpty(chooseCity)) {
                showToast("请选择合作城市");
            } else if (TextUtils.isEmpty(companyName)) {
                showToast("请填写贵公司名称");
            } else if (TextUtils.isEmpty(companySize)) {
                showToast("请填写公司规模");
            } else if (TextUtils.isEmpty(name)) {
                showToast("请填写您的姓名");
            } else if (TextUtils.isEmpty(phone)) {
                showToast("请填写您的电话");
            } else {
                mPresenter.reqCreateEnterpriseApply(chooseCity, companyName, companySize, name, phone);
            }
        }
    }

    /**
     * Clears all five text fields and the label selection; it runs no checks and sends nothing.
     */
    public void emptyLayout() {
        tvChooseCity.setText("");
        editCompanyName.setText("");
        editCompanySize.setText("");
        editName.setText("");
        editPhone.setText("");
        labelsView.clearAllSelect();
    }

}
