/*
 * Backs the room sign-up screen: it shows the chosen apartment's header, a horizontal row of room
 * types, and pages of rooms fetched by apartment, room type and page. initHouseType preselects the
 * first room type and passes its name to the activity before building the adapter.
 * getHoHouseAdapter stays null if the type list was null or empty, or if initHouseType has not
 * run.
 */
package com.ralneno.rentinga.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJHoHouseAdapter;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.model.MJApartmentStoreDetailsModel;
import com.ralneno.rentinga.model.MJOnRentRoomTypeModel;
import com.ralneno.rentinga.model.MJRoomListModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.activity.MJRoomSignUpActivity;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.utils.GlideUtils;
import com.ralneno.rentinga.widgets.SpacesItemLeftRightDecoration;

import java.util.List;

public class MJRoomSignUpPresenter extends BasePresenter<MJRoomSignUpActivity> {

    private MJHoHouseAdapter hoHouseAdapter;

    /**
     * The path is apartmentId/roomType/pageNum appended to the select endpoint. Only SUCCESS data
     * reaches getRoomListData, while the progress dialog closes in onFinish and in onError.
     */
    public void reqRoomSelectApi(int apartmentId, String roomType, int pageNum) {
        if (null == mView) {
            return;
        }
        mView.showProgressDlg("");
        OkGoUtil.getInstance().get(ApiConfig.mj_room_select_api + apartmentId + "/" + roomType + "/" + pageNum, MJRoomSignUpPresenter.this, new MJCallback<ResponseModel<List<MJRoomListModel>>>() {
            @Override
            public void onSuccess(Response<ResponseModel<List<MJRoomListModel>>> response) {
                if (null == mView) {
                    return;
                }
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    mView.getRoomListData(response.body().data);
                }
            }

            @Override
            public void onError(Response<ResponseModel<List<MJRoomListModel>>> response) {
                super.onError(response);
                if (null == mView) {
                    return;
                }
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


    public void initApartmentData(MJApartmentStoreDetailsModel model) {
        // A null model leaves the header untouched. Otherwise the logo falls back to the
        // placeholder image when loading fails.
        if (model != null) {
            GlideUtils.getInstance().load(mView.getContext(), model.getLogoUrl(), mView.getIvApartmentImage(), R.mipmap.mj_mojo_image_is_null_bg);
            mView.getTvApartmentShopName().setText(model.getApartmentName());
            // The text is the escaped prefix sign, then the lower price, then the monthly-from
            // suffix; a priceLower of 1500 renders as 1500/月起 after the prefix.
            mView.getTvMinimumPrice().setText("\u00a5" + model.getPriceLower() + "/月起");
            mView.getTvApartmentAddress().setText(model.getAddress());
        }
    }

    /**
     * Does nothing for a null or empty list. Otherwise the first type is marked selected, and its
     * name is shown and stored on the activity, so the screen opens with a default type before the
     * user picks one.
     */
    public void initHouseType(List<MJOnRentRoomTypeModel> roomTypeModelList) {
        if (roomTypeModelList != null && roomTypeModelList.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mView.getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mView.getHoHouseRy().setLayoutManager(linearLayoutManager);
            roomTypeModelList.get(0).setSelect(true);
            mView.getTvRoomType().setText(roomTypeModelList.get(0).getSelectName());
            mView.setRoomTypeName(roomTypeModelList.get(0).getSelectName());
            hoHouseAdapter = new MJHoHouseAdapter(R.layout.mj_item_select_house_type_layout, roomTypeModelList);
            // Adds 20dp of horizontal spacing, converted to pixels, between room-type items.
            mView.getHoHouseRy().addItemDecoration(new SpacesItemLeftRightDecoration(DisplayUtil.dip2px(20)));
            mView.getHoHouseRy().setAdapter(hoHouseAdapter);
        }
    }

    public MJHoHouseAdapter getHoHouseAdapter() {
        return hoHouseAdapter;
    }


}
