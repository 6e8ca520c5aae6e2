/*
 * Loads the logged-in user's orders in pages of ten and sets up the order list: a RecyclerView
 * with a linear layout, 15dp spacing between items and an empty-state view. initOrderListLayout
 * must run before getOrderAdapter or setEmptyView, since it creates the adapter and empty view
 * they use. Successful pages go to the activity's getOrderListData, and orderListReqFinish is
 * called when a request ends.
 */
package com.ralneno.rentinga.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJMyOrderAdapter;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.model.MJOrderListModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.ui.order.MJMyOrderActivity;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.views.EmptyView;
import com.ralneno.rentinga.widgets.SpacesItemTopBottomDecoration;

import java.util.ArrayList;

public class MJMyOrderPresenter extends BasePresenter<MJMyOrderActivity> {
    private MJMyOrderAdapter orderAdapter;
    private EmptyView emptyView;

    /**
     * Returns before showing any dialog or sending a request when there is no user or the user id
     * is not positive, so orderListReqFinish is not called in that case. The path is
     * userId/index/10, asking for up to ten orders on page index.
     */
    public void reqMyOrderListApi(int index, final boolean isShow) {
        if (mView == null) return;
        MJUserDataModel userModel = MJLoginHelper.getInstance().getUser();
        if (userModel == null || userModel.getUserId() <= 0)
            return;
        if (isShow)
            mView.showProgressDlg("");
        OkGoUtil.getInstance().get(ApiConfig.mj_my_order_api + userModel.getUserId() + "/" + index + "/10", this, new MJCallback<ResponseModel<MJOrderListModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJOrderListModel>> response) {
                if (mView == null) return;
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    mView.getOrderListData(response.body().data);
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJOrderListModel>> response) {
                super.onError(response);
                if (mView == null) return;
                if (isShow)
                    mView.dismissProgressDlg();
            }

            // orderListReqFinish runs here on every completed request so the list can end its
            // loading state.
            @Override
            public void onFinish() {
                super.onFinish();
                if (mView == null) return;
                if (isShow)
                    mView.dismissProgressDlg();
                mView.orderListReqFinish();
            }
        });
    }

    public void initOrderListLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mView.getContext());
        mView.getRecyclerView().setLayoutManager(layoutManager);
        orderAdapter = new MJMyOrderAdapter(R.layout.mj_item_my_order_layout, new ArrayList<>());
        mView.getRecyclerView().addItemDecoration(new SpacesItemTopBottomDecoration(DisplayUtil.dip2px(15)));
        mView.getRecyclerView().setAdapter(orderAdapter);
        emptyView = new EmptyView(mView.getContext(),"您还没有订单哦~", R.mipmap.mj_order_is_null_bg,null);

    }

    public MJMyOrderAdapter getOrderAdapter() {
        return orderAdapter;
    }

    /**
     * When state is true, the empty view is shown as the adapter footer; when false, it is
     * removed. Checking getParent keeps the view from being added twice or removed when it is
     * absent.
     */
    public void setEmptyView(boolean state) {
        if (state){
            if (emptyView.getParent()==null)
                orderAdapter.addFooterView(emptyView);
        }else {
            if (emptyView.getParent()!=null)
                orderAdapter.removeFooterView(emptyView);
        }
    }
}
