/*
 * Lets the signed-in user edit one text value and send it to the presenter as a nickname update.
 * The caller passes a display label ("name") and the current value ("content") in the intent
 * extras. The label fills the title and hint, and the value prefills the field. Confirming builds
 * an MJUserInfoModel from the logged-in user's id and the trimmed text. Empty text only shows a
 * toast.
 */
package com.ralneno.rentinga.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJUserInfoModel;
import com.ralneno.rentinga.presenter.MJEditInfoPresenter;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.widgets.SimToolbar;

/**
 * 用户信息编辑页面
 */

public class MJEditInfoActivity extends BaseActivity<MJEditInfoPresenter> implements View.OnClickListener {

    @BindView(R.id.editText)
    EditText editText;

    private SimToolbar simToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_edit_info;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // Kept in a field because initView later sets the title on it, so initToolBar has to have
        // run before initView or that call would hit null.
        simToolbar = (SimToolbar) toolbar;
        simToolbar.setCusLeftImg(R.mipmap.mj_back_black_icon);
        simToolbar.getBottomLine().setVisibility(View.VISIBLE);
        simToolbar.setCusRightText("确认");
        simToolbar.getCusRightTv().setOnClickListener(this);
        simToolbar.setCusRightTextSize(14);
        simToolbar.getCusRightTv().setTextColor(getResources().getColor(R.color.color_f5c146));

    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String name = extras.getString("name");
            String content = extras.getString("content");

            simToolbar.setCusMainTitle("设置" + name);
            editText.setHint("请输入您的" + name);
            // Only non-empty content is copied in, so an absent or empty extra leaves the hint
            // showing.
            if (!TextUtils.isEmpty(content)) {
                editText.setText(content);
            }
        }
    }

    @Override
    protected boolean isNeedImmersive() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // Only clicks from a view whose id is title_bar_menu are handled; clicks from any other id
        // do nothing.
        if (view.getId() == R.id.title_bar_menu) {
            // Trimmed so that input of only spaces counts as empty: "   " becomes "" and shows the
            // empty-content toast instead of sending a request.
            String nickName = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(nickName)) {
                MJUserDataModel userData = MJLoginHelper.getInstance().getUser();
                // Without a logged-in user there is no id to send, so the click ends here with no
                // message.
                if (userData == null) {
                    return;
                }
                MJUserInfoModel userInfoModel = new MJUserInfoModel();
                userInfoModel.setId(userData.getUserId());
                userInfoModel.setNickName(nickName);
                mPresenter.reqUpdateUserInfo(userInfoModel);
            } else {
                showToast("内容不能为空");
            }
        }
    }
}
