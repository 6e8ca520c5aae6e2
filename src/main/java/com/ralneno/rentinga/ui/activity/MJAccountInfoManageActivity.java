/*
 * Account settings list. The rows come from the presenter's list; rows 0 and 1 get the logged-in
 * user's name and phone when a user exists, and rows 2 and 3 get fixed hint texts. Tapping a row
 * opens the change-password or cancel-account screen, chosen by matching the row's name against
 * string resources.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJAccountInfoManageAdapter;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.model.MJActInfoManageModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.presenter.MJAccountInfoManagePresenter;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.widgets.SimToolbar;

public class MJAccountInfoManageActivity extends BaseActivity<MJAccountInfoManagePresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MJAccountInfoManageAdapter adapter;

    @Override
    protected void initToolBar() {
        super.initToolBar();
        SimToolbar simToolbar = (SimToolbar) toolbar;
        // Sets an empty main title on the toolbar.
        simToolbar.setCusMainTitle("");
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built on the presenter's list, so the get(0) to get(3) calls below need
        // at least four rows or they throw IndexOutOfBoundsException.
        adapter = new MJAccountInfoManageAdapter(R.layout.mj_item_act_info_manage_content_layout, mPresenter.getList());
        recyclerView.setAdapter(adapter);
        MJUserDataModel mjUserDataModel = MJLoginHelper.getInstance().getUser();
        // Without a logged-in user, the name and phone rows keep whatever content the presenter
        // gave them.
        if (mjUserDataModel != null) {
            adapter.getData().get(0).setContent(mjUserDataModel.getUsername());
            adapter.getData().get(1).setContent(mjUserDataModel.getPhone());
        }
        // These two rows always get fixed texts, whether or not a user is logged in.
        adapter.getData().get(2).setContent("去修改");
        adapter.getData().get(3).setContent("账号将永久注销,无法恢复");

    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MJActInfoManageModel model = (MJActInfoManageModel) adapter.getData().get(position);
                // Rows are matched by display name, so a row whose name equals neither resource
                // string does nothing when tapped.
                if (model.getName().equals(getString(R.string.text_login_pwd))) {
                    goToActivity(MJChangePasswordActivity.class);
                } else if (model.getName().equals(getString(R.string.text_cancellation_pwd))) {
                    goToActivity(MJCancelAccountActivity.class);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_account_info_manage;
    }


    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

}
