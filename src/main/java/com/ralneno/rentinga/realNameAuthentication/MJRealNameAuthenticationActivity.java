/*
 * Hosts the three-page real-name flow in a ViewPagerEx: name and ID number, ID card upload, and
 * face detection. A three-step header mirrors progress. Pages call setCurrentItem on this activity
 * when their step succeeds, and on start initData resumes at the step stored in the user info.
 * Reaching index 3 colours the last step, opens the status screen and closes this one. Back
 * navigation, from the toolbar or the back key, shows a confirmation popup through the presenter
 * instead of leaving directly. Activity results are passed down to every fragment.
 */
package com.ralneno.rentinga.realNameAuthentication;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.base.adapter.BaseFragmentAdapter;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJUserInfoModel;
import com.ralneno.rentinga.presenter.MJRealNameAuthenticationPresenter;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.views.ViewPagerEx;
import com.ralneno.rentinga.widgets.SimToolbar;

import java.util.ArrayList;
import java.util.List;

public class MJRealNameAuthenticationActivity extends BaseActivity<MJRealNameAuthenticationPresenter> {
    @BindView(R.id.mViewPager)
    ViewPagerEx viewPager;
    @BindView(R.id.imageStep1)
    ImageView imageStep1;
    @BindView(R.id.tvName1)
    TextView tvName1;
    @BindView(R.id.stepLine1)
    View stepLine1;
    @BindView(R.id.stepLine2)
    View stepLine2;
    @BindView(R.id.imageStep2)
    ImageView imageStep2;
    @BindView(R.id.tvName2)
    TextView tvName2;
    @BindView(R.id.stepLine3)
    View stepLine3;
    @BindView(R.id.stepLine4)
    View stepLine4;
    @BindView(R.id.imageStep3)
    ImageView imageStep3;
    @BindView(R.id.tvName3)
    TextView tvName3;

    /**
     * Page order fixes the indexes used by setCurrentItem: 0 is name and ID, 1 is ID card upload,
     * 2 is face detection.
     */
    private List<Fragment> fragments = null;
    private BaseFragmentAdapter adapter = null;

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        SimToolbar simToolbar = (SimToolbar) toolbar;
        simToolbar.setCusMainTitle("实名认证");
        simToolbar.setCusLeftImg(R.mipmap.mj_back_black_icon);
        // The toolbar's left button shows the presenter's confirm popup rather than finishing.
        simToolbar.getCusLeftRl()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.showMJConfirmCustomPopup();
                    }
                });
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        fragments.add(MJInitAuthenticationFragment.newInstance());
        fragments.add(MJUploadIDCardFragment.newInstance());
        fragments.add(MJFaceDetectionFragment.newInstance());

        mPresenter.setSpeed(viewPager);

        // The adapter receives the list in that fixed order, so reordering the adds above changes
        // what each index opens.
        adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // With no user or no user info this is skipped, leaving the pager on the first page.
        MJUserDataModel userDataModel = MJLoginHelper.getInstance().getUser();
        if (userDataModel != null){
            MJUserInfoModel infoModel = userDataModel.getUserInfo();
            if (infoModel != null){
                getUserInfoIdStep(infoModel);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_real_name_authentication;
    }

    /**
     * Maps the stored step to a page: 0 or 1 opens page 1, 2 opens page 2, and 3 goes straight to
     * the status screen. Any other value leaves the current page. For example, idStep 2 jumps
     * without animation to face detection and colours steps one and two.
     */
    public void getUserInfoIdStep(MJUserInfoModel infoModel) {
        if (infoModel != null){
            int idStep = infoModel.getIdStep();
            if (idStep == 1 || idStep == 0){
                setCurrentItem(1,false);
            }else if (idStep == 2)  {
                setCurrentItem(2,false);
            }else if (idStep == 3)  {
                setCurrentItem(3,false);
            }
        }
    }

    /**
     * Only 1, 2 and 3 have an effect, so this method never returns the pager to page 0. Header
     * updates build up: index 2 also reapplies step one, because stepLayoutUpdate2 colours only
     * the second part. Index 3 does not move the pager at all.
     */
    public void setCurrentItem(int index, boolean isSmoothScroll) {
        if (index == 1) {
            viewPager.setCurrentItem(index, isSmoothScroll);
            stepLayoutUpdate1();
        } else if (index == 2) {
            viewPager.setCurrentItem(index, isSmoothScroll);
            stepLayoutUpdate1();
            stepLayoutUpdate2();
        } else if (index == 3) {
            stepLayoutUpdate3();
            goToActivity(MJRealNameAuthenticationStatusActivity.class);
            // finish() only schedules closing, so the caller's remaining code still runs. The fade
            // pair below applies to this exit.
            finish();
            overridePendingTransition(R.anim.anim_fade_in,R.anim.anim_fade_out);
        }

    }

    /**
     * Colours the first step's icon, its label and the connector after it. No code here resets
     * these, so the header only moves forward.
     */
    public void stepLayoutUpdate1() {
        imageStep1.setImageResource(R.mipmap.mj_certifi_yellow_is_ok_icon);
        tvName1.setTextColor(getResources().getColor(R.color.color_f5c146));
        stepLine1.setBackgroundColor(getResources().getColor(R.color.color_f5c146));
    }

    /**
     * Colours both connectors around step two, plus its icon and label.
     */
    public void stepLayoutUpdate2() {
        stepLine2.setBackgroundColor(getResources().getColor(R.color.color_f5c146));
        imageStep2.setImageResource(R.mipmap.mj_certifi_yellow_is_ok_icon);
        tvName2.setTextColor(getResources().getColor(R.color.color_f5c146));
        stepLine3.setBackgroundColor(getResources().getColor(R.color.color_f5c146));
    }

    /**
     * Colours the last connector, icon and label.
     */
    public void stepLayoutUpdate3() {
        stepLine4.setBackgroundColor(getResources().getColor(R.color.color_f5c146));
        imageStep3.setImageResource(R.mipmap.mj_certifi_yellow_is_ok_icon);
        tvName3.setTextColor(getResources().getColor(R.color.color_f5c146));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for the back key, so default back handling is not started here and
        // the popup decides whether to leave.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            mPresenter.showMJConfirmCustomPopup();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment in the activity's manager gets each result, so fragments must check
        // requestCode themselves. Null entries in the list are skipped.
        FragmentManager fragmentManager = getSupportFragmentManager();
        for(int i=0;i<fragmentManager.getFragments().size();i++){
            Fragment tempFragment = fragmentManager.getFragments().get(i);
            if(tempFragment!=null){
                callActivityResult(tempFragment,requestCode,resultCode,data);
            }
        }
    }

    // Forwards the result to the fragment and, recursively, to all its child fragments
    private void callActivityResult(Fragment tempFragment, int requestCode, int resultCode, Intent data){
        tempFragment.onActivityResult(requestCode, resultCode, data);
        // A null child list, or null entries in it, are skipped.
        List<Fragment> sonTempFragmentList = tempFragment.getChildFragmentManager().getFragments();
        if(sonTempFragmentList!=null){
            for(Fragment sonTempFragment:sonTempFragmentList){
                if(sonTempFragment != null){
                    callActivityResult(sonTempFragment,requestCode,resultCode,data);
                }
            }
        }
    }
}
