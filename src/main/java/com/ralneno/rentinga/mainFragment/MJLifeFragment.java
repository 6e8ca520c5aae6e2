/*
 * Runs the life tab: a paged list of articles under a banner header, inside a pull-to-refresh
 * layout. Loading waits until the fragment first becomes visible, then asks the presenter for
 * banner ads and page 1 of articles. Pull-to-refresh resets page to 1 and reloads both, and
 * load-more raises page and asks for the next page. The presenter answers through
 * getBannerListData and getArtActivityListData, and reqFinish closes whichever refresh or
 * load-more is running. Banner slides and articles open detail screens or a web page.
 */
package com.ralneno.rentinga.mainFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJLifeAdapter;
import com.ralneno.rentinga.base.BaseLazyFragment;
import com.ralneno.rentinga.model.MJAdModel;
import com.ralneno.rentinga.model.MJArticleActivityListModel;
import com.ralneno.rentinga.model.MJArticleActivityModel;
import com.ralneno.rentinga.model.MJFileModel;
import com.ralneno.rentinga.presenter.MJLifePresenter;
import com.ralneno.rentinga.ui.activity.MJApartmentStoreDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJRoomDetailsActivity;
import com.ralneno.rentinga.webview.MJAgentWebActivity;
import com.ralneno.rentinga.widgets.SimToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MJLifeFragment extends BaseLazyFragment<MJLifePresenter> {


    public static MJLifeFragment newInstance() {
        MJLifeFragment fragment = new MJLifeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @BindView(R.id.lifeRecyclerView)
    RecyclerView lifeRecyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private MJLifeAdapter mjLifeAdapter;
    private Banner banner;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_j_life;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    /**
     * Sets the toolbar title and hides its left area; it returns 0 after the base class setup.
     */
    @Override
    protected int initToolBar() {
        super.initToolBar();
        SimToolbar toolbar = (SimToolbar) this.toolbar;
        toolbar.setCusMainTitle("MOJO生活");
        toolbar.getCusLeftRl().setVisibility(View.GONE);
        return 0;
    }

    /**
     * Shared by the refresh listener and getArtActivityListData: it is set before each request and
     * read when the reply arrives to decide between replacing and appending.
     */
    private int page = 1;

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        lifeRecyclerView.setLayoutManager(manager);
        mjLifeAdapter = new MJLifeAdapter(R.layout.mj_item_life_image_text_layout, new ArrayList<>());
        lifeRecyclerView.setAdapter(mjLifeAdapter);
        // The header is inflated with no parent and added to the adapter, so the banner scrolls
        // with the articles.
        View headView = LayoutInflater.from(context).inflate(R.layout.mj_life_head_layout, null);
        banner = headView.findViewById(R.id.banner);
        mjLifeAdapter.addHeaderView(headView);
        mPresenter.initGroupBanner();
    }

    /**
     * Data is requested here, not in initView, so the tab loads only once it is first shown; the
     * true flag is passed only on this first load.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        mPresenter.reqBannerApi("mojoarticle", true);
        mPresenter.reqArtActivityApi(0, page, true);
    }

    /**
     * Same conversion as on the home tab: six fields copied from each MJFileModel into an
     * MJAdModel, and a null or empty list leaves the banner unchanged.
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
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so the response replaces the list in getArtActivityListData.
                page = 1;
                mPresenter.reqArtActivityApi(0, page, false);
                mPresenter.reqBannerApi("mojoarticle", false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request; getArtActivityListData appends whenever page is above
                // 1. For example, the second pull asks for page 3.
                page++;
                mPresenter.reqArtActivityApi(0, page, false);
            }
        });
        mPresenter.getAdImageAdapter().setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                MJAdModel mjAdModel = (MJAdModel) data;
                // Only types 2 and 3 act; unlike the home tab, type 3 passes the redirect URL with
                // no title.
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
                    bundle.putString("url", mjAdModel.getRedirectUrl());
                    goToActivity(MJAgentWebActivity.class, bundle);
                }
            }
        });
        mjLifeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MJArticleActivityModel mjArticleActivityModel = (MJArticleActivityModel) adapter.getData().get(position);
                // Articles without a URL do nothing; the logo URL is passed along as the image.
                if (!TextUtils.isEmpty(mjArticleActivityModel.getArticleUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mjArticleActivityModel.getArticleUrl());
                    bundle.putString("image", mjArticleActivityModel.getLogoUrl());
                    goToActivity(MJAgentWebActivity.class, bundle);
                }
            }
        });
    }

    public void getArtActivityListData(MJArticleActivityListModel data) {
        // page here is the value at the time the reply arrives, so a refresh or load-more started
        // before an earlier reply returns changes how that reply is applied.
        List<MJArticleActivityModel> list = data.getList();
        if (list != null && list.size() > 0) {
            if (page == 1) {
                mjLifeAdapter.setNewData(list);
            } else {
                mjLifeAdapter.addData(list);
            }
        } else {
            // An empty page 1 clears the list in place; an empty later page changes nothing and
            // page is not rolled back, so the next load-more asks for the page after it.
            if (page == 1) {
                mjLifeAdapter.getData().clear();
                mjLifeAdapter.notifyDataSetChanged();
            }
        }
    }

    public void reqFinish() {
        // Returns at once when the bound layout field is null.
        if (smartRefreshLayout == null) return;
        // Makes the layout visible, then ends whichever gesture is active; the two states are
        // checked separately and only the matching one is finished.
        smartRefreshLayout.setVisibility(View.VISIBLE);
        if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
            // Finishes the refresh after a 1000 ms delay; load-more below finishes right away.
            smartRefreshLayout.finishRefresh(1000);
        }

        if (smartRefreshLayout.getState() == RefreshState.Loading) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    public RecyclerView getLifeRecyclerView() {
        return lifeRecyclerView;
    }

    /**
     * These getters expose the list, its adapter and the banner to code outside the fragment.
     */
    public MJLifeAdapter getMjLifeAdapter() {
        return mjLifeAdapter;
    }

    public Banner getBanner() {
        return banner;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner is assigned in initView, so the null checks in these lifecycle methods cover
        // calls before it exists.
        if (banner != null) {
            banner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            banner.destroy();
        }
    }
}
