/*
 * First page of the flow: reads the renter's name and ID number and rejects empty input with a
 * toast. Otherwise it submits a type 1 authentication record for the logged-in user through the
 * presenter. A true flag given to getAuthenticationData moves the host activity to the ID card
 * upload page. The bound views are exposed through getters for outside callers.
 */
package com.ralneno.rentinga.realNameAuthentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseFragment;
import com.ralneno.rentinga.model.MJAuthenticationModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.presenter.MJInitAuthenticationPresenter;
import com.ralneno.rentinga.ui.login.MJLoginHelper;

public class MJInitAuthenticationFragment extends BaseFragment<MJInitAuthenticationPresenter> implements View.OnClickListener {
    @BindView(R.id.editPersonName)
    EditText editPersonName;

    @BindView(R.id.editCardNumber)
    EditText editCardNumber;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tvOk)
    TextView tvOk;

    public static MJInitAuthenticationFragment newInstance() {
        Bundle args = new Bundle();
        MJInitAuthenticationFragment fragment = new MJInitAuthenticationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        // Hands the name field to the presenter as the default focus target.
        mPresenter.setDefaultFocus(editPersonName);
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvOk:{
                // While the fragment has no host activity, nothing is validated or sent.
                if (getActivity() == null){
                    return;
                }
                // Input is trimmed first, so a name of only spaces becomes empty and is rejected
                // below. The name is checked before the ID number, so with both empty only the
                // name toast appears.
                String personName = editPersonName.getText().toString().trim();
                String cardNumber = editCardNumber.getText().toString().trim();
                if (TextUtils.isEmpty(personName)){
                    showToast("请填写起租人姓名");
                    return;
                }
                if (TextUtils.isEmpty(cardNumber)){
                    showToast("请填写起租人身份证号");
                    return;
                }
                MJAuthenticationModel model = new MJAuthenticationModel();
                MJUserDataModel userDataModel = MJLoginHelper.getInstance().getUser();
                // Without a logged-in user no request is made and no message is shown.
                if (userDataModel != null){
                    model.setUserId(userDataModel.getUserId());
                    model.setType(1);
                    model.setUserIdentification(cardNumber);
                    model.setUserName(personName);
                    mPresenter.reqAuthenticationData(model);
                }
                break;
            }
        }

    }

    /**
     * Index 1 is the ID card upload page, and the call also colours step one in the header. False
     * does nothing here.
     */
    public void getAuthenticationData(boolean isOK) {
        if (isOK && getActivity() != null) {
            ((MJRealNameAuthenticationActivity)getActivity()).setCurrentItem(1,true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_jinit_authentication;
    }

    public EditText getEditPersonName() {
        return editPersonName;
    }

    public EditText getEditCardNumber() {
        return editCardNumber;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getTvOk() {
        return tvOk;
    }
}
