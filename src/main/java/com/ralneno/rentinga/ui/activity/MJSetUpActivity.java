/*
 * Runs the settings screen: the presenter builds the list rows, the version, the cache size and
 * the user info, and this activity reacts to row taps and to the presenter's confirm dialog. Taps
 * are routed by comparing each row's name with string resources. Confirming the dialog with index
 * 1 logs out at once, then one second later posts a logout event, dismisses the progress dialog
 * and closes the screen.
 */
package com.ralneno.rentinga.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.config.MJFragmentPageCfg;
import com.ralneno.rentinga.model.MJSetModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJUserInfoModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.presenter.MJSetUpPresenter;
import com.ralneno.rentinga.ui.MJAboutUsActivity;
import com.ralneno.rentinga.ui.fragment.MJMainFragmentActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.AutoUpdate;
import com.ralneno.rentinga.utils.PackageUtils;
import com.ralneno.rentinga.widgets.SimToolbar;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页
 */
public class MJSetUpActivity extends BaseActivity<MJSetUpPresenter> implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_set_up;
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
        // The toolbar found by getToolbarId must be a SimToolbar, or this cast fails.
        super.initToolBar();
        ((SimToolbar)toolbar).setCusMainTitle("设置");
    }

    @Override
    public void initView() {
        mPresenter.initSetListData();
    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter.initVersion();
        mPresenter.initTotalCacheSize();
        // User info is refreshed with false here; the real-name row re-requests it with true.
        mPresenter.reqUserInfoApi(false);
    }

    @Override
    protected void initListener() {
        super.initListener();

        mPresenter.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MJSetModel item = (MJSetModel) adapter.getData().get(position);
                // Rows are matched by their display text, so a row's name must equal the string
                // resource exactly, or tapping it does nothing.
                if (item.getName().equals(getString(R.string.text_personal_information))) {
                    //个人信息
                    goToActivity(MJPersonalInformationActivity.class);
                } else if (item.getName().equals(getString(R.string.text_account_information_management))) {
                    //账户信息管理
                    goToActivity(MJAccountInfoManageActivity.class);
                } else if (item.getName().equals(getString(R.string.text_real_name_authentication))) {
                    //实名认证
                    MJUserDataModel user = MJLoginHelper.getInstance().getUser();
                    // With no user or no userInfo the tap does nothing. If either verification
                    // flag is set, the fragment host opens on the real-name page; otherwise user
                    // info is requested again.
                    if (user != null) {
                        MJUserInfoModel userInfo = user.getUserInfo();
                        if (userInfo != null) {
                            if (userInfo.isIdState() || user.isIdState()) {
                                //实名制
                                Bundle bundle = new Bundle();
                                bundle.putInt("showPageType", MJFragmentPageCfg.SHOW_REAL_NAME_AUTHENTICATION_TYPE);
                                goToActivity(MJMainFragmentActivity.class, bundle);
                            } else {
                                mPresenter.reqUserInfoApi(true);
                            }
                        }
                    }
                } else if (item.getName().equals(getString(R.string.text_emergency_contact))) {
                    //紧急联系人
                    goToActivity(MJEmergencyContactActivity.class);
                } else if (item.getName().equals(getString(R.string.text_about_us))) {
                    //关于我们
                    goToActivity(MJAboutUsActivity.class);
                } else if (item.getName().equals(getString(R.string.text_current_version))) {
                    //当前版本
                    AutoUpdate.getInstance(context, activity).requestVersionData(PackageUtils.getVersionName(MyApplication.getAppContext()), true);
                } else if (item.getName().equals(getString(R.string.text_clear_cache))) {
                    //清除缓存
                    mPresenter.showCacheData("是否清楚缓存?");
                }
            }
        });

        mPresenter.setIOnClickListener(new MJSetUpPresenter.onClickListener() {
            @Override
            public void showDialogListener(int index) {
                // Only index 1 logs out; other indexes leave the session unchanged.
                if (index == 1) {
                    showProgressDlg("");
                    MJLoginHelper.getInstance().logout();
                    // The Handler uses the calling thread's looper, so the event, dismissal and
                    // finish run 1000 ms later on that thread, after logout has already returned.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_LOGOUT, ""));
                            dismissProgressDlg();
                            finish();
                            activity.overridePendingTransition(R.anim.anim_fade2_in, R.anim.anim_fade2_out);
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
