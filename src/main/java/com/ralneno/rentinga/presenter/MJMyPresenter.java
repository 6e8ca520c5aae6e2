/*
 * Drives the personal-centre fragment. It builds the toolbar menu, the recommended-apartment list,
 * the ad banner and a divider that fades as the list scrolls. It fills the header from the stored
 * login state, and fetches banner and recommended-apartment data over HTTP, handing the results
 * back to the fragment. The adapters are created empty by the init methods and exposed through
 * getters, so the init calls must run before anything asks for an adapter. Both network calls open
 * a progress dialog and close it in their error and finish callbacks, and every callback returns
 * early once mView is null.
 */
package com.ralneno.rentinga.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJMyAdImageAdapter;
import com.ralneno.rentinga.adapter.MJMyMainAdapter;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.mainFragment.MJMyFragment;
import com.ralneno.rentinga.model.MJApartmentListModel;
import com.ralneno.rentinga.model.MJFileModel;
import com.ralneno.rentinga.model.MJScreenApartmentModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.ui.xpopup.MJConfirmCustomPopup;
import com.ralneno.rentinga.utils.GlideUtils;
import com.ralneno.rentinga.widgets.SimToolbar;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class MJMyPresenter extends BasePresenter<MJMyFragment> {
    private MJMyAdImageAdapter adImageAdapter;
    private MJMyMainAdapter myMainAdapter;
    /**
     * Net vertical scroll of the list in pixels, changed only by the scroll listener and reset to
     * 0 when it goes negative; it drives the divider alpha.
     */
    private int mDistanceY;

    public void initMenuView(SimToolbar simToolbar) {
        // Inflating with the toolbar's right container as root attaches the menu there, so the
        // lookups below search the newly added icons.
        View rootView = mView.getLayoutInflater().inflate(R.layout.mj_menu_my_layout, simToolbar.getCusRightRl());
        ImageView ivCs = rootView.findViewById(R.id.ivCs);
        ImageView ivMsg = rootView.findViewById(R.id.ivMsg);
        // The message icon is hidden but still wired below, so making it visible again is enough
        // to route its clicks to the fragment.
        ivMsg.setVisibility(View.GONE);
        ImageView ivSet = rootView.findViewById(R.id.ivSet);
        // The fragment itself is the click listener for all three icons.
        ivCs.setOnClickListener(mView);
        ivMsg.setOnClickListener(mView);
        ivSet.setOnClickListener(mView);
    }

    public void initMainAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mView.getContext());
        mView.getMyRecyclerView().setLayoutManager(layoutManager);
        // Starts with an empty list; getMyMainAdapter returns null until this method has run.
        myMainAdapter = new MJMyMainAdapter(R.layout.mj_item_recommend_hous_layout, new ArrayList());
        mView.getMyRecyclerView().setAdapter(myMainAdapter);
    }

    public MJMyMainAdapter getMyMainAdapter() {
        return myMainAdapter;
    }

    /**
     * 刷新用户信息
     */
    public void upDataPersonalInfo() {
        // A non-empty token means logged in; a logged-in state with no cached user leaves the
        // header untouched.
        if (!TextUtils.isEmpty(MyApplication.getApplication().getUserToken())) {
            MJUserDataModel dataModel = MJLoginHelper.getInstance().getUser();
            if (dataModel != null) {
                // The nickname wins, and the account name is the fallback when the nickname is
                // empty or null.
                if (TextUtils.isEmpty(dataModel.getNickName())) {
                    mView.getTvName().setText(dataModel.getUsername());
                } else {
                    mView.getTvName().setText(dataModel.getNickName());
                }
                // Sex code 1 shows the boy icon and 2 the girl icon; any other value clears the
                // image with resource id 0.
                if (dataModel.getSex() == 1) {
                    mView.getIvSex().setImageResource(R.mipmap.mj_sex_boy_icon);
                } else if (dataModel.getSex() == 2) {
                    mView.getIvSex().setImageResource(R.mipmap.mj_sex_girl_icon);
                } else {
                    mView.getIvSex().setImageResource(0);
                }
                GlideUtils.getInstance().load(mView.getContext(), dataModel.getAvatarUrl(), mView.getIvHead(), R.mipmap.mj_default_head_icon);
                mView.getTvPhone().setText("住您所想,欢迎回家");
                mView.getTvPhone().setTextColor(mView.getResources().getColor(R.color.color_f5c146));
            }
        } else {
            // Logged out: reset every header field to its guest state so nothing from a previous
            // user remains visible.
            mView.getTvName().setText("登录/注册");
            mView.getTvPhone().setText("登录查看更多信息");
            mView.getTvPhone().setTextColor(mView.getResources().getColor(R.color.color_f5c146));
            mView.getIvHead().setImageResource(R.mipmap.mj_default_head_icon);
            mView.getIvSex().setImageResource(0);
        }
    }

    /**
     * 获取 我的 banner广告资源
     */
    public void reqBannerApi(String imagePath) {
        if (null == mView) {
            return;
        }
        mView.showProgressDlg("");
        // The request path is the base file URL, then imagePath, then "/1"; for example imagePath
        // "my" gives base + "my/1".
        OkGoUtil.getInstance().get(ApiConfig.mj_multipartFile_api + imagePath + "/1", this, new MJCallback<ResponseModel<List<MJFileModel>>>() {
            @Override
            public void onSuccess(Response<ResponseModel<List<MJFileModel>>> response) {
                if (null == mView) {
                    return;
                }
                // Non-success statuses are dropped silently here, unlike the recommended list,
                // which toasts the server message.
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    mView.getBannerListData(response.body().data);
                }
            }

            @Override
            public void onError(Response<ResponseModel<List<MJFileModel>>> response) {
                super.onError(response);
                if (null == mView) {
                    return;
                }
                // The dialog is closed here and again in onFinish, so the error path does not
                // depend on onFinish alone.
                mView.dismissProgressDlg();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null == mView) {
                    return;
                }
                mView.dismissProgressDlg();
            }
        });
    }

    public void initGroupBanner() {
        adImageAdapter = new MJMyAdImageAdapter(mView.getContext(), new ArrayList<>());

        // The second argument turns on the banner's infinite looping; the indicator is attached
        // and autoplay started at once, while the adapter is still empty.
        mView.getBanner().setAdapter(adImageAdapter, true)
                .setIndicator(new CircleIndicator(mView.getContext()))
                .start();
    }

    public MJMyAdImageAdapter getAdImageAdapter() {
        return adImageAdapter;
    }

    /**
     * Needs the recycler view prepared by initMainAdapter; each call registers another listener
     * that adds to the same mDistanceY.
     */
    public void RyScrollListener() {
        mView.getMyRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // 根据累计滑动距离调整分隔线透明度
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks the net offset from the top.
                mDistanceY += dy;
                int toolbarHeight = mView.getSimToolbar().getBottom();
                // Within the toolbar height, the ratio only serves to detect a negative total; a
                // negative offset, such as one past the top, is clamped back to 0.
                if (mDistanceY <= toolbarHeight) {
                    float scale = (float) mDistanceY / toolbarHeight;
                    float alpha = scale * 255;
                    if (alpha < 0) {
                        mDistanceY = 0;
                    }
                }
                // Alpha falls as the list moves down: 1 at 50 px, 0.5 at 100 px and 0.25 at 200
                // px, so the divider fades the farther the list is scrolled.
                float alpha = 1 / (mDistanceY / 50.0F);
                mView.getLineInfo().setAlpha(alpha);
            }
        });
    }

    /**
     * 获取推荐公寓列表
     */
    public void reqRecommendApartmentApi(int pageNum, boolean showLoading) {
        if (null == mView) {
            return;
        }

        if (showLoading) {
            mView.showProgressDlg("");
        }

        MJScreenApartmentModel screenModel = new MJScreenApartmentModel();
        // The filter uses type 2, ten items per page and the app's current city, and it is sent as
        // a JSON body serialized by Gson.
        screenModel.setType(2);
        screenModel.setPageNum(pageNum);
        screenModel.setPageCapacity(10);
        screenModel.setCity(MyApplication.getApplication().getThisCity());

        OkGoUtil.getInstance().post(ApiConfig.mj_getRecommendApartment_v2_api,this, new Gson().toJson(screenModel), new MJCallback<ResponseModel<MJApartmentListModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJApartmentListModel>> response) {
                if (null == mView) {
                    return;
                }

                // On success the page data goes to the fragment; on failure the server message is
                // toasted only if it is non-empty.
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    mView.getApartmentListData(response.body().data);
                }else {
                    if (!TextUtils.isEmpty(response.body().message)) {
                        mView.showToast(response.body().message);
                    }
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJApartmentListModel>> response) {
                super.onError(response);
                if (null == mView) {
                    return;
                }
                // Dismiss only when this call showed the dialog, so silent page loads do not close
                // a dialog opened by another request.
                if (showLoading) {
                    mView.dismissProgressDlg();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null == mView) {
                    return;
                }
                if (showLoading) {
                    mView.dismissProgressDlg();
                }
            }
        });
    }

    public void showConfirmCustomPopup() {
        // The title, number, confirm and cancel labels are fixed strings; the number dialled below
        // is the same number without dashes.
        MJConfirmCustomPopup customPopup = new MJConfirmCustomPopup(mView.getContext(), "客服热线", "130-0000-0000", "拨号", "再想想");
        new XPopup.Builder(mView.getContext())
                .asCustom(customPopup)
                .show();
        // The listener is set after show(); only style 1 leads to dialing, and any other style
        // does nothing here.
        customPopup.setIOnClickListener(new MJConfirmCustomPopup.onClickListener() {
            @Override
            public void showDialogListener(int style) {
                if (style == 1) {
                    callPhone("13000000000");
                }
            }
        });
    }

    // 使用系统自带拨号界面拨打电话
    private void callPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        mView.getContext().startActivity(intent);
    }
}
