/*
 * Shows the user's viewing appointments as a list with no pull-to-refresh or paging. initData asks
 * the presenter for page 1. The public methods getAppointmentListData and reqFinish are the entry
 * points for results: the first fills the adapter, the second switches between the list and an
 * empty-state footer and changes the background. Tapping a row opens
 * MJApartmentStoreDetailsActivity for that apartment.
 */
package com.ralneno.rentinga.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJAppointmentRecordAdapter;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.model.MJAppointmentListModel;
import com.ralneno.rentinga.model.MJAppointmentModel;
import com.ralneno.rentinga.presenter.MJAppointmentRecordPresenter;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.views.EmptyView;
import com.ralneno.rentinga.widgets.SimToolbar;
import com.ralneno.rentinga.widgets.SpacesItemTopBottomDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 预约记录
 */
public class MJAppointmentRecordActivity extends BaseActivity<MJAppointmentRecordPresenter> {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RecyclerViewSkeletonScreen skeletonScreen;
    private MJAppointmentRecordAdapter adapter;
    /**
     * Page number sent with the request; getAppointmentListData replaces the adapter data only
     * while this is 1.
     */
    private int page = 1;
    /**
     * Created once in initView and reused as an adapter footer, so setEmptyView must run after
     * initView.
     */
    protected EmptyView emptyView;

    @Override
    protected boolean isNeedImmersive() {
        return true;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        SimToolbar simToolbar = (SimToolbar) toolbar;
        simToolbar.setCusMainTitle("看房单");
    }

    @Override
    public void initView() {
        // Refresh and load-more are both off, so the single request in initData is the only load.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter = new MJAppointmentRecordAdapter(R.layout.mj_item_appointment_record_layout, new ArrayList<>());
        recyclerView.addItemDecoration(new SpacesItemTopBottomDecoration(DisplayUtil.dip2px(10.0F)));
        recyclerView.setAdapter(adapter);

        emptyView = new EmptyView(getContext(), "您还没有约看的公寓哦~", R.mipmap.mj_appointment_form_is_null, null);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.reqAppointmentApi(page);
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped item from the adapter's own data list, so the position and the
                // model always come from the same list.
                MJAppointmentModel model = (MJAppointmentModel) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // MJApartmentStoreDetailsActivity receives the apartment through these two Bundle
                // keys.
                bundle.putInt("apartmentId", model.getApartmentId());
                bundle.putString("apartmentName", model.getApartmentName());
                goToActivity(MJApartmentStoreDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Returns early when called before initView has created the adapter.
     */
    public void getAppointmentListData(MJAppointmentListModel model) {
        if (adapter == null) {
            return;
        }

        List<MJAppointmentModel> list = model.getList();
        // A null or empty list leaves the current rows untouched; for example, three items on page
        // 1 replace whatever the adapter held.
        if (list != null && list.size() > 0) {
            if (page == 1) {
                adapter.setNewData(list);
            }

        }
    }

    public void reqFinish() {
        // With rows present the footer is removed and the background turns grey; with no rows the
        // empty footer is shown on a white background.
        if (adapter.getData().size() > 0 && smartRefreshLayout != null) {
            setEmptyView(false);
            smartRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        } else {
            setEmptyView(true);
            smartRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
        }
    }

    public void setEmptyView(boolean empty) {
        if (empty) {
            // The getParent check keeps the footer from being added twice or removed when it was
            // never added.
            if (emptyView.getParent() == null) {
                adapter.addFooterView(emptyView);
            }
        } else {
            if (emptyView.getParent() != null) {
                adapter.removeFooterView(emptyView);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_appointment_record;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
