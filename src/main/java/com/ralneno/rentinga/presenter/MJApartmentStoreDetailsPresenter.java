/*
 * Drives the apartment store details screen, which is the activity held in mView: it fetches
 * apartment details, banner images, room types, facilities, favorite status and nearby
 * recommendations over HTTP and hands each result to the activity or to an adapter it owns. The
 * init methods build the banner, map, room list and facility grid adapters, and they must run
 * before their data arrives, since the data handlers use those adapters and the map without
 * creating them. Every callback checks mView first, so results that arrive after the view is
 * detached are dropped. The presenter also holds screen state shared across calls: the favorite
 * flag, the first-map-load flag, the scroll offset for the toolbar fade and whether the
 * description is expanded.
 */
package com.ralneno.rentinga.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJAdImageAdapter;
import com.ralneno.rentinga.adapter.MJFacilitiesAdapter;
import com.ralneno.rentinga.adapter.MJOnRentRoomTypeAdapter;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MJApartmentModel;
import com.ralneno.rentinga.model.MJApartmentStoreDetailsModel;
import com.ralneno.rentinga.model.MJFacilitiesModel;
import com.ralneno.rentinga.model.MJFileModel;
import com.ralneno.rentinga.model.MJOnRentRoomTypeModel;
import com.ralneno.rentinga.model.MJRecordPhoneModel;
import com.ralneno.rentinga.model.MJScreenApartmentModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.activity.MJApartmentStoreDetailsActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.widgets.SpacesItemLeftRightDecoration;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MJApartmentStoreDetailsPresenter extends BasePresenter<MJApartmentStoreDetailsActivity> {
    /**
     * Mirrors the favorite state on screen. updateCollectionStatus sets it from server answers,
     * and setCollectionOnClick flips it before a request.
     */
    private boolean isCollection = false;


    /*轮播图Adapter*/
    private MJAdImageAdapter adImageAdapter;

    /**
     * Assigned only in initMapConfig, so initMapData and getBaiDuMap depend on that call running
     * first.
     */
    private BaiduMap baiduMap;
    /**
     * True until initMapData first runs, so the center, zoom and marker are set once even if map
     * data is delivered again.
     */
    private boolean ifFirst = true;

    /**
     * Stays null until a non-empty room list arrives. An empty or failed result later leaves the
     * previous copy in place.
     */
    private List<MJOnRentRoomTypeModel> roomTypeModelList = null;
    private MJOnRentRoomTypeAdapter rentRoomTypeAdapter; //房间适配器

    /*服务设施Adapter*/
    private MJFacilitiesAdapter facilitiesAdapter;

    /*记录下滑距离*/
    private int mDistanceY;

    /**
     * Whether the description currently shows all lines. setShowAllText is the only place that
     * changes it.
     */
    private boolean isExtend = false;
    private int maxVisibleLineCount = 8; // 最大可见行数



    /*获取公寓详情信息*/
    public void reqApartmentDetailApi(int aid){
        // Shows a blocking progress dialog. onFinish always dismisses it, so it closes on success,
        // on failure and on error.
        if (mView == null)return;
        mView.showProgressDlg("");
        OkGoUtil.getInstance().get(ApiConfig.mj_apartment_apartmentDetail_api + aid, this, new MJCallback<ResponseModel<MJApartmentStoreDetailsModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJApartmentStoreDetailsModel>> response) {
                if (mView == null)return;
                // On success the details model goes to the activity. On a non-success status only
                // the server's message is shown, and only if it is non-empty.
                if (response.body().status == HttpRequestCode.SUCCESS){
                    mView.getApartmentDetailsData(response.body().data);
                }else{
                    if (!TextUtils.isEmpty(response.body().message))mView.showToast(response.body().message);
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJApartmentStoreDetailsModel>> response) {
                super.onError(response);
                if (mView == null)return;
                mView.dismissProgressDlg();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mView == null)return;
                mView.dismissProgressDlg();
            }
        });
    }

    /*获取当前公寓房间明细数据*/
    public void reqRoomTypeData(int apartmentId,int roomCategory){
        if (mView == null)return;
        mView.showProgressDlg("");
        // The path is built as apartmentId + "/" + roomCategory.
        OkGoUtil.getInstance().get(ApiConfig.mj_roomSelections_type_api +apartmentId + "/" + roomCategory, this, new MJCallback<ResponseModel<List<MJOnRentRoomTypeModel>>>() {
            @Override
            public void onSuccess(Response<ResponseModel<List<MJOnRentRoomTypeModel>>> response) {
                if (mView == null)return;
                // Any non-success status is passed on as null, which hides the room type section
                // through getRoomTypeData.
                if (response.body().status == HttpRequestCode.SUCCESS){
                    getRoomTypeData(response.body().data);
                }else{
                    getRoomTypeData(null);
                }
            }

            @Override
            public void onError(Response<ResponseModel<List<MJOnRentRoomTypeModel>>> response) {
                super.onError(response);
                if (mView == null)return;
                mView.dismissProgressDlg();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mView == null)return;
                mView.dismissProgressDlg();
            }
        });
    }



    /*查询图片*/
    public void reqBannerApi(String fileId){
        if (mView == null)return;
        mView.showProgressDlg("");
        // The trailing "/1" is a fixed path segment sent with every file id.
        OkGoUtil.getInstance().get(ApiConfig.mj_multipartFile_api + fileId + "/1", this, new MJCallback<ResponseModel<List<MJFileModel>>>() {
            @Override
            public void onSuccess(Response<ResponseModel<List<MJFileModel>>> response) {
                if (mView == null)return;
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    mView.getBannerListData(response.body().data);
                }
            }

            @Override
            public void onError(Response<ResponseModel<List<MJFileModel>>> response) {
                super.onError(response);
                if (mView == null)return;
                mView.dismissProgressDlg();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mView == null)return;
                mView.dismissProgressDlg();
            }
        });
    }

    /*查询服务设施显示信息*/
    public void reqFacilitiesApi(String server){
        if (mView == null)return;
        // No progress dialog is used here, and the data is passed to the activity without checking
        // the status code.
        OkGoUtil.getInstance().get(ApiConfig.mj_facilities_api + server, this, new MJCallback<ResponseModel<List<MJFacilitiesModel>>>() {
            @Override
            public void onSuccess(Response<ResponseModel<List<MJFacilitiesModel>>> response) {
                if (mView == null)return;
                mView.getFacilitiesData(response.body().data);
            }
        });
    }

    //收藏接口
    private void reqApartmentFavoriteApi(int apartmentId) {
        if (mView == null)return;
        MJUserDataModel userDataModel = MJLoginHelper.getInstance().getUser();
        if (userDataModel == null)return;
        int userId = userDataModel.getUserId();
        // Calls the toggle endpoint with userId/apartmentId. Nothing is sent when no user is
        // logged in, and then the local flag flipped by setCollectionOnClick is not reset.
        OkGoUtil.getInstance().get(ApiConfig.mj_apartment_favorite_api +userId+"/"+apartmentId, this, new MJCallback<ResponseModel<String>>() {
            @Override
            public void onSuccess(Response<ResponseModel<String>> response) {
                if (mView == null)return;
                if (response.body().status == HttpRequestCode.SUCCESS){
                    // The data field is itself a JSON string. Its "booked" boolean is the new
                    // state after the toggle and overrides the locally flipped flag.
                    JSONObject jsData = JSONObject.parseObject(response.body().data);
                    boolean booked = jsData.getBoolean("booked");
                    updateCollectionStatus(booked);
                    // Returns RESULT_OK with the apartment id to the calling screen and broadcasts
                    // the change over EventBus, so other screens can refresh their favorite lists.
                    mView.setResult(Activity.RESULT_OK,new Intent().putExtra("apartmentId",apartmentId));
                    EventBus.getDefault().post(new MsgEvent(EventCfg.EVENT_APARTMENT_COLLECTION_STATUS_UPDATE,""));
                }else{
                    if (!TextUtils.isEmpty(response.body().message))mView.showToast(response.body().message);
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

    /*查询收藏状态(isBook)*/
    public void reqInspectApartmentFavoriteApi(int apartmentId){
        if (mView == null)return;
        MJUserDataModel userDataModel = MJLoginHelper.getInstance().getUser();
        if (userDataModel == null)return;
        int userId = userDataModel.getUserId();
        OkGoUtil.getInstance().get(ApiConfig.mj_apartment_favorite_fetch_api + userId + "/" + apartmentId, this, new MJCallback<ResponseModel<String>>() {
            @Override
            public void onSuccess(Response<ResponseModel<String>> response) {
                if (mView == null)return;
                if (response.body().status == HttpRequestCode.SUCCESS){
                    // The data is a plain "true"/"false" string. Boolean.parseBoolean yields false
                    // for anything other than "true", ignoring case, which shows the item as not
                    // favorited.
                    boolean isBook = Boolean.parseBoolean(response.body().data);
                    updateCollectionStatus(isBook);
                }else{
                    if (!TextUtils.isEmpty(response.body().message))mView.showToast(response.body().message);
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


    /*查询推荐的公寓数据*/
    public void reqRecommendApartmentApi(String city, double latitude, double longitude) {
        if (mView == null)return;
        // Builds the POST body: type 1 within 5000 meters of the given coordinates. The city comes
        // from the application object, not from the city argument.
        MJScreenApartmentModel model = new MJScreenApartmentModel();
        model.setType(1);
        model.setCity(MyApplication.getApplication().getThisCity());
        model.setMeter(5000);
        model.setLatitude(latitude);
        model.setLontitude(longitude);
        OkGoUtil.getInstance().post(ApiConfig.mj_getRecommendApartment_api,this,new Gson().toJson(model),new MJCallback<ResponseModel<List<MJApartmentModel>>>() {
            @Override
            public void onSuccess(Response<ResponseModel<List<MJApartmentModel>>> response) {
                if (mView == null)return;
                mView.getApartmentListData(response.body().data);
            }
        });
    }

    //收藏点击事件
    public void setCollectionOnClick() {
        if (mView == null)return;
        // Flips the local flag at once, before the server answers. The toggle response then sets
        // the real state through updateCollectionStatus.
        isCollection = !isCollection;
        reqApartmentFavoriteApi(mView.getApartmentId());
    }

    /**
     * Sets the flag together with the icon and label, so the view and the flag stay in step
     * whether the state comes from a toggle or from the initial query.
     */
    public void updateCollectionStatus(boolean booked) {
        if (mView == null)return;
        if (booked){
            isCollection = true;
            mView.getIvImage().setImageResource(R.mipmap.mj_collection_icon);
            mView.getTvName().setText("已收藏");
        }else{
            isCollection = false;
            mView.getIvImage().setImageResource(R.mipmap.mj_no_collection_icon);
            mView.getTvName().setText("收藏");
        }
    }


    /*初始化轮播图*/
    public void initGroupBanner() {
        // Starts with an empty list; the banner images are loaded later into the adapter returned
        // by getAdImageAdapter.
        adImageAdapter = new MJAdImageAdapter(mView.getContext(), new ArrayList<>());
        mView.getmBanner().setAdapter(adImageAdapter,false).setIndicator(new CircleIndicator(mView.getContext())).start();
    }

    public MJAdImageAdapter getAdImageAdapter() {
        return adImageAdapter;
    }

    /*赋值Label*/
    public void initLab(String lab) {
        if (mView == null)return;
        if (!TextUtils.isEmpty(lab)){
            lab = lab.replace("", "");
            // Splits the comma-separated labels. For example "a,b,c" gives three labels, and an
            // empty or null string leaves the labels view unchanged.
            List<String> lists =  Arrays.asList(lab.split(","));
            mView.getLabelsView().setLabels(lists);
        }
    }

    /*初始化地图配置*/
    public void initMapConfig() {
        if (mView == null)return;
        // 不显示缩放控件
        mView.getmMapView().showZoomControls(false);
        // 不显示地图上比例尺
        mView.getmMapView().showScaleControl(false);
        // 隐藏地图的第二个子控件（图片或缩放按钮）
        View child = mView.getmMapView().getChildAt(1);
        // Hides the map view's second child, only when it is an ImageView or ZoomControls, so
        // other kinds of child are left visible.
        if (child != null &&  (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //获取BaiDuMap;
        baiduMap = mView.getmMapView().getMap();
    }

    public BaiduMap getBaiDuMap(){
        return baiduMap;
    }


    /*初始化地图数据*/
    public void initMapData(double latitude,double longitude) {
        // Runs only on the first call, centering the map on the point at zoom 17. Later calls with
        // new coordinates do nothing.
        if (ifFirst) {//仅首次设置地图中心、缩放和标记
            LatLng point = new LatLng(latitude,longitude );// 创建LatLng对象，并设置纬度和经度
            MapStatusUpdate msUpdate = MapStatusUpdateFactory// 创建一个MapStatusUpdate对象，用于更新地图的显示状态
                    .newMapStatus(new MapStatus.Builder()// 创建一个MapStatus.Builder对象，用于构建地图状态
                            .target(point)// 设置地图的中心点为point
                            .zoom(17)// 设置地图的缩放级别为17
                            .build());// 构建地图状态并返回一个MapStatus对象
            baiduMap.setMapStatus(msUpdate);
            ifFirst = false;

            // Clears any earlier overlays so that only the single apartment marker remains.
            baiduMap.clear();// 清除地图上的所有覆盖物和标记
            // 创建一个BitmapDescriptor对象，用于表示标记的图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.mj_enterprise_icon);// 从资源文件中加载一个图标
            MarkerOptions option = new MarkerOptions()// 创建一个MarkerOptions对象，用于设置标记的属性
                    .position(point)// 设置标记的位置为point
                    .icon(bitmap);// 设置标记的图标为bitmap
            baiduMap.addOverlay(option);// 在地图上添加标记对象，标记将根据option的参数进行显示
        }
    }

    /*初始化房间信息*/
    public void initRoom() {
        if (mView == null)return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mView.getHoHouseRy().setLayoutManager(layoutManager);
        // Starts with an empty list. getRoomTypeData fills it later, so this method must run
        // before room data arrives.
        rentRoomTypeAdapter = new MJOnRentRoomTypeAdapter(R.layout.mj_item_on_rent_room_type_layout,new ArrayList<MJOnRentRoomTypeModel>());
        // Adds 20dp of spacing on the left and right of each item. Calling this again would stack
        // a further decoration.
        mView.getHoHouseRy().addItemDecoration(new SpacesItemLeftRightDecoration(DisplayUtil.dip2px(20)));
        mView.getHoHouseRy().setAdapter(rentRoomTypeAdapter);
    }

    public MJOnRentRoomTypeAdapter getRoomTypeAdapter() {
        return rentRoomTypeAdapter;
    }


    /**
     * Non-empty data is copied into roomTypeModelList and given to the adapter, and the section is
     * shown. Null or empty data only hides the section.
     */
    public void getRoomTypeData(List<MJOnRentRoomTypeModel> datas) {
        if (mView == null)return;
        if (datas != null && datas.size() > 0){
            roomTypeModelList = new ArrayList<>();
            roomTypeModelList.addAll(datas);
            getRoomTypeAdapter().setNewData(datas);
            mView.getLineRoomTypeLayout().setVisibility(View.VISIBLE);
        }else{
            mView.getLineRoomTypeLayout().setVisibility(View.GONE);
        }
    }

    public List<MJOnRentRoomTypeModel> getRoomTypeList(){
        return roomTypeModelList;
    }




    /*初始化服务设施*/
    public void initFacilities() {
        if (mView == null)return;
        mView.getTvMatchingName().setText("公寓设施");
        // Lays the facilities out in a grid of four columns, for example ten items fill rows of 4,
        // 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(mView.getContext(),4);
        mView.getFacilitiesRy().setLayoutManager(layoutManager);
        facilitiesAdapter = new MJFacilitiesAdapter(R.layout.mj_item_facilities_layout,new ArrayList<MJFacilitiesModel>());
        mView.getFacilitiesRy().setAdapter(facilitiesAdapter);
    }

    public MJFacilitiesAdapter getFacilitiesAdapter() {
        return facilitiesAdapter;
    }



    //设置主RecyclerView滚动监听
    public void initMainRecyclerScrollListener() {
        if (mView == null)return;
        mView.getMainRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            //当RecyclerView滚动状态改变时会调用。RecyclerView的滚动状态可以通过newState参数来获取。
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            //当RecyclerView滚动时会调用。dx和dy参数表示在水平方向和垂直方向上的滚动距离。
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Adds up dy into a total offset: scrolling down adds, scrolling up subtracts.
                mDistanceY += dy; //上（正值），下（负值）
                int height = mView.getSimToolbar().getBottom();
                float fraction = 0;
                // Within the toolbar's height, the white background alpha grows in step with the
                // offset. For example, with height 200 and offset 100, fraction is 0.5 × 255 =
                // 127.5, so alpha is 127. The white icons stay and the title is hidden.
                if (mDistanceY <= height ) {
                    float scale = (float) (mDistanceY) / height;
                    fraction = scale * 255;
                    // A negative fraction means the total has drifted above the top, so the offset
                    // is reset to 0 as well, which keeps later sums from starting below zero.
                    if (fraction < 0f) { //出现负值时重置为0，取值范围0~255
                        fraction = mDistanceY = 0;
                    }
                    if (mView.getSimToolbar() != null){
                        mView.getSimToolbar().setBackgroundColor(Color.argb((int)fraction,255,255,255));
                        mView.getSimToolbar().getCusCenterTv().setVisibility(View.GONE);
                        mView.getSimToolbar().setCusLeftImg(R.mipmap.mj_white_black_icon);
                        mView.getSimToolbar().setCusRightImg(R.mipmap.mj_white_share_icon);
                    }
                } else {
                    if (mView.getSimToolbar() != null){
                        mView.getSimToolbar().setBackgroundColor(mView.getContext().getResources().getColor(R.color.color_white));
                        mView.getSimToolbar().getCusCenterTv().setVisibility(View.VISIBLE);
                        mView.getSimToolbar().setCusLeftImg(R.mipmap.mj_back_black_icon);
                        mView.getSimToolbar().setCusRightImg(R.mipmap.mj_black_share_icon);
                    }
                }
            }
        });
    }





    /*初始化介绍为展开关闭*/
    public void initTvDescription() {
        // Posted so the TextView has been laid out first; until then getLayout can return null and
        // the line count is not known.
        mView.getTvDescription().post(new Runnable() {
            @Override
            public void run() {
                Layout layout = mView.getTvDescription().getLayout();
                if (layout != null) {
                    int lineCount = layout.getLineCount();
                    // The toggle is shown when the text has more than 8 lines, or exactly 8 lines
                    // with the last line ellipsized, which means it was cut off. Otherwise it is
                    // hidden.
                    if (lineCount > maxVisibleLineCount) {
                        mView.getTvToggle().setVisibility(View.VISIBLE);
                        setShowAllText(isExtend);
                    } else if (lineCount == maxVisibleLineCount) {
                        int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                        if (ellipsisCount > 0) {
                            mView.getTvToggle().setVisibility(View.VISIBLE);
                            setShowAllText(isExtend);
                        } else {
                            mView.getTvToggle().setVisibility(View.GONE);
                        }
                    }else{
                        mView.getTvToggle().setVisibility(View.GONE);
                    }
                }
                // The click listener is set even when the toggle is hidden, and each click
                // switches to the opposite of the current isExtend state.
                mView.getTvToggle().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setShowAllText(!isExtend);
                    }
                });
            }
        });
    }

    /**
     * Expanding removes the line limit. Collapsing restores 8 lines with an ellipsis at the end,
     * and both branches update isExtend and the toggle label together.
     */
    private void setShowAllText(boolean showAll) {
        if (showAll) {
            mView.getTvToggle().setText("收起");
            isExtend = true;
            mView.getTvDescription().setMaxLines(Integer.MAX_VALUE); // 设置TextView的最大行数为无限大
        } else {
            mView.getTvToggle().setText("展开");
            isExtend = false;
            mView.getTvDescription().setMaxLines(maxVisibleLineCount); // 设置TextView的最大行数为可见行数
            mView.getTvDescription().setEllipsize(TextUtils.TruncateAt.END); // 设置TextView的省略号位置为结束位置
        }
    }

    /*记录用户拨号信息*/
    public void reqRecordPhoneApi(MJRecordPhoneModel phoneModel){
        // Sends the call record as JSON. The response is ignored, and no progress dialog or mView
        // check is used.
        OkGoUtil.getInstance().post(ApiConfig.mj_record_phone_api,this,new Gson().toJson(phoneModel),new MJCallback<ResponseModel<String>>() {
            @Override
            public void onSuccess(Response<ResponseModel<String>> response) {

            }
        });
    }
}
