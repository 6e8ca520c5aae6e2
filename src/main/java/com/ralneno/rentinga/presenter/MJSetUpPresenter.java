/*
 * Drives the settings screen: it builds a vertical list of seven rows from string resources, adds
 * a log-out footer, and fills the version and cache rows by their fixed positions. Clearing the
 * cache and logging out both go through a confirmation popup. Logging out clears the cache, then
 * passes code 1 to the listener set with setIOnClickListener, so the activity decides what
 * follows. reqUserInfoApi fetches the user detail and copies it into the stored login user.
 * initSetListData must run first: until it does, the adapter is null and initVersion,
 * initTotalCacheSize and showCacheData stop early.
 */
package com.ralneno.rentinga.presenter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJSetUpAdapter;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.model.MJSetModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJUserInfoModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.realNameAuthentication.MJRealNameAuthenticationActivity;
import com.ralneno.rentinga.ui.activity.MJSetUpActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.ui.xpopup.MJConfirmCustomPopup;
import com.ralneno.rentinga.utils.CacheUtil;
import com.ralneno.rentinga.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

public class MJSetUpPresenter extends BasePresenter<MJSetUpActivity> {

    private MJSetUpAdapter adapter;
    private onClickListener mOnClickListener;
    /**
     * Order matters: index 5 is the version row and index 6 the cache row, and other methods write
     * to those positions directly, so inserting or reordering entries shifts which rows they
     * change.
     */
    private Integer[] textResIds=new Integer[]{
            R.string.text_personal_information,
            R.string.text_account_information_management,
            R.string.text_real_name_authentication,
            R.string.text_emergency_contact,
            R.string.text_about_us,
            R.string.text_current_version,
            R.string.text_clear_cache};

    /**
     * Builds a new list on each call, one model per resource id with only the name set; row
     * content stays empty until initVersion and initTotalCacheSize fill it.
     */
    public List<MJSetModel> getList(){
        List<MJSetModel> list=new ArrayList<>();
        for (int textResId : textResIds) {
            MJSetModel model=new MJSetModel();
            model.setName(MyApplication.getAppContext().getString(textResId));
            list.add(model);
        }
        return list;
    }

    public void initSetListData(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(mView.getContext());
        mView.getRecyclerView().setLayoutManager(layoutManager);
        // The adapter exists only from here on; before this, getAdapter() returns null.
        adapter=new MJSetUpAdapter(R.layout.mj_item_set_content_layout,getList());
        mView.getRecyclerView().setAdapter(adapter);
        //底部退出登录
        View footView=mView.getActivity().getLayoutInflater().inflate(R.layout.mj_foot_log_out_layout,null);
        TextView textView=footView.findViewById(R.id.tvOutLogin);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOutLogin("是否退出当前账户?");
            }
        });
        getAdapter().addFooterView(footView);
    }

    public MJSetUpAdapter getAdapter() {
        return adapter;
    }

    public void initVersion(){
        if (getAdapter()==null){
            return;
        }
        String versionName = PackageUtils.getVersionName(mView.getContext());
        // Only sets the model's content as "v " plus the version name; there is no notify call
        // here, so the row shows it the next time it is bound.
        getAdapter().getData().get(5).setContent("v "+versionName);
    }

    public void initTotalCacheSize(){
        if (getAdapter()==null){
            return;
        }
        try {
            String totalCacheSize = CacheUtil.getTotalCacheSize(mView.getContext());
            // A reported size of "0K" is replaced with the no-cache text; any other string is
            // shown as returned. If the size lookup throws, the exception is printed and row 6 is
            // left unchanged.
            totalCacheSize=totalCacheSize.equals("0K")==true?"暂无缓存":totalCacheSize;
            getAdapter().getData().get(6).setContent(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showCacheData(String msg){
        try {
            // When the cache already reports "0K", a toast is shown and no dialog opens. If the
            // lookup throws, the exception is printed and the dialog is still offered.
            if (CacheUtil.getTotalCacheSize(mView.getContext()).equals("0K")){
                mView.showToast("暂无缓存");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getAdapter()==null){
            return;
        }
        MJConfirmCustomPopup popup = new MJConfirmCustomPopup(mView.getContext(), msg);
        new XPopup.Builder(mView.getContext()).asCustom(popup).show();

        popup.setIOnClickListener(new MJConfirmCustomPopup.onClickListener() {
            @Override
            public void showDialogListener(int numberType) {
                // Only code 1 clears. The clearing call runs at once; then, after a fixed 1000 ms,
                // row 6 is reset, redrawn through notifyItemChanged(6), the progress dialog is
                // hidden and a toast is shown.
                if (numberType==1){
                    mView.showProgressDlg("正在清理");
                    CacheUtil.clearAllCache(mView.getContext());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getAdapter().getData().get(6).setContent("暂无缓存");
                            getAdapter().notifyItemChanged(6);
                            mView.dismissProgressDlg();
                            mView.showToast("缓存已清空");
                        }
                    }, 1000);
                }
            }
        });
    }

    private void showOutLogin(String msg){
        MJConfirmCustomPopup popup = new MJConfirmCustomPopup(mView.getContext(), msg);
        new XPopup.Builder(mView.getContext()).asCustom(popup).show();

        popup.setIOnClickListener(new MJConfirmCustomPopup.onClickListener() {
            @Override
            public void showDialogListener(int numberType) {
                if (numberType==1){
                    // The cache is cleared before the listener is told; with no listener set,
                    // nothing else happens after confirming.
                    CacheUtil.clearAllCache(mView.getContext());
                    if (mOnClickListener!=null){
                        mOnClickListener.showDialogListener(1);
                    }
                }
            }
        });
    }

    /**
     * With isLoading true, a progress dialog is shown; it is hidden on success or on error. With
     * false, the request runs with no dialog and no navigation.
     */
    public void reqUserInfoApi(boolean isLoading){
        if (mView==null){
            return;
        }
        if (isLoading){
            mView.showProgressDlg("");
        }
        OkGoUtil.getInstance().get(ApiConfig.mj_userDetail_api, this, new MJCallback<ResponseModel<MJUserInfoModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJUserInfoModel>> response) {
                if (mView==null){
                    return;
                }
                if (isLoading){
                    mView.dismissProgressDlg();
                    // Navigation happens before the status check, so the real-name screen opens
                    // even when the server reports a failure status.
                    mView.goToActivity(MJRealNameAuthenticationActivity.class);
                }
                if (response.body().status==HttpRequestCode.SUCCESS){
                    MJUserInfoModel data = response.body().data;
                    if (data!=null){
                        // The stored user is updated only when both the server data and a locally
                        // stored user exist; the fields are copied one by one and saveUser then
                        // stores the result.
                        MJUserDataModel userDataModel = MJLoginHelper.getInstance().getUser();
                        if (userDataModel!=null){
                            userDataModel.setAvatarUrl(data.getAvatarUrl());
                            userDataModel.setNickName(data.getNickName());
                            userDataModel.setSex(data.getSex());
                            userDataModel.setPhone(data.getPhone());
                            userDataModel.setIdState(data.isIdState());
                            userDataModel.setIdStep(data.getIdStep());
                            userDataModel.setUsername(data.getUsername());
                            userDataModel.setUserId(data.getId());
                            userDataModel.setUserInfo(data);
                            //保存用户数据到本地
                            MJLoginHelper.getInstance().saveUser(userDataModel);
                        }
                    }
                }else if(!TextUtils.isEmpty(response.body().message)){
                    mView.showToast(response.body().message);
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJUserInfoModel>> response) {
                super.onError(response);
                if (mView==null){
                    return;
                }
                if (isLoading){
                    mView.dismissProgressDlg();
                }
            }
        });
    }

    public void setIOnClickListener(onClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface onClickListener{
        /**
         * 点击事件
         * @param numberType  1退出登录
         */
        void showDialogListener(int numberType);
    }
}
