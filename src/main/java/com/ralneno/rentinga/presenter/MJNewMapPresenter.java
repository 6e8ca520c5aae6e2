/*
 * Drives a map screen that shows recommended apartments as markers around the user, plus a
 * four-tab filter bar and filter popups. The fragment is expected to call the init methods first:
 * initMap stores baiDuMap and initGPSMonitor stores gps_presenter, and the permission, location
 * and marker code all use both. The permission path runs checkPermission, then
 * checkLocationService, then switchState, then initLocationMap. Opening location starts a Baidu
 * LocationClient and requests apartments near the user position stored in MyApplication. Location
 * fixes arrive in MyLocationListener and set latLng, and upMapDataView draws markers only once
 * latLng is set.
 */
package com.ralneno.rentinga.presenter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJScreenTabAdapter;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.mainFragment.MJNewMapFragment;
import com.ralneno.rentinga.model.MJApartmentListModel;
import com.ralneno.rentinga.model.MJApartmentModel;
import com.ralneno.rentinga.model.MJDisModel;
import com.ralneno.rentinga.model.MJHouseTypeListModel;
import com.ralneno.rentinga.model.MJPriceScreenModel;
import com.ralneno.rentinga.model.MJScreenApartmentModel;
import com.ralneno.rentinga.model.MJStoreScreenTabModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.xpopup.MJCustomDistrictScreenPopupView;
import com.ralneno.rentinga.ui.xpopup.MJCustomHouseTypePopupView;
import com.ralneno.rentinga.ui.xpopup.MJCustomPriceScreenPopupView;
import com.ralneno.rentinga.ui.xpopup.MJCustomScreenPopupView;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.utils.ScreenUtil;
import com.ralneno.rentinga.utils.VersionAdUtil;
import com.ralneno.rentinga.utils.map.GPS_Presenter;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MJNewMapPresenter extends BasePresenter<MJNewMapFragment> {
    /**
     * Holds the last non-empty apartment list from the server; a null or empty reply leaves it and
     * the markers on the map unchanged.
     */
    private List<MJApartmentModel> mapList; //地图公寓标注列表

    /**
     * Posts a type-1 JSON query for apartments within the given meter range of a point in a city.
     * A successful, non-empty reply replaces mapList and redraws the markers; any other reply, or
     * a missing view, leaves the map as it is. initLocationMap is the caller here and passes 11
     * for meter.
     */
    public void reqScreenApartmentApi(double lontitude, double latitude, int meter, String city) {
        if (mView == null) return;
        final MJScreenApartmentModel apartmentModel = new MJScreenApartmentModel();
        apartmentModel.setType(1);
        apartmentModel.setLontitude(lontitude);
        apartmentModel.setLatitude(latitude);
        apartmentModel.setMeter(meter);
        apartmentModel.setCity(city);
        OkGoUtil.getInstance().post(ApiConfig.mj_getRecommendApartment_v2_api, this, new Gson().toJson(apartmentModel), new MJCallback<ResponseModel<MJApartmentListModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJApartmentListModel>> response) {
                // Replies whose status is not HttpRequestCode.SUCCESS are dropped without touching
                // the map.
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    List<MJApartmentModel> listModels = response.body().data.getList();
                    if (listModels != null && listModels.size() > 0) {
                        mapList = listModels;
                        // 更新地图公寓标注
                        upMapDataView(mapList);
                    }
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJApartmentListModel>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * @Event 设置状态栏布局
     */
    public void initStatusView() {
        //设置状态栏布局
        if (VersionAdUtil.isLOLLIPOP()) {
            // Sizes the placeholder view to the real status-bar height so the layout below starts
            // under the bar; it runs only when VersionAdUtil.isLOLLIPOP() is true.
            mView.getStatusView().getLayoutParams().height = ScreenUtil.getInstance().getStatusBarHeight(mView.getContext());
        }
    }

    /*********** 顶部搜索功能 ****************/
    public void initSearch() {
        //右边搜索图标
        mView.getIvRightIcon().setImageResource(R.mipmap.mj_all_icon);
    }

    /*********** 顶部筛选导航功能 ***************/
    //tab筛选标签
    private String[] labTitle = {"价格", "位置", "户型", "筛选"};
    //tab筛选选标签型对应的id
    private int[] labId = {1, 2, 3, 4};
    //布局适配器
    private MJScreenTabAdapter screenTabAdapter;

    /**
     * The grid has 4 columns to match the four tabs from getMenuScreenList, so all tabs sit in one
     * row. A 1dp footer in color_f2f2f2 is added below them as a divider.
     */
    public void initScreenTab() {
        //布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mView.getContext(), 4);
        mView.getScreenRecycler().setLayoutManager(gridLayoutManager);
        //实例化适配器
        screenTabAdapter = new MJScreenTabAdapter(R.layout.mj_item_store_screen_layout, getMenuScreenList());
        //列表加载适配器
        mView.getScreenRecycler().setAdapter(screenTabAdapter);
        //适配器增加底部过渡线
        View viewFooter = new View(mView.getContext());
        // The footer's layout params are read only after addFooterView, because a View created in
        // code has none until a parent attaches them.
        screenTabAdapter.addFooterView(viewFooter);
        ViewGroup.LayoutParams layoutParams = viewFooter.getLayoutParams();
        layoutParams.height = DisplayUtil.dip2px(1.0f);
        viewFooter.setBackgroundColor(mView.getResources().getColor(R.color.color_f2f2f2));
        viewFooter.setLayoutParams(layoutParams);
    }

    public MJScreenTabAdapter getScreenTabAdapter() {
        return screenTabAdapter;
    }

    /**
     * Builds one tab model per entry, pairing labTitle[i] with labId[i]. For example, index 1
     * gives title "位置" with id 2. labId must be at least as long as labTitle, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private List<MJStoreScreenTabModel> getMenuScreenList() {
        List<MJStoreScreenTabModel> screenTabModelList = new ArrayList<>();
        for (int i = 0, length = labTitle.length; i < length; i++) {
            MJStoreScreenTabModel tagModel = new MJStoreScreenTabModel();
            tagModel.setTabTitle(labTitle[i]);
            tagModel.setId(labId[i]);
            screenTabModelList.add(tagModel);
        }
        return screenTabModelList;
    }

    /*********** gps监听 ***************/
    private GPS_Presenter gps_presenter;

    /**
     * Must run before checkPermission reaches checkLocationService, which calls gpsIsOpen on this
     * object.
     */
    public void initGPSMonitor() {
        gps_presenter = new GPS_Presenter(mView.getContext(), mView);
    }


    public GPS_Presenter getGps_presenter() {
        return gps_presenter;
    }

    /*********** 地图功能 ***************/
    private BaiduMap baiDuMap;

    /**
     * Must run before any location or marker code, since initLocationMap, the location listener
     * and upMapDataView all use baiDuMap without a null check.
     */
    public void initMap() {
        //MapView 百度地图控件相关
        //关闭地图缩放控件
        mView.getMapView().showZoomControls(false);
        //取消比例尺
        mView.getMapView().showScaleControl(false);
        //百度地图ImageView
        mView.getMapView().removeViewAt(1);
        //获取百度地图
        baiDuMap = mView.getMapView().getMap();
        //百度地图 -- 卫星 地形 普通
        baiDuMap.setMapType(1);
        //开启区内定位图层
        baiDuMap.setMyLocationEnabled(true);
    }

    public BaiduMap getBaiDuMap() {
        return baiDuMap;
    }

    /*********** 定位功能 ***************/
    private boolean isPermission() {
        // Only coarse location is checked, and it is the same permission that rxPermissions asks
        // for.
        return (ContextCompat.checkSelfPermission(mView.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Shows the no-permission layout when the permission is missing. Otherwise it hides that
     * layout and continues to the location-service check, which in turn starts or stops location
     * tracking.
     */
    private void checkPermission() {
        if (isPermission()) { //已开启
            mView.getLineNullLocationLayout().setVisibility(View.GONE);
            checkLocationService(); //监测定位服务是否开启
        } else { //禁用，显示未授权布局
            mView.getLineNullLocationLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检查定位服务是否开启
     */
    private void checkLocationService() {
        // The result of gpsIsOpen decides whether switchState starts or stops location.
        // switchState checks the permission again itself, so it does nothing when the permission
        // is missing.
        if (gps_presenter.gpsIsOpen(mView.getContext())) { //已开启
            switchState(true);
        } else { //未开启
            switchState(false);
        }
    }

    /**
     * 根据定位服务的开启检查情况，切换不同布局
     *
     * @param isOpen 定位功能开启情况
     */
    public void switchState(boolean isOpen) {
        //如果授权开启
        if (isPermission()) {
            //如果定位服务是开启状态
            if (isOpen) {
                //切换服务状态
                mView.isLocationServiceSwitch = true;
                //隐藏未开启定位服务布局
                mView.getLineSwitchLayout().setVisibility(View.GONE);
                //显示重新定位按钮
                mView.getIvRestLocation().setVisibility(View.VISIBLE);
                //初始化百度地图
                initLocationMap(true);
            } else { //未开启定位服务
                //切换服务状态
                mView.isLocationServiceSwitch = false;
                //显示未开定位服务布局
                mView.getLineSwitchLayout().setVisibility(View.VISIBLE);
                //隐藏重新定位按钮
                mView.getIvRestLocation().setVisibility(View.GONE);
                //关闭百度地图定位
                initLocationMap(false);
            }
        }
    }

    /**
     * @Event 注册权限
     */
    public void rxPermissions() {
        // A grant re-runs the whole checkPermission path. A denial only records a global prohibit
        // flag in MyApplication, and this method changes no layout in that case.
        new RxPermissions(mView).request(Manifest.permission.ACCESS_COARSE_LOCATION) // 请求权限
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) { // 权限许可授权后执行
                            checkPermission();
                        } else { //禁用 记录全局的权限禁止状态
                            MyApplication.getApplication().setProhibit(true);
                        }
                    }
                });
    }

    /**
     * Each call repeats the full check. When the service is on, that rebuilds the LocationClient
     * and sends a new apartment request.
     */
    public void initCheckPageVisible() {
        checkPermission();
    }

    /*********** 百度地图定位功能 ***************/
    private LocationClient mLocationClient;//实例化定位服务类
    /**
     * A single listener instance is registered on every LocationClient this presenter creates.
     */
    private BDLocationListener myListener = new MyLocationListener();// 实例化监听定位信息
    /**
     * Set to false at the first fix and never set back, so later client restarts do not re-center
     * the map.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    /**
     * Stays null until the first fix. While it is null, upMapDataView clears the map but adds no
     * markers.
     */
    private LatLng latLng; // 地理坐标基本数据结构

    /**
     * @Event 初始化百度定位
     */
    private void initLocationMap(boolean isOpen) {
        // Opening turns on the location layer, starts a fresh client that reports fixes to
        // myListener, and at once requests apartments. That request uses the position stored in
        // MyApplication, not a new fix.
        if (isOpen) { //开启定位
            //开启区内定位图层
            baiDuMap.setMyLocationEnabled(true);
            // A client from an earlier open is stopped before it is replaced, so only one runs.
            if (mLocationClient != null) mLocationClient.stop();
            // 初始化LocationClient类，执行定位操作
            mLocationClient = new LocationClient(MyApplication.getAppContext());
            // Runs after mLocationClient is assigned, because initLocation applies its options to
            // that client.
            initLocation(); //实例化定位服务配置信息
            // 注册监听函数
            mLocationClient.registerLocationListener(myListener);
            //启动定位服务
            mLocationClient.start();
            //可以再调用一次requestLocation 即可发送请求获取定位
            mLocationClient.requestLocation();
            // These strings must parse as numbers; Double.valueOf throws on a null or non-numeric
            // value. If the reply arrives before the first fix, latLng is still null, so the map
            // is cleared and no markers appear.
            String curLongitude = MyApplication.getApplication().getLongitude(); //用户当前位置经度
            String curLatitude = MyApplication.getApplication().getLatitude(); //用户当前位置纬度
            reqScreenApartmentApi(Double.valueOf(curLongitude), Double.valueOf(curLatitude), 11, MyApplication.getApplication().getThisCity());
        } else { //关闭定位
            // Closing does nothing if no client exists. Setting the client to null makes the next
            // open build a new one.
            if (mLocationClient != null) {
                //关闭区内定位图层
                baiDuMap.setMyLocationEnabled(false);
                //停止定位服务
                mLocationClient.stop();
                mLocationClient = null; // 清除LocationClient类
            }
        }
    }

    //实例化定位服务配置信息
    private void initLocation() {
        // The options request high-accuracy bd09ll coordinates every 1000 ms, so onReceiveLocation
        // fires again and again while the client runs, not just once.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        option.setScanSpan(1000);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息
        option.setOpenGps(true);
        //可选，设置是否使用gps
        option.setLocationNotify(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);
        //可选，设置是否需要周边POI信息
        option.setIgnoreKillProcess(false);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程
        option.setOpenGps(true);
        option.SetIgnoreCacheException(false);
        //可选，设置是否收集CRASH信息
        option.setEnableSimulateGps(false);
        //可选，设置是否需要过滤gps仿真结果
        mLocationClient.setLocOption(option);
    }

    /**
     * 实现实位回调监听
     */
    public class MyLocationListener implements BDLocationListener {
        /**
         * Runs on every fix. It stores latLng, which enables marker drawing in upMapDataView and
         * is returned by getLatLng.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            //构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    //此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100f) //设置定位方向
                    .latitude(location.getLatitude())//设置定位纬度
                    .longitude(location.getLongitude())//设置定位经度
                    .build();//设置构建参数
            // 设置定位数据, 只有先允许定位图层后设置数据才会生效，参见 setMyLocationEnabled(boolean)
            baiDuMap.setMyLocationData(locData);
            /**
             * @Event 如果是第一次定位，定位到用户位置
             */
            if (isFirstLoc) {
                // Only the first fix moves the camera: it animates to the fix at zoom 11. Later
                // fixes just update the location dot.
                isFirstLoc = false;
                //百度地图放大到用户位置 设置放大倍数 数字越大越清晰
                LatLng ll = new LatLng(location.getLatitude(), //纬度
                        location.getLongitude());//经度
                //设置用户所在位置
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(11.0f);
                //改变地图状态
                baiDuMap.animateMapStatus(MapStatusUpdateFactory.
                        newMapStatus(builder.build()));
            }
        }
    }

    /*********** 地图公寓标注功能 ***************/
    private MarkerOptions options;
    /**
     * bitmap and options are overwritten for each marker, so after a redraw they hold only the
     * last apartment's values.
     */
    private BitmapDescriptor bitmap = null;
    /**
     * Replaced on every redraw. getOverlayOptions returns this latest list, which is empty when
     * the redraw ran before a location fix.
     */
    private List<OverlayOptions> overlayOptions;

    /**
     * @param mapList 公寓列表
     * @Event 地图覆盖物更新地图
     */
    private void upMapDataView(List<MJApartmentModel> mapList) {
        //先清除之前标注图层
        baiDuMap.clear();
        //创建 OverlayOptions的集合
        overlayOptions = new ArrayList<OverlayOptions>();
        // baiDuMap.clear() above runs either way, so a redraw before the first fix leaves the map
        // with no markers.
        if (latLng != null) {
            //循环集合 添加所有图
            for (int i = 0, length = mapList.size(); i < length; i++) {
                // Each marker is a fresh view rendered into a bitmap. The label joins brand,
                // alias, two tabs, a yuan sign, the lowest price and "起". For example, brand "A",
                // alias "B" and priceLower 1500 give "AB\t\t¥1500起".
                View apartmentMapView = LayoutInflater.from(mView.getContext()).inflate(R.layout.mj_map_mark_layout, null);
                TextView textView = apartmentMapView.findViewById(R.id.tvApartmentMapName);
                textView.setText(mapList.get(i).getBrand() + mapList.get(i).getAlias() + "\t\t¥" + mapList.get(i).getPriceLower() + "起");
                // 构建Marker图标
                bitmap = BitmapDescriptorFactory.fromView(apartmentMapView);
                // 将数据模型放进坐标中实例化
                Bundle bundle = new Bundle();
                // Code that reads marker extras must use the key "apartmentModel" to get the
                // apartment back, and putSerializable requires MJApartmentModel to be
                // Serializable.
                bundle.putSerializable("apartmentModel", mapList.get(i));
                // 设置覆盖物属性
                options = new MarkerOptions()
                        .position(new LatLng(mapList.get(i).getLatitude(), mapList.get(i).getLontitude()))//信息的位置
                        .icon(bitmap)//加载图片
                        .zIndex(i).draggable(true)//可拖拽
                        .extraInfo(bundle);
                //加入覆盖物集合
                overlayOptions.add(options);
            }
            //在地图上批量添加
            baiDuMap.addOverlays(overlayOptions);
        }
    }

    public List<OverlayOptions> getOverlayOptions() {
        return overlayOptions;
    }

    /*********** 点击筛选弹出布局功能 ***************/
    private MJCustomPriceScreenPopupView popupView; //租金弹框
    private MJCustomDistrictScreenPopupView districtScreenPopupView; //区域弹框
    private MJCustomHouseTypePopupView mjCustomHouseTypePopupView; //户型弹框
    private MJCustomScreenPopupView mjCustomScreenPopupView; //筛选弹框

    public void showPricePopupView(View view, List<MJPriceScreenModel> rentList) {
        // context.get() is read right away while mView still holds the context, so the popup
        // receives that context.
        WeakReference<Context> context = new WeakReference<>(mView.getContext());
        // This popup has no onDismiss reset, so it is built once and reused. Later calls show it
        // with the first rentList and the first anchor view, ignoring the new arguments.
        if (popupView == null) {
            popupView = (MJCustomPriceScreenPopupView) new XPopup.Builder(context.get())
                    //设置透明旋转动画
                    .customAnimator(new RotateAnimator())
                    //设置显示在什么控件的下面
                    .atView(view)
                    .setPopupCallback(new SimpleCallback() {
                    })
                    .asCustom(new MJCustomPriceScreenPopupView(context.get(), rentList));
        }
        popupView.show();
    }

    public void showDistrictPopupView(View view, List<MJDisModel> circleList) {
        WeakReference<Context> context = new WeakReference<>(mView.getContext());
        if (districtScreenPopupView == null) {
            districtScreenPopupView = (MJCustomDistrictScreenPopupView) new XPopup.Builder(context.get())
                    //设置透明旋转动画
                    .customAnimator(new RotateAnimator())
                    //设置显示在什么控件的下面
                    .atView(view)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            // Clearing the field on dismiss makes the next call build a new popup
                            // with the current circleList and anchor.
                            districtScreenPopupView = null;
                        }
                    })
                    .asCustom(new MJCustomDistrictScreenPopupView(context.get(), circleList));
        }
        districtScreenPopupView.show();
    }

    public void showHouseTypePopupView(View view, List<MJHouseTypeListModel> houseTypeList) {
        WeakReference<Context> context = new WeakReference<>(mView.getContext());
        if (mjCustomHouseTypePopupView == null) {
            mjCustomHouseTypePopupView = (MJCustomHouseTypePopupView) new XPopup.Builder(context.get())
                    //设置透明旋转动画
                    .customAnimator(new RotateAnimator())
                    //设置显示在什么控件的下面
                    .atView(view)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            // Clearing the field on dismiss makes the next call rebuild the popup
                            // with the current houseTypeList and anchor.
                            mjCustomHouseTypePopupView = null;
                        }
                    })
                    .asCustom(new MJCustomHouseTypePopupView(context.get(), houseTypeList));
        }
        mjCustomHouseTypePopupView.show();
    }

    public void showHouseScreenView(View view, List<MJHouseTypeListModel> filterList) {
        WeakReference<Context> context = new WeakReference<>(mView.getContext());
        if (mjCustomScreenPopupView == null) {
            mjCustomScreenPopupView = (MJCustomScreenPopupView) new XPopup.Builder(context.get())
                    //设置透明旋转动画
                    .customAnimator(new RotateAnimator())
                    //设置显示在什么控件的下面
                    .atView(view)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            // Clearing the field on dismiss makes the next call rebuild the popup
                            // with the current filterList and anchor.
                            mjCustomScreenPopupView = null;
                        }
                    })
                    .asCustom(new MJCustomScreenPopupView(context.get(), filterList));
        }
        mjCustomScreenPopupView.show();
    }

    /**
     * @Event 弹框打开动效
     */
    static class RotateAnimator extends PopupAnimator {
        @Override
        public void initAnimator() {
            // The popup starts fully opaque.
            targetView.setAlpha(1.0f);
        }

        @Override
        public void animateShow() {
            // Alpha is already 1 from initAnimator, so this 3000 ms animation to 1 causes no
            // visible fade.
            targetView.animate().alpha(1f).setDuration(3000)
                    .setListener(null);
        }

        @Override
        public void animateDismiss() {
            // Duration 0 makes the popup transparent immediately on dismiss.
            targetView.animate().alpha(0f).setDuration(0)
                    .setListener(null);
        }

    }

    /**
     * @Event 获取定位坐标
     */
    public LatLng getLatLng() {
        // Returns null until the first location fix arrives.
        return latLng;
    }

    /**
     * @Event 获取百度定位控件
     */
    public LocationClient getLocationClient() {
        // Returns null before location is first opened and after it is closed.
        return mLocationClient;
    }
}
