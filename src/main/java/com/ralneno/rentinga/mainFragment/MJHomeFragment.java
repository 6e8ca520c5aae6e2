/*
 * Runs the home tab: a recycler of recommended apartments whose header view carries the ad banner,
 * a hidden menu row, a city label and shortcut tiles. initView builds the list and header and has
 * the presenter set up the banner and menu, initData asks for banner ads and page 1 of apartments,
 * and the presenter answers through getBannerListData, getRecommendApartmentData and reqFinish.
 * Clicks on the search bar, header tiles, banner slides and apartment rows all open other screens.
 * A city-switch event received over EventBus refreshes both city labels and reloads the apartment
 * list from page 1.
 */
package com.ralneno.rentinga.mainFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJHomeAdapter;
import com.ralneno.rentinga.base.BaseFragment;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.config.MJRequestCodeCfg;
import com.ralneno.rentinga.model.MJAdModel;
import com.ralneno.rentinga.model.MJApartmentListModel;
import com.ralneno.rentinga.model.MJApartmentModel;
import com.ralneno.rentinga.model.MJFileModel;
import com.ralneno.rentinga.model.MJHomeMenuModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.presenter.MTHomePresenter;
import com.ralneno.rentinga.ui.activity.MJApartmentStoreDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJChooseCityActivity;
import com.ralneno.rentinga.ui.activity.MJEnterpriseCooperationActivity;
import com.ralneno.rentinga.ui.activity.MJRoomDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJSearchActivity;
import com.ralneno.rentinga.ui.activity.studentCertification.MJStudentCertificationHomeActivity;
import com.ralneno.rentinga.utils.ScreenUtil;
import com.ralneno.rentinga.utils.VersionAdUtil;
import com.ralneno.rentinga.webview.MJAgentWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MJHomeFragment extends BaseFragment<MTHomePresenter> implements View.OnClickListener {

    /**
     * Page number sent with the apartment request; getRecommendApartmentData replaces the rows
     * when it is 1 and appends otherwise. It is private and only ever assigned 1 in this class, so
     * each response replaces the list.
     */
    private int page = 1;

    public static MJHomeFragment newInstance() {
        MJHomeFragment fragment = new MJHomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Spacer at the top of the layout; initView sizes it to the status bar height so content
     * starts below it.
     */
    @BindView(R.id.top_view)
    View statusView;
    //刷新控件
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    //弹出层
    @BindView(R.id.reLayoutProgressBar)
    RelativeLayout relativePro;
    //搜索栏背景
    @BindView(R.id.mj_all_search_bg)
    LinearLayout lineAllSearchBg;
    @BindView(R.id.lineCentreSearch)
    LinearLayout lineSearch;
    //地址
    @BindView(R.id.lineAddress)
    LinearLayout lineAddress;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    //消息
    @BindView(R.id.lineRightIcon)
    LinearLayout lineRightIcon;
    @BindView(R.id.ivRightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.home_recyclerView)
    RecyclerView home_recyclerView;
    /**
     * The views from here to hotAptTitle live in the header view that initView inflates and finds
     * by hand, so they are not part of the bindings and stay null until initView runs.
     */
    private RecyclerView menuRecycler;
    private Banner mBanner;
    private LinearLayout lineLocation;
    private TextView tvLocation;
    private TextView hotAptTitle;
    private MJHomeAdapter mjHomeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_t;
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    public void initView() {
        // Only when VersionAdUtil.isLOLLIPOP() is true does the spacer take the status bar height;
        // otherwise it keeps its layout height.
        if (VersionAdUtil.isLOLLIPOP()) {
            statusView.getLayoutParams().height = ScreenUtil.getInstance().getStatusBarHeight(context);
        }
        // Refresh and load-more are both switched off and pure scroll mode is on, so the layout
        // only gives overscroll bounce and never fires refresh or load-more callbacks.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setHeaderHeight(25);
        mRefreshLayout.setEnableLoadMore(false);//设置是否启用上拉加载功能 true 开启  false  禁用
        mRefreshLayout.setEnablePureScrollMode(true);//设置是否开启纯滚动模式
        // The top search bar starts hidden and fully transparent.
        lineAllSearchBg.setVisibility(View.GONE);
        lineAllSearchBg.setAlpha(0f);
        tvAddress.setText(MyApplication.getApplication().getThisCity());
        tvAddress.setTextColor(getResources().getColor(R.color.color_333333));
        ivIcon.setImageResource(R.mipmap.mj_dw_icon);
        ivRightIcon.setImageResource(R.mipmap.mj_msg_icon);
        // INVISIBLE rather than GONE, so the message icon keeps its space in the top bar.
        lineRightIcon.setVisibility(View.INVISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        home_recyclerView.setLayoutManager(manager);
        mjHomeAdapter = new MJHomeAdapter(R.layout.mj_item_hot_housing_layout, new ArrayList<>());
        home_recyclerView.setAdapter(mjHomeAdapter);
        // Inflated with no parent and handed to the adapter as a header, so the banner and tiles
        // scroll together with the apartment rows.
        View headView = LayoutInflater.from(context).inflate(R.layout.mj_home_top_ad_layout, null);
        menuRecycler = headView.findViewById(R.id.menuRy);
        // The menu row is hidden although the presenter still sets up and handles its adapter.
        menuRecycler.setVisibility(View.GONE);
        mBanner = headView.findViewById(R.id.banner);
        lineLocation = headView.findViewById(R.id.lineLocation);
        tvLocation = headView.findViewById(R.id.tvLocation);
        hotAptTitle = headView.findViewById(R.id.hotAptTitle);
        headView.findViewById(R.id.rlRightTopLayout).setOnClickListener(this);
        headView.findViewById(R.id.rlRightBottomLayout).setOnClickListener(this);
        RelativeLayout rlLeftLayout = headView.findViewById(R.id.rlLeftLayout);
        TextView btnSearch = headView.findViewById(R.id.btnSearchHouse);
        TextView tvSearch = headView.findViewById(R.id.tvSearch);
        rlLeftLayout.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        mjHomeAdapter.addHeaderView(headView);
        // Called after the header views are found, since the banner and menu recycler are assigned
        // just above.
        mPresenter.initGroupBanner();
        mPresenter.initMenu();
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on initView having run first, because tvLocation is assigned there and would
        // still be null before it.
        tvLocation.setText(MyApplication.getApplication().getThisCity());
        mPresenter.reqBannerApi("mojolife");
        mPresenter.reqRecommendApartmentApi(page);
    }

    /**
     * Presenter callback; data must not be null. A null or empty list hides the heading, and on
     * page 1 also clears the rows shown. Page 1 replaces the rows and later pages append.
     */
    public void getRecommendApartmentData(MJApartmentListModel data) {
        // An empty response on page 1 sets an empty list so stale rows from a previous city do not
        // stay on screen; on a later page it leaves the rows alone.
        List<MJApartmentModel> list = data.getList();
        if (list != null && list.size() > 0) {
            hotAptTitle.setVisibility(View.VISIBLE);
            if (page == 1) {
                mjHomeAdapter.setNewData(list);
            } else {
                mjHomeAdapter.addData(list);
            }
        } else {
            hotAptTitle.setVisibility(View.GONE);
            if (page == 1) {
                mjHomeAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    public void reqFinish() {
        // Hides the progress overlay and nothing else; it is called the same way whether the
        // request worked or failed.
        relativePro.setVisibility(View.GONE);
    }

    /**
     * Copies six fields (file URL, id, page type, type, redirect URL, page id) from each
     * MJFileModel into a new MJAdModel, in the same order, for the banner adapter. A null or empty
     * list leaves the current slides unchanged.
     */
    public void getBannerListData(List<MJFileModel> list) {
        if (list != null && list.size() > 0) {
            List<MJAdModel> mjAdModelList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                MJAdModel mjAdModel = new MJAdModel();
                mjAdModel.setFileUrl(list.get(i).getFileUrl());
                mjAdModel.setId(list.get(i).getId());
                mjAdModel.setPageUriType(list.get(i).getPageUriType());
                mjAdModel.setType(list.get(i).getType());
                mjAdModel.setRedirectUrl(list.get(i).getRedirectUrl());
                mjAdModel.setPageUri(list.get(i).getPageUri());
                mjAdModelList.add(mjAdModel);
            }
            mPresenter.getAdImageAdapter().setDatas(mjAdModelList);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        lineSearch.setOnClickListener(this);
        lineAddress.setOnClickListener(this);
        lineLocation.setOnClickListener(this);
        lineRightIcon.setOnClickListener(this);
        // Must run after initView, which assigns lineLocation and sets the views the presenter's
        // scroll listener and adapters use.
        mPresenter.initHomeRecyclerScrollListener();
        mPresenter.getMenuAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Menu items only show their name as a toast.
                MJHomeMenuModel mjHomeMenuModel = (MJHomeMenuModel) adapter.getData().get(position);
                showToast(mjHomeMenuModel.getName());
            }
        });
        mjHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MJApartmentModel mjApartmentModel = (MJApartmentModel) adapter.getData().get(position);
                // Rows whose id is not positive do nothing; stopScroll halts any fling before the
                // detail screen opens.
                if (mjApartmentModel.getId() > 0) {
                    home_recyclerView.stopScroll();
                    Bundle bundle = new Bundle();
                    bundle.putInt("apartmentId", mjApartmentModel.getId());
                    bundle.putString("apartmentName", mjApartmentModel.getApartmentName());
                    goToActivity(MJApartmentStoreDetailsActivity.class, bundle);
                }
            }
        });
        mPresenter.getAdImageAdapter().setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                MJAdModel mjAdModel = (MJAdModel) data;
                // Only types 2 and 3 do anything. For example, type 2 with page type 2 and page id
                // 15 opens room 15, while type 2 with page type 1 and page id 0 opens nothing;
                // page type 3 ignores the page id and opens the fixed coupon page.
                if (mjAdModel.getType() == 2) {
                    /*跳转指定页面，1是公寓，2是房间，3：跳转优惠券活动*/
                    if (mjAdModel.getPageUriType() == 1) {
                        if (mjAdModel.getPageUri() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("apartmentId", mjAdModel.getPageUri());
                            goToActivity(MJApartmentStoreDetailsActivity.class, bundle);
                        }
                    } else if (mjAdModel.getPageUriType() == 2) {
                        if (mjAdModel.getPageUri() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("roomId", mjAdModel.getPageUri());
                            goToActivity(MJRoomDetailsActivity.class, bundle);
                        }
                    } else if (mjAdModel.getPageUriType() == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "http://www.rentapp.example/couponActivity");
                        goToActivity(MJAgentWebActivity.class, bundle);
                    }
                } else if (mjAdModel.getType() == 3) {
                    /*跳转指定url，type传3时，跳转到指定的url*/
                    Bundle bundle = new Bundle();
                    // An empty title is passed along with the redirect URL, unlike the same branch
                    // on the life tab.
                    bundle.putString("title", "");
                    bundle.putString("url", mjAdModel.getRedirectUrl());
                    goToActivity(MJAgentWebActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner is only assigned in initView, so the null check covers lifecycle calls before
        // it exists.
        if (mBanner != null) {
            //开始轮播
            mBanner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) {
            //结束轮播
            mBanner.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBanner != null) {
            mBanner.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lineAddress:
            case R.id.lineLocation://切换城市定位
                // Opened with a request code; the city change itself is applied in onMessageEvent
                // when EVENT_SWITCH_CITIES_SUCCESS arrives.
                gotoAtForResult(MJChooseCityActivity.class, MJRequestCodeCfg.REQUEST_SWITCH_CITIES_CODE);
                break;
            case R.id.lineRightIcon://消息
                showToast("消息");
                break;
            case R.id.lineCentreSearch://搜索
            case R.id.tvSearch://搜索
            case R.id.btnSearchHouse://搜索
                goToAnimActivity(MJSearchActivity.class);
                break;
            case R.id.rlRightTopLayout://代金券
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://www.rentapp.example/couponActivity");
                goToActivity(MJAgentWebActivity.class, bundle);
                break;
            case R.id.rlRightBottomLayout://学生证认证
                goToActivity(MJStudentCertificationHomeActivity.class);
                break;
            case R.id.rlLeftLayout://企业合作
                goToActivity(MJEnterpriseCooperationActivity.class);
                break;
        }
    }

    /**
     * Delivered on the main thread, so the labels can be updated directly. Only the city-switch
     * code is handled; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent event) {
        switch (event.code) {
            case EventCfg.EVENT_SWITCH_CITIES_SUCCESS:
                tvAddress.setText(MyApplication.getApplication().getThisCity());
                tvLocation.setText(MyApplication.getApplication().getThisCity());
                // Page is reset before the request so the reply replaces the old city's rows; the
                // banner is not requested again.
                page = 1;
                mPresenter.reqRecommendApartmentApi(page);
                break;
        }
    }

    /**
     * These getters expose the fragment's views and the progress overlay to code outside the
     * fragment.
     */
    public RecyclerView getHome_recyclerView() {
        return home_recyclerView;
    }

    public RecyclerView getMenuRecycler() {
        return menuRecycler;
    }

    public Banner getmBanner() {
        return mBanner;
    }

    public LinearLayout getLineAllSearchBg() {
        return lineAllSearchBg;
    }

    public RelativeLayout getRelativePro() {
        return relativePro;
    }

}
