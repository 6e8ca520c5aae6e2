/*
 * Shows apartment stores on a Baidu map, with filter tabs for price, district, house type and
 * other criteria. Most setup and data work is handed to a presenter: initView calls its init steps
 * in a fixed order, and the fragment then reaches the presenter's location client, map and filter
 * adapter through its getters. Each time the fragment becomes visible it starts location updates.
 * If the stored coordinates differ from those of the last load, it also requests apartments and
 * moves the map; when hidden it stops location. City-switch events, GPS switch callbacks and
 * returns from the app's settings page all go back to the presenter, and onDestroy releases the
 * location, map and GPS resources before the superclass.
 */
package com.ralneno.rentinga.mainFragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseLazyFragment;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MJApartmentModel;
import com.ralneno.rentinga.model.MJDisListModel;
import com.ralneno.rentinga.model.MJDisModel;
import com.ralneno.rentinga.model.MJHouseTypeListModel;
import com.ralneno.rentinga.model.MJHouseTypeModel;
import com.ralneno.rentinga.model.MJOpeningTheCityModel;
import com.ralneno.rentinga.model.MJPriceScreenModel;
import com.ralneno.rentinga.model.MJStoreScreenTabModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.presenter.MJNewMapPresenter;
import com.ralneno.rentinga.ui.activity.MJApartmentListActivity;
import com.ralneno.rentinga.ui.activity.MJApartmentStoreDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJChooseCityActivity;
import com.ralneno.rentinga.ui.activity.MJSearchActivity;
import com.ralneno.rentinga.ui.xpopup.MJCustomBottomApartmentPopupView;
import com.ralneno.rentinga.utils.GetJsonDataUtil;
import com.ralneno.rentinga.utils.PermissionCompat;
import com.ralneno.rentinga.utils.map.GPS_Interface;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MJNewMapFragment extends BaseLazyFragment<MJNewMapPresenter>
        implements View.OnClickListener , GPS_Interface {


    /**
     * The argument Bundle is empty, so getArguments() is non-null but holds no keys.
     */
    public static MJNewMapFragment newInstance() {
        Bundle args = new Bundle();
        MJNewMapFragment fragment = new MJNewMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.top_view)
    View statusView;//状态栏
    @BindView(R.id.lineCentreSearch)
    LinearLayout lineSearch;//搜索
    @BindView(R.id.lineAddress)
    LinearLayout lineAddress;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.lineRightIcon)
    LinearLayout lineRightIcon;
    @BindView(R.id.ivRightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.screenRecycler)
    RecyclerView screenRecycler;//筛选tab

    @BindView(R.id.lineNullLocationLayout)
    LinearLayout lineNullLocationLayout;
    @BindView(R.id.tvGetLocation)
    TextView tvGetLocation;
    @BindView(R.id.lineSwitchLayout)
    LinearLayout lineSwitchLayout;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.bMap)
    TextureMapView mapView;
    @BindView(R.id.ivRestLocation)
    ImageView ivRestLocation;

    /**
     * Set true only when the user is sent to the app's own settings page. onResume then uses it
     * once to re-run the presenter's page check and clears it, so an ordinary resume does nothing
     * extra.
     */
    private boolean isSystemPage = false;

    public boolean isLocationServiceSwitch = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_j_map;
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    public void initView() {
        // The label is filled from application-wide state, the same source onMessageEvent reads
        // after a city switch.
        tvAddress.setText(MyApplication.getApplication().getThisCity());

        mPresenter.initStatusView();
        mPresenter.initSearch();

        mPresenter.initScreenTab();
        mPresenter.initGPSMonitor();
        mPresenter.initMap();
        mPresenter.initCheckPageVisible();
    }


    //上次加载数据时的经纬度
    private String sLon,sLat;

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    //可见时启动定位并在经纬度变化时刷新数据,不可见时停止定位
    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // The location client is null-checked here, in the hidden branch and in onDestroy
            // before it is started or stopped.
            if (mPresenter.getLocationClient() != null) {
                mPresenter.getLocationClient().start();
            }

            String longitude = MyApplication.getApplication().getLongitude();
            String latitude = MyApplication.getApplication().getLatitude();
            // Reloads when longitude or latitude differs from the last load; when neither changed,
            // nothing is requested and the map does not move.
            if (!longitude.equals(sLon) || !latitude.equals(sLat)) {
                // Example: last load at "121.47","31.22" and stored now "121.47","31.23". The
                // latitude differs, so the request is sent with 11 as third argument; a city
                // switch sends 0 instead.
                mPresenter.reqScreenApartmentApi(
                        Double.valueOf(longitude), Double.valueOf(latitude),
                        11, MyApplication.getApplication().getThisCity());
                // The arguments are longitude first and latitude second, matching
                // changeMapLocation's parameter order.
                changeMapLocation(Double.valueOf(longitude), Double.valueOf(latitude));
                // The values are read again from the application rather than reused from the
                // locals, and the next visibility check compares against them.
                sLon = MyApplication.getApplication().getLongitude();
                sLat = MyApplication.getApplication().getLatitude();
            }
        } else {
            if (mPresenter.getLocationClient() != null) {
                mPresenter.getLocationClient().stop();
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        lineAddress.setOnClickListener(this);
        tvGetLocation.setOnClickListener(this);
        lineSearch.setOnClickListener(this);
        lineRightIcon.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivRestLocation.setOnClickListener(this);


        //筛选tab点击
        mPresenter.getScreenTabAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //更新tab状态
                MJStoreScreenTabModel model = (MJStoreScreenTabModel) adapter.getData().get(position);
                mPresenter.getScreenTabAdapter().updateSelectedStatus(model);

                switch (model.getId()) {
                    case 1:
                        //价格
                        List<MJPriceScreenModel> list = new ArrayList<>();
                        // The seven labels become models with ids 1 to 7 in array order, so the
                        // first label gets id 1. The loop bound of 7 must match the array length.
                        String[] priceArr = {"不限", "1500元以下", "1500-3000元", "3000-5000元", "5000-8000元", "8000-10000元", "10000元以上"};
                        for (int i = 0; i < 7; i++) {
                            MJPriceScreenModel screenModel = new MJPriceScreenModel();
                            screenModel.setId(i + 1);
                            screenModel.setTabTittle(priceArr[i]);
                            list.add(screenModel);
                        }
                        mPresenter.showPricePopupView(view, list);
                        break;
                    case 2:
                        //区域
                        String data = new GetJsonDataUtil().getJson(context, "shanghai.json");
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(data);
                            List<MJDisModel> modelList = com.alibaba.fastjson.JSONObject.parseObject(String.valueOf(jsonObject), MJDisListModel.class).getChildren();
                            mPresenter.showDistrictPopupView(view, modelList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        //户型
                        String[] orientationArr = {"南", "北", "东", "西", "南北"};
                        List<MJHouseTypeListModel> houseTypeList = new ArrayList<>();
                        MJHouseTypeListModel orientationModel = new MJHouseTypeListModel();
                        orientationModel.setTitle("朝向");
                        List<MJHouseTypeModel> orientationList = new ArrayList<>();
                        for (int i = 0; i < 5; i++) {
                            String name = orientationArr[i];
                            MJHouseTypeModel typeModel = new MJHouseTypeModel();
                            typeModel.setName(name);
                            orientationList.add(typeModel);
                        }
                        orientationModel.setList(orientationList);
                        houseTypeList.add(orientationModel);

                        mPresenter.showHouseTypePopupView(view, houseTypeList);
                        break;
                    case 4:
                        //筛选
                        String[] brandsArr = {"魔方公寓", "YOU", "红璞", "泊寓", "未来域", "逗号公寓", "湾流"};
                        String[] leaseArr = {"年签", "月签", "日签"};
                        List<MJHouseTypeListModel> houseScreenList = new ArrayList<>();
                        MJHouseTypeListModel brandModel = new MJHouseTypeListModel();
                        brandModel.setTitle("公寓品牌");
                        List<MJHouseTypeModel> brandList = new ArrayList<>();
                        for (int i = 0; i < 7; i++) {
                            String name = brandsArr[i];
                            MJHouseTypeModel typeModel = new MJHouseTypeModel();
                            typeModel.setName(name);
                            brandList.add(typeModel);
                        }
                        brandModel.setList(brandList);
                        houseScreenList.add(brandModel);

                        MJHouseTypeListModel leaseModel = new MJHouseTypeListModel();
                        leaseModel.setTitle("签约时长");
                        List<MJHouseTypeModel> leaseList = new ArrayList<>();
                        for (int i = 0; i < 3; i++) {
                            String name = leaseArr[i];
                            MJHouseTypeModel typeModel = new MJHouseTypeModel();
                            typeModel.setName(name);
                            leaseList.add(typeModel);
                        }
                        leaseModel.setList(leaseList);
                        houseScreenList.add(leaseModel);

                        mPresenter.showHouseScreenView(view, houseScreenList);
                        break;
                    default:
                        break;
                }
            }
        });

        //大头针点击
        mPresenter.getBaiDuMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                MJApartmentModel apartmentModel = (MJApartmentModel) marker.getExtraInfo().getSerializable("apartmentModel");
                MJCustomBottomApartmentPopupView apartmentPopupView = new MJCustomBottomApartmentPopupView(context, apartmentModel);
                new XPopup.Builder(context)
                        .hasShadowBg(false) // 去掉半透明背景
                        .asCustom(apartmentPopupView)
                        .show();
                apartmentPopupView.setIOnClickListener(new MJCustomBottomApartmentPopupView.onClickListener() {
                    @Override
                    public void showDialogListener(int type, MJApartmentModel model) {
                        // Popup action 1 opens the apartment list filtered by the model's brand,
                        // and action 2 opens store details by the model's id. Any other type is
                        // ignored.
                        if (type == 1) {//进入品牌
                            Bundle bundle = new Bundle();
                            bundle.putString("brand", model.getBrand());
                            goToActivity(MJApartmentListActivity.class, bundle);
                        } else if (type == 2) {//进入门店详情
                            Bundle bundle = new Bundle();
                            bundle.putInt("apartmentId", model.getId());
                            goToActivity(MJApartmentStoreDetailsActivity.class, bundle);
                        }
                    }
                });
                //门店中心点移动
                LatLng latLng = new LatLng(apartmentModel.getLatitude(), apartmentModel.getLontitude());
                // Zoom 20 gives a much closer view of a single store than the zoom 10 used by
                // changeMapLocation. Returning true marks the click as handled.
                MapStatusUpdate newMapState = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(20).build());
                mPresenter.getBaiDuMap().setMapStatus(newMapState);
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Routes clicks from the six views registered in initListener; any other id falls to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.lineAddress://城市
                goToActivity(MJChooseCityActivity.class);
                break;
            case R.id.lineCentreSearch: //搜索
                goToAnimActivity(MJSearchActivity.class);
                break;
            case R.id.lineRightIcon: //列表
                goToActivity(MJApartmentListActivity.class);
                // Called right after starting the list activity so the fade animations replace the
                // default transition.
                getActivity().overridePendingTransition(R.anim.anim_image_fade_in, R.anim.anim_image_fade_out);//转场效果
                break;
            case R.id.tvGetLocation://开启定位
                //已禁止定位权限则跳系统设置页,否则请求权限
                if (!TextUtils.isEmpty(MyApplication.getApplication().getProhibit())) {
                    PermissionCompat.getInstance().toSelfSetting(getActivity());
                    isSystemPage = true;
                }else {
                    mPresenter.rxPermissions();
                }
                break;
            case R.id.tvConfirm:
                // Opens the device's location source settings screen with request code 0.
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                break;
            case R.id.ivRestLocation:
                // newLatLng changes only the centre, so the current zoom is kept while the map
                // animates to the presenter's position.
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(mPresenter.getLatLng());
                mPresenter.getBaiDuMap().animateMapStatus(update);
                break;
            default:
                break;
        }
    }


    //Gps switch callback
    @Override
    public void gpsSwitchState(boolean gpsStatus) {
        // The GPS on or off state is passed unchanged to the presenter.
        if (gpsStatus) {
            mPresenter.switchState(true);
        } else {
            mPresenter.switchState(false);
        }
    }

    //EventBus callback
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent msgEvent) {
        // Runs on the main thread because it touches views and the map. Codes other than the two
        // handled here are ignored.
        if (msgEvent.code == EventCfg.EVENT_MAP_STATUS_UPDATE) {
            //重新定位
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(mPresenter.getLatLng());
            mPresenter.getBaiDuMap().animateMapStatus(update);
        } else if (msgEvent.code == EventCfg.EVENT_SWITCH_CITIES_SUCCESS) {
            //当前城市切换
            tvAddress.setText(MyApplication.getApplication().getThisCity());

            // The city label is updated even when the event carries no city model; only the
            // request and the map move depend on it. This path does not update sLon or sLat.
            MJOpeningTheCityModel cityModel = (MJOpeningTheCityModel) msgEvent.data;
            if (cityModel != null) {
                double lng = cityModel.getLongtitude();
                double lat = cityModel.getLatitude();
                mPresenter.reqScreenApartmentApi(lng, lat, 0, MyApplication.getApplication().getThisCity());
                changeMapLocation(lng, lat);
            }
        }
    }

    //系统页返回
    @Override
    public void onResume() {
        // The check runs before super.onResume, and the flag is cleared so it happens once per
        // visit to the settings page.
        if (isSystemPage) {
            mPresenter.initCheckPageVisible();
            isSystemPage = false;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Tears down in order: stop location, disable the my-location layer, destroy the map view,
        // then the GPS presenter. mapView is nulled, so getMapView returns null afterwards.
        if (mPresenter.getLocationClient() != null) {
            mPresenter.getLocationClient().stop();
        }
        if (mPresenter.getBaiDuMap() != null) {
            mPresenter.getBaiDuMap().setMyLocationEnabled(false);
        }
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        if (mPresenter.getGps_presenter() != null) {
            mPresenter.getGps_presenter().onDestroy();
        }
        super.onDestroy();
    }


    /**
     * These getters return the bound views; each is null before binding and after unbind.
     */
    public View getStatusView() {
        return statusView;
    }

    public TextureMapView getMapView() {
        return mapView;
    }

    public RecyclerView getScreenRecycler() {
        return screenRecycler;
    }

    public LinearLayout getLineNullLocationLayout() {
        return lineNullLocationLayout;
    }

    public LinearLayout getLineSwitchLayout() {
        return lineSwitchLayout;
    }

    public ImageView getIvRightIcon() {
        return ivRightIcon;
    }

    public ImageView getIvRestLocation() {
        return ivRestLocation;
    }


    /**
     * Does nothing when the presenter has no map yet. The LatLng constructor takes latitude first,
     * so the parameters are swapped when it is built.
     */
    private void changeMapLocation(double lng,double lat) {
        //定位比例设置
        if (mPresenter.getBaiDuMap() != null) {
            LatLng ll = new LatLng(lat, lng);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(10);
            mPresenter.getBaiDuMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }


}
