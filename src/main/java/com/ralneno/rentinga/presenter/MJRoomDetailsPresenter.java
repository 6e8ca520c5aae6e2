/*
 * Drives the room details screen: it fetches room data, banner images and facilities over HTTP and
 * hands each result to the activity, which owns the views. The banner and facility lists start
 * empty in initGroupBanner and initFacilities, and their getters return null until those have run.
 * Favorite state lives in isCollection and is set from the server's answer through
 * updateCollectionStatus, both after checking the state and after toggling it. The apartment's
 * contact phone is fetched once and cached with its model, so later requests open the phone popup
 * without a network call, and picking the popup's option 1 posts a call record.
 */
package com.ralneno.rentinga.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJAdImageAdapter;
import com.ralneno.rentinga.adapter.MJFacilitiesAdapter;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MJApartmentStoreDetailsModel;
import com.ralneno.rentinga.model.MJFacilitiesModel;
import com.ralneno.rentinga.model.MJFileModel;
import com.ralneno.rentinga.model.MJRecordPhoneModel;
import com.ralneno.rentinga.model.MJRoomDetailsModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.activity.MJRoomDetailsActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.ui.xpopup.MJCustomBottomPhonePopupView;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MJRoomDetailsPresenter extends BasePresenter<MJRoomDetailsActivity> {
    private MJAdImageAdapter adImageAdapter;
    private MJFacilitiesAdapter facilitiesAdapter;
    /**
     * Local copy of whether the room is favorited; updateCollectionStatus overwrites it whenever
     * the server reports a booked flag.
     */
    private boolean isCollection = false;

    /**
     * Cached apartment contact number; once it is non-empty, reqApartmentDetailApi skips the
     * network and reuses it together with apartmentStoreDetailsModel.
     */
    private String phone = "";
    private MJApartmentStoreDetailsModel apartmentStoreDetailsModel = null;

    /**
     * Loads the room by appending id to the details endpoint path. The progress dialog shown here
     * is dismissed in onFinish and onError, and only a SUCCESS status reaches getRoomDetailsData,
     * so any other status just closes the dialog.
     */
    public void reqRoomDetailApi(int id) {
        if (null == mView) {
            return;
        }
        mView.showProgressDlg("");
        OkGoUtil.getInstance().get(ApiConfig.mj_room_details_data_api + id, MJRoomDetailsPresenter.this, new MJCallback<ResponseModel<MJRoomDetailsModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJRoomDetailsModel>> response) {
                // mView is checked again because the view may have been cleared by the time the
                // response arrives.
                if (null == mView) {
                    return;
                }
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    mView.getRoomDetailsData(response.body().data);
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJRoomDetailsModel>> response) {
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


    public void reqBannerApi(String multipartFileId) {
        if (null == mView) {
            return;
        }
        // The path is the file group id followed by a fixed "/1" segment; only a SUCCESS list is
        // passed to getBannerListData.
        OkGoUtil.getInstance().get(ApiConfig.mj_multipartFile_api + multipartFileId + "/1", MJRoomDetailsPresenter.this, new MJCallback<ResponseModel<List<MJFileModel>>>() {
            @Override
            public void onSuccess(Response<ResponseModel<List<MJFileModel>>> response) {
                if (null == mView) {
                    return;
                }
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

    public void reqFacilitiesApi(String id) {
        if (null == mView) {
            return;
        }
        OkGoUtil.getInstance().get(ApiConfig.mj_facilities_api + id, MJRoomDetailsPresenter.this, new MJCallback<ResponseModel<List<MJFacilitiesModel>>>() {
            @Override
            public void onSuccess(Response<ResponseModel<List<MJFacilitiesModel>>> response) {
                if (null == mView) {
                    return;
                }
                // Unlike the other requests, the facility list is passed on without checking the
                // status field.
                mView.getFacilitiesData(response.body().data);
            }

            @Override
            public void onError(Response<ResponseModel<List<MJFacilitiesModel>>> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /*房间详情*/

    public void initGroupBanner() {
        // The adapter starts with an empty list so the banner can be attached and started before
        // any image data exists.
        adImageAdapter = new MJAdImageAdapter(mView.getContext(), new ArrayList<>());
        mView.getBanner().setAdapter(adImageAdapter, false)
                .setIndicator(new CircleIndicator(mView.getContext())).start();
    }

    public MJAdImageAdapter getAdImageAdapter() {
        return adImageAdapter;
    }


    /**
     * Toggles the favorite on the server for the logged-in user and this room, and does nothing
     * when no user is logged in. On SUCCESS the data string is parsed as JSON and its booked flag
     * becomes the new state. The activity result then carries roomId back to the caller, and an
     * EventBus event announces the status update.
     */
    private void reqRoomFavoriteApi(int roomId) {
        if (null == mView) {
            return;
        }
        MJUserDataModel user = MJLoginHelper.getInstance().getUser();
        if (null == user) {
            return;
        }
        int userId = user.getUserId();
        OkGoUtil.getInstance().get(ApiConfig.mj_room_favorite_api + userId + "/" + roomId, this, new MJCallback<ResponseModel<String>>() {
            @Override
            public void onSuccess(Response<ResponseModel<String>> response) {
                if (null == mView) {
                    return;
                }
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    JSONObject object = JSONObject.parseObject(response.body().data);
                    boolean booked = object.getBoolean("booked");
                    updateCollectionStatus(booked);
                    // RESULT_OK with the roomId extra tells the screen that opened this one which
                    // room's favorite changed.
                    mView.setResult(Activity.RESULT_OK, new Intent().putExtra("roomId", roomId));
                    EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_ROOM_COLLECTION_STATUS_UPDATE, ""));
                } else {
                    // Failures with a blank message stay silent; otherwise the server text is
                    // shown as a toast.
                    if (!TextUtils.isEmpty(response.body().message)) {
                        mView.showToast(response.body().message);
                    }
                }
            }

            @Override
            public void onError(Response<ResponseModel<String>> response) {
                super.onError(response);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //检查用户是否收藏
    public void reqInspectRoomFavoriteApi(int roomId) {
        if (null == mView) {
            return;
        }
        MJUserDataModel user = MJLoginHelper.getInstance().getUser();
        if (null == user) {
            return;
        }
        int userId = user.getUserId();
        OkGoUtil.getInstance().get(ApiConfig.mj_room_favorite_fetch_api + userId + "/" + roomId, this, new MJCallback<ResponseModel<String>>() {
            @Override
            public void onSuccess(Response<ResponseModel<String>> response) {
                if (null == mView) {
                    return;
                }
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    boolean booked = Boolean.parseBoolean(response.body().data);
                    updateCollectionStatus(booked);
                } else {
                    if (!TextUtils.isEmpty(response.body().message)) {
                        mView.showToast(response.body().message);
                    }
                }
            }

            @Override
            public void onError(Response<ResponseModel<String>> response) {
                super.onError(response);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //房间设施

    public void initFacilities() {
        mView.getTvMatchingName().setText("房间设施");
        // Four facility cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mView.getContext(), 4);
        mView.getFacilitiesRy().setLayoutManager(gridLayoutManager);
        facilitiesAdapter = new MJFacilitiesAdapter(R.layout.mj_item_facilities_layout, new ArrayList<>());
        mView.getFacilitiesRy().setAdapter(facilitiesAdapter);
    }

    public MJFacilitiesAdapter getFacilitiesAdapter() {
        return facilitiesAdapter;
    }


    //设置房间是否被收藏

    public void setCollectionOnClick() {
        if (null == mView) {
            return;
        }
        // The flag is flipped locally first, but reqRoomFavoriteApi's reply replaces it through
        // updateCollectionStatus. If no user is logged in, the request is skipped and only this
        // local flip remains.
        isCollection = !isCollection;
        reqRoomFavoriteApi(mView.getRoomId());
    }

    /**
     * Keeps the isCollection field, the favorite icon and its label in step, for both the check
     * request and the toggle request.
     */
    public void updateCollectionStatus(boolean isCollection) {
        if (null == mView) {
            return;
        }
        if (isCollection) {
            this.isCollection = true;
            mView.getIvImage().setImageResource(R.mipmap.mj_collection_icon);
            mView.getTvName().setText("已收藏");
        } else {
            this.isCollection = false;
            mView.getIvImage().setImageResource(R.mipmap.mj_no_collection_icon);
            mView.getTvName().setText("收藏");

        }

    }

    //初始化配置

    public void reqApartmentDetailApi(int apartmentId) {
        if (null == mView) {
            return;
        }
        if (!TextUtils.isEmpty(phone)) {
            showPhonePopup(phone, apartmentStoreDetailsModel);
            return;
        }
        OkGoUtil.getInstance().get(ApiConfig.mj_apartment_apartmentDetail_api + apartmentId, this, new MJCallback<ResponseModel<MJApartmentStoreDetailsModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJApartmentStoreDetailsModel>> response) {
                if (null == mView) {
                    return;
                }
                // The model is stored even when its phone is empty, but phone stays empty in that
                // case, so the next call fetches again.
                apartmentStoreDetailsModel = response.body().data;
                if (apartmentStoreDetailsModel != null && !TextUtils.isEmpty(apartmentStoreDetailsModel.getPhoneNum())) {
                    phone = apartmentStoreDetailsModel.getPhoneNum();
                    showPhonePopup(phone, apartmentStoreDetailsModel);
                } else {
                    mView.showToast("获取配置失败1011");
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJApartmentStoreDetailsModel>> response) {
                super.onError(response);
                if (null == mView) {
                    return;
                }
                mView.showToast("获取配置失败1011");

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null == mView) {

                }
            }
        });
    }


    /**
     * Builds the bottom popup for the number and shows it, then attaches the listener that reacts
     * to the user's choice.
     */
    private void showPhonePopup(String phone, MJApartmentStoreDetailsModel model) {
        MJCustomBottomPhonePopupView customBottomPhonePopupView = new MJCustomBottomPhonePopupView(mView.getContext(), phone);
        new XPopup.Builder(mView.getContext())
                .asCustom(customBottomPhonePopupView)
                .show();
        customBottomPhonePopupView.setIOnClickListener(new MJCustomBottomPhonePopupView.onClickListener() {
            @Override
            public void showDialogListener(int index) {
                // Only index 1 leads to a record request. That request combines the logged-in
                // user's id and phone, the current room id and the apartment number from model;
                // other indices do nothing here.
                if (index == 1) {
                    MJUserDataModel mojoDataModel = MJLoginHelper.getInstance().getUser();
                    MJRecordPhoneModel recordPhone = new MJRecordPhoneModel();
                    recordPhone.setUserId(mojoDataModel.getUserId());
                    recordPhone.setUserPhone(mojoDataModel.getPhone());
                    recordPhone.setRoomId(mView.getRoomId());
                    recordPhone.setApartmentPhone(model.getPhoneNum());
                    reqRecordPhoneApi(recordPhone);
                }
            }
        });
    }

    /**
     * Posts the record as a JSON body built by Gson, and the reply is ignored.
     */
    private void reqRecordPhoneApi(MJRecordPhoneModel phoneModel) {
        OkGoUtil.getInstance().post(ApiConfig.mj_record_phone_api, this, new Gson().toJson(phoneModel), new MJCallback<ResponseModel<String>>() {
            @Override
            public void onSuccess(Response<ResponseModel<String>> response) {
            }
        });
    }
}
