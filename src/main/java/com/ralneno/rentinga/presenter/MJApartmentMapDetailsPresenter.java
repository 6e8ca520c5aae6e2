/*
 * Sets up the activity's Baidu map view and places one marker for an apartment store, drawn from
 * an inflated layout that shows the store name and address. initMapConfig must run before
 * initMapData, because it stores the BaiduMap that initMapData uses; initMapData then centres the
 * map and adds the marker, on its first call only.
 */
package com.ralneno.rentinga.presenter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.model.MJApartmentStoreDetailsModel;
import com.ralneno.rentinga.ui.activity.MJApartmentMapDetailsActivity;

public class MJApartmentMapDetailsPresenter extends BasePresenter<MJApartmentMapDetailsActivity> {

    private BaiduMap baiduMap;

    private InfoWindow currentInfoWindow = null;
    private  View infoView=null;
    /**
     * Makes the camera move and the marker happen once per presenter; later calls with other
     * coordinates or store data change nothing.
     */
    private boolean ifFirst=true;
    public  void initMapConfig(){
        if(mView==null)return;
        mView.getBaiMapView().showZoomControls(false);
        mView.getBaiMapView().showScaleControl(false);
        // The child at index 1 of the map view is hidden only when it is an image or zoom control;
        // a child of any other type stays visible.
        View child = mView.getBaiMapView().getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)){
            child.setVisibility(View.INVISIBLE);
        }
        baiduMap = mView.getBaiMapView().getMap();
    }

    public BaiduMap  getBaiDuMap(){
        return baiduMap;
    }

    public  void  initMapData(double lat,double lng, MJApartmentStoreDetailsModel storeDetailsModel){
        if(ifFirst){
            LatLng point = new LatLng(lat,lng);
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(point)
                    .zoom(18)
                    .build();
            //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            //改变地图状态
            baiduMap.setMapStatus(mMapStatusUpdate);
            ifFirst=false;
            // Clearing removes earlier overlays, so this store's marker is the only one on the
            // map.
            baiduMap.clear();
            // The icon is a bitmap snapshot of the layout, so it holds the texts and width set
            // just before in getInfoWindowView.
            BitmapDescriptor  bitmap = BitmapDescriptorFactory.fromView(getInfoWindowView(storeDetailsModel));
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(option);
        }
    }


    private View getInfoWindowView(MJApartmentStoreDetailsModel storeDetailsModel) {
        // The layout is inflated once and then reused; later calls only rewrite its texts and
        // background width.
        if(infoView==null){
            LayoutInflater mInflater = LayoutInflater.from(mView.getContext());
            infoView = mInflater.inflate(R.layout.mj_details_map_mark_layout, null);
        }
        LinearLayout ivLayout= infoView.findViewById(R.id.rlIvBg);
        TextView tvShopName= infoView.findViewById(R.id.tvApartmentShopName);
        TextView tvAddress= infoView.findViewById(R.id.tvApartmentAddress);
        // Brand and alias are joined with no separator, so brand "X" and alias "Y" show "XY".
        tvShopName.setText(storeDetailsModel.getBrand()+storeDetailsModel.getAlias());
        tvAddress.setText(storeDetailsModel.getAddress());
        int length = getTextWidth(tvShopName);
        // The address width is measured but not used, so only the name sets the background width.
        getTextWidth(tvAddress);
        // The background width follows the measured shop-name width, in pixels as measured, plus
        // the background's own padding.
        ivLayout.getLayoutParams().width = length + ivLayout.getPaddingLeft() + ivLayout.getPaddingRight();
        return infoView;
    }

    /**
     * A new Paint at the view's text size measures the trimmed text, and the cast drops the
     * fraction, so 57.8 becomes 57; leading and trailing spaces add no width.
     */
    private int getTextWidth(TextView tv) {
        Paint paint = new Paint();
        //设置字体大小
        paint.setTextSize(tv.getTextSize());
        return (int) paint.measureText(tv.getText().toString().trim());
    }
}
