/*
 * Lists the user's favourited apartments in pages through MJCollectionPagePresenter. The page
 * field is shared state: initData and the collection-changed event request page 1, pull-to-refresh
 * resets to 1, and load-more increments it before asking. getCollectionListData reads the same
 * field to decide whether the returned list replaces or extends the adapter. reqFinish then closes
 * any running refresh or load animation and shows the empty footer when nothing is listed.
 */
package com.ralneno.rentinga.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJCollectionAdapter;
import com.ralneno.rentinga.base.BaseFragment;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MJApartmentListModel;
import com.ralneno.rentinga.model.MJApartmentModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.presenter.MJCollectionPagePresenter;
import com.ralneno.rentinga.ui.activity.MJApartmentStoreDetailsActivity;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.views.EmptyView;
import com.ralneno.rentinga.views.MySmartRefreshLayout;
import com.ralneno.rentinga.widgets.SpacesItemTopBottomDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公寓--收藏夹
 */
public class MJApartmentCollectionPageFragment extends BaseFragment<MJCollectionPagePresenter> {
    private MySmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;

    private MJCollectionAdapter mAdapter;
    /**
     * Always the number of the page last requested, because it is changed before each request.
     */
    private int page = 1;
    private EmptyView emptyView;

    public static MJApartmentCollectionPageFragment newInstance() {
        MJApartmentCollectionPageFragment fragment = new MJApartmentCollectionPageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_j_room_collection_page;
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    public void initView() {
        smartRefreshLayout = findView(R.id.smartRefresh);
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with an empty list; the first page comes in through getCollectionListData.
        mAdapter = new MJCollectionAdapter(R.layout.mj_item_apartment_layout, new ArrayList<>());
        recyclerView.addItemDecoration(new SpacesItemTopBottomDecoration(DisplayUtil.dip2px(10)));
        recyclerView.setAdapter(mAdapter);
        // Built once and attached as a footer only while the list is empty.
        emptyView = new EmptyView(getContext(), "您还没有收藏的公寓~", R.mipmap.mj_collection_is_null_bg, null);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load passes true, unlike the pull gestures below, which pass false.
        mPresenter.reqCollectionListApi(page, true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request makes the reply replace the list instead of
                // appending to it.
                page = 1;
                mPresenter.reqCollectionListApi(page, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: after pages 1 and 2 have loaded, a pull asks for page 3, and its rows
                // are appended.
                page += 1;
                mPresenter.reqCollectionListApi(page, false);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MJApartmentModel model = (MJApartmentModel) adapter.getData().get(position);
                // Items whose id is 0 or less are ignored, so a tap opens detail only for a real
                // apartment.
                if (model.getId() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("apartmentId", model.getId());
                    goToActivity(MJApartmentStoreDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Same rules as the room favourites page: page 1 replaces, later pages append.
     */
    public void getCollectionListData(MJApartmentListModel model) {
        // Returns if a reply arrives before initView has created the adapter.
        if (mAdapter == null) {
            return;
        }
        List<MJApartmentModel> data = model == null ? null : model.getList();
        if (smartRefreshLayout != null) {
            // A null model turns off pull-to-refresh, and a later non-null reply turns it back on.
            smartRefreshLayout.setEnableRefresh(model != null);
        }
        // An empty page 1 clears the list; an empty later page leaves the loaded rows as they are,
        // so paging past the end changes nothing.
        if (data == null || data.size() <= 0) {
            if (page == 1) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (page == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
    }

    public void reqFinish() {
        if (null != smartRefreshLayout) {
            // Refresh and load-more are checked separately, and a refresh is closed after a 1000
            // ms delay.
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh(1000);
            }
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
            }
        }
        boolean isEmpty = mAdapter.getData().size() <= 0;
        // Checking the parent keeps the empty footer from being added twice or removed when it is
        // absent.
        if (isEmpty && emptyView.getParent() == null) {
            mAdapter.addFooterView(emptyView);
        } else if (!isEmpty && emptyView.getParent() != null) {
            mAdapter.removeFooterView(emptyView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent event) {
        // 16: 门店详情里收藏状态变了, 从第一页重新加载.
        if (event.code == EventCfg.EVENT_APARTMENT_COLLECTION_STATUS_UPDATE) {
            // Reset before the request so the reloaded first page replaces the current rows.
            page = 1;
            mPresenter.reqCollectionListApi(page, true);
        }
    }
}
