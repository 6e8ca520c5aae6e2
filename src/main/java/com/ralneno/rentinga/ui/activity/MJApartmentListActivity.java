/*
 * Paged list of apartments for a brand. The brand comes from the intent extras, and the presenter
 * is asked for page 1 on start. The result comes back through getApartmentListData, which replaces
 * the list for page 1 and appends for later pages. Pull-to-refresh resets page to 1 and load-more
 * increments it before each request; apartmentListReqFinish then ends whichever refresh or load
 * animation is running. Tapping an apartment opens its store details by ID, and the search bar
 * opens the search screen.
 */
package com.ralneno.rentinga.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJApartmentListAdapter;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.model.MJApartmentListModel;
import com.ralneno.rentinga.model.MJApartmentModel;
import com.ralneno.rentinga.presenter.MJHouseListPresenter;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.views.MySmartRefreshLayout;
import com.ralneno.rentinga.widgets.SpacesItemTopBottomDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class MJApartmentListActivity extends BaseActivity<MJHouseListPresenter> implements View.OnClickListener {
    @BindView(R.id.top_view)
    View statusView;
    @BindView(R.id.smartRefreshLayout)
    MySmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivBack)
    LinearLayout ivBack;
    @BindView(R.id.lineCentreSearch)
    LinearLayout lineSearch;
    private MJApartmentListAdapter adapter;
    /**
     * Stays empty unless the launcher passes a "brand" extra. getString returns null when the key
     * is absent, and finish treats null like empty.
     */
    private String brand = "";
    /**
     * One-based page number shared by the initial load, refresh, load-more and
     * getApartmentListData, which uses it to choose between replacing and appending.
     */
    private int page = 1;


    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            brand = extras.getString("brand");
        }
    }

    @Override
    public void initView() {
        mPresenter.initStatusView(statusView, context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MJApartmentListAdapter(R.layout.mj_item_apartment_layout, new ArrayList<>());
        recyclerView.addItemDecoration(new SpacesItemTopBottomDecoration(DisplayUtil.dip2px(10.0F)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The initial request passes true as its third argument; refresh and load-more pass false.
        mPresenter.reqScreenApartmentApi(page, brand, true);
    }


    /**
     * Example: page 1 with three items replaces the list with them, and page 2 with two items
     * appends them, giving five. An empty page 1 clears the list, while an empty later page or a
     * null model leaves it unchanged.
     */
    public void getApartmentListData(MJApartmentListModel model) {
        if (model != null) {
            List<MJApartmentModel> list = model.getList();
            if (null != list && list.size() > 0) {
                if (page == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
            } else if (page == 1) {
                // The adapter's own list is cleared in place, so the explicit notify is needed for
                // the RecyclerView to drop the old rows.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        ivBack.setOnClickListener(this);
        lineSearch.setOnClickListener(this);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.reqScreenApartmentApi(page, brand, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page advances before the request, so a result handled while page is above 1
                // is appended rather than replacing the list.
                page += 1;
                mPresenter.reqScreenApartmentApi(page, brand, false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MJApartmentModel apartmentModel = (MJApartmentModel) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Only the apartment ID is forwarded, under the "apartmentId" key.
                bundle.putInt("apartmentId", apartmentModel.getId());
                goToActivity(MJApartmentStoreDetailsActivity.class, bundle);
            }
        });
    }

    public void apartmentListReqFinish() {
        if (smartRefreshLayout != null) {
            // Each state is checked on its own. finishRefresh(1000) ends a refresh after a 1000 ms
            // delay, and finishLoadMore ends a load at once.
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh(1000);
            }
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.lineCentreSearch:
                goToAnimActivity(MJSearchActivity.class);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The fade transition is applied only when no brand was given; screens opened with a brand
        // close with the default animation.
        if (TextUtils.isEmpty(brand)) {
            getActivity().overridePendingTransition(R.anim.anim_image_fade_in, R.anim.anim_image_fade_out);
        }
    }

    @Override
    protected boolean isNeedImmersive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_apartment_list;
    }
}
