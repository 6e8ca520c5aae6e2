/*
 * Wires up the home fragment. It sets up a banner with a circle indicator and a four-column menu
 * grid built from two parallel resource arrays. A scroll listener shows the search bar background
 * once the list is scrolled past the banner. reqBannerApi fetches banner files by code, and
 * reqRecommendApartmentApi posts a paged request for recommended apartments in the current city.
 * Both hand successful data to the fragment. The init methods read fragment widgets directly, so
 * they need the fragment's views to exist.
 */
package com.ralneno.rentinga.presenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJAdImageAdapter;
import com.ralneno.rentinga.adapter.MJHomeMenuAdapter;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.mainFragment.MJHomeFragment;
import com.ralneno.rentinga.model.MJApartmentListModel;
import com.ralneno.rentinga.model.MJFileModel;
import com.ralneno.rentinga.model.MJHomeMenuModel;
import com.ralneno.rentinga.model.MJScreenApartmentModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class MTHomePresenter extends BasePresenter<MJHomeFragment> {

    private MJAdImageAdapter adImageAdapter; //广告图片
    private MJHomeMenuAdapter menuAdapter;

    /**
     * Running sum of vertical scroll deltas since the listener was added; it is never reset here,
     * so it tracks the total offset from the top.
     */
    private int mDistanceY;

    /**
     * 初始化轮播图
     */
    public void initGroupBanner() {
        adImageAdapter = new MJAdImageAdapter(mView.getContext(), new ArrayList<>());
        // The adapter starts with an empty list, so the banner shows nothing until data is
        // supplied.
        mView.getmBanner().setAdapter(adImageAdapter, false).setIndicator(new CircleIndicator(mView.getContext())).start();
    }

    public MJAdImageAdapter getAdImageAdapter() {
        return adImageAdapter;
    }

    /**
     * 获取轮播图列表
     * @param code 轮播图编码
     */
    public void reqBannerApi(String code) {
        if (mView == null) {
            return;
        }
        // The URL is the base path followed by the code and "/1"; for example, code "home"
        // requests base + "home/1".
        OkGoUtil.getInstance().get(ApiConfig.mj_multipartFile_api + code + "/1", this, new MJCallback<ResponseModel<List<MJFileModel>>>() {
            @Override
            public void onSuccess(Response<ResponseModel<List<MJFileModel>>> response) {
                if (mView == null) {
                    return;
                }
                // A non-success status is dropped without any message to the user.
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    mView.getBannerListData(response.body().data);
                }
            }

            @Override
            public void onError(Response<ResponseModel<List<MJFileModel>>> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 获取推荐公寓、首页公寓
     */
    public void reqRecommendApartmentApi(int mPageNum) {
        if (mView == null) {
            return;
        }
        // The progress container is shown before the request; onError hides it, while the success
        // path here does not.
        mView.getRelativePro().setVisibility(View.VISIBLE);
        MJScreenApartmentModel screenApartmentModel = new MJScreenApartmentModel();
        // Type 0 and ten rows per page are fixed; only the page number changes between calls.
        screenApartmentModel.setType(0);
        screenApartmentModel.setPageNum(mPageNum);
        screenApartmentModel.setPageCapacity(10);
        screenApartmentModel.setCity(MyApplication.getApplication().getThisCity());
        OkGoUtil.getInstance().post(ApiConfig.mj_getRecommendApartment_v2_api, this, new Gson().toJson(screenApartmentModel), new MJCallback<ResponseModel<MJApartmentListModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJApartmentListModel>> response) {
                if (mView == null) {
                    return;
                }
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    mView.getRecommendApartmentData(response.body().data);
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJApartmentListModel>> response) {
                super.onError(response);
                if (mView == null) {
                    return;
                }
                mView.getRelativePro().setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mView == null) {
                    return;
                }
                // reqFinish is called whatever the outcome, after success or error handling.
                mView.reqFinish();
            }
        });
    }

    /**菜单图标*/
    private Integer[] menuImage = {
            R.mipmap.mj_new_people_welfare_icon,
            R.mipmap.mj_student_icon,
            R.mipmap.mj_enterprise_icon,
            R.mipmap.mj_sd_pay_icon
    };


    /**
     * Index-aligned with menuImage; getMenuList loops over menuImage's length, so this array needs
     * at least as many entries.
     */
    private Integer[] menuName = {
            R.string.fl_text,
            R.string.rz_text,
            R.string.yg_text,
            R.string.sd_pay_text
    };

    /**获取菜单内容列表*/
    public List<MJHomeMenuModel> getMenuList(){
        List<MJHomeMenuModel> menuList = new ArrayList<>();
        for(int i = 0; i < menuImage.length; i++) {
            MJHomeMenuModel menuModel = new MJHomeMenuModel();
            menuModel.setIcon(menuImage[i]);
            // The label is resolved through the application context, so no fragment context is
            // needed.
            menuModel.setName(MyApplication.getAppContext().getString(menuName[i]));
            menuList.add(menuModel);
        }
        return menuList;
    }

    /***首页菜单适配器*/
    public void initMenu() {
        // Four columns with four menu entries lay the menu out as a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(mView.getContext(), 4);
        mView.getMenuRecycler().setLayoutManager(layoutManager);
        menuAdapter = new MJHomeMenuAdapter(R.layout.mj_item_home_menu_layout,getMenuList());
        mView.getMenuRecycler().setAdapter(menuAdapter);
    }

    public MJHomeMenuAdapter getMenuAdapter() {
        return menuAdapter;
    }

    /**
     * 滑过轮播图后显示搜索栏背景
     */
    public void initHomeRecyclerScrollListener() {
        mView.getHome_recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //滑动距离
                mDistanceY += dy;
                //轮播图底部位置+偏移
                int mBannerHeight = mView.getmBanner().getBottom() + 150;
                // The threshold is the banner's bottom plus 150 px. For example, with the bottom
                // at 400, the background appears once the total scroll exceeds 550 and hides again
                // at or below it. Alpha is set along with visibility, so there is no partial fade.
                if (mDistanceY > mBannerHeight ) {
                    mView.getLineAllSearchBg().setVisibility(View.VISIBLE);
                    mView.getLineAllSearchBg().setAlpha(1.0f);
                } else {

                    mView.getLineAllSearchBg().setVisibility(View.GONE);
                    mView.getLineAllSearchBg().setAlpha(0f);
                }

            }
        });
    }


}
