/*
 * Shows the user's saved rooms as a paged, pull-to-refresh list, and removes a room from the list
 * when its details screen reports it. The page field is the shared state: the first load, a
 * refresh and the room-collection event set it to 1, while load-more raises it by one.
 * getCollectionListData reads page to decide whether incoming rows replace or extend the adapter
 * data. reqFinish then stops the refresh animations and shows or hides an empty-state footer.
 * Tapping a row with a positive id opens the details screen for a result, and onActivityResult
 * drops the row whose id comes back.
 */
package com.ralneno.rentinga.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJRoomCollectionAdapter;
import com.ralneno.rentinga.base.BaseFragment;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.config.MJRequestCodeCfg;
import com.ralneno.rentinga.model.MJRoomDetailsModel;
import com.ralneno.rentinga.model.MJRoomListModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.presenter.MJRoomCollectionPresenter;
import com.ralneno.rentinga.ui.activity.MJRoomDetailsActivity;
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
 * 房源--收藏夹
 */
public class MJRoomCollectionPageFragment extends BaseFragment<MJRoomCollectionPresenter> {
    /**
     * Bound from the layout by the matching binding class and set to null on unbind, so later
     * callbacks check it for null before use.
     */
    @BindView(R.id.smartRefresh)
    MySmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initView; until then getCollectionListData returns without doing anything.
     */
    private MJRoomCollectionAdapter mAdapter;
    /**
     * One-based number of the page last requested. For example, after the first load and two
     * load-mores it is 3, so the next response is appended.
     */
    private int page = 1;
    /**
     * Attached to the adapter as a footer; its getParent() shows whether it is currently attached.
     */
    private EmptyView emptyView;

    public static MJRoomCollectionPageFragment newInstance() {
        MJRoomCollectionPageFragment fragment = new MJRoomCollectionPageFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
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
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // Starts with an empty list; rows arrive through getCollectionListData.
        mAdapter = new MJRoomCollectionAdapter(R.layout.mj_item_room_collection_layout,new ArrayList<>());
        // Converts 10 dp to pixels for the spacing between rows.
        recyclerView.addItemDecoration(new SpacesItemTopBottomDecoration(DisplayUtil.dip2px(10)));
        recyclerView.setAdapter(mAdapter);
        // Built once and reused each time the list becomes empty.
        emptyView = new EmptyView(getContext(), "您还没有收藏的房间~", R.mipmap.mj_collection_is_null_bg, null);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request passes true, while the pull handlers below pass false.
        mPresenter.reqCollectionListApi(page,true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page so the response replaces the list instead of adding to
                // it.
                page = 1;
                mPresenter.reqCollectionListApi(page,false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request so that getCollectionListData sees page > 1 and
                // appends.
                page += 1;
                mPresenter.reqCollectionListApi(page,false);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter item is an MJRoomDetailsModel.
                MJRoomDetailsModel model = (MJRoomDetailsModel) adapter.getData().get(position);
                // Rows with an id of 0 or below do not open anything.
                if (model.getId() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("roomId",model.getId());
                    bundle.putString("filesId",model.getFilesId());
                    // The request code lets onActivityResult recognise this screen's result and
                    // read back roomId.
                    gotoAtForResult(MJRoomDetailsActivity.class,MJRequestCodeCfg.REQUEST_COLLECTION_CODE,bundle);
                }
            }
        });
    }

    /**
     * A null model turns off pull-to-refresh and, on page 1, empties the list. An empty page 1
     * also empties the list, while an empty later page leaves it unchanged. Non-empty data
     * replaces the list on page 1 and is appended otherwise. For example, 5 rows on page 2 after
     * 10 existing rows give 15 rows.
     */
    public void getCollectionListData(MJRoomListModel model) {
        // Guards against data arriving before initView has built the adapter.
        if (mAdapter == null) {
            return;
        }

        if (model != null) {
            if (smartRefreshLayout != null) {
                // Turns refresh back on in case an earlier null response disabled it.
                smartRefreshLayout.setEnableRefresh(true);
            }
            List<MJRoomDetailsModel> data = model.getList();
            if (data == null || data.size() <= 0) {
                if (page == 1) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                // Returns before the replace-or-append step, so an empty later page adds nothing.
                return;
            }

            if (page == 1) {
                mAdapter.setNewData(data);
            } else {
                mAdapter.addData(data);
            }
        } else {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.setEnableRefresh(false);
            }
            if (page == 1) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Decides from the adapter's current size, so it must run after the data for the request has
     * been applied.
     */
    public void reqFinish() {
        if (mAdapter.getData().size() > 0) {
            setEmptyView(false);
        } else {
            setEmptyView(true);
        }
    }

    /**
     * Ends any running refresh (after a 1000 ms delay) or load-more animation first, then adds or
     * removes the footer. The getParent checks stop the footer from being added twice or removed
     * when it is absent.
     */
    private void setEmptyView(boolean isEmpty) {
        if (null != smartRefreshLayout) {
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh(1000);
            }
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
            }
        }
        if(isEmpty){
            if(emptyView.getParent() == null){
                mAdapter.addFooterView(emptyView);
            }
        }else{
            if(emptyView.getParent() != null){
                mAdapter.removeFooterView(emptyView);
            }
        }
    }

    //刷新数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only on a successful result for the request code used when a row was opened.
        if (resultCode == Activity.RESULT_OK && requestCode == MJRequestCodeCfg.REQUEST_COLLECTION_CODE) {
            if(intent != null){
                // Falls back to 0 when the extra is absent.
                int id = intent.getIntExtra("roomId",0);
                int size = mAdapter.getData().size();
                // Removes only the first row whose id matches; break ends the search there.
                for(int i = 0; i < size;i++){
                    if(mAdapter.getData().get(i).getId() == id){
                        mAdapter.getData().get(i).setId(mAdapter.getData().get(i).getId());
                        mAdapter.remove(i);
                        mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount());
                        break;
                    }
                }
                // Shows the empty footer once the last row has been removed.
                if(mAdapter.getData().size() <= 0){
                    setEmptyView(true);
                }
            }
        }
    }

    /**
     * Runs on the main thread, so the presenter call and any list updates that follow stay on the
     * UI thread. The update event reloads from page 1 with the same flag as the first load.
     */
    @Subscribe(threadMode= ThreadMode.MAIN) //在ui线程执行
    public void onMessageEvent(MsgEvent event){
        if(event.code == EventCfg.EVENT_ROOM_COLLECTION_STATUS_UPDATE){
            page = 1;
            mPresenter.reqCollectionListApi(page,true);
        }
    }
}
