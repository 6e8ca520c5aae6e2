/*
 * Map screen for one apartment store. The store model arrives as a serializable extra, its name
 * becomes the toolbar title, and the presenter sets up the Baidu map and places the store's data
 * at its latitude and longitude. Tapping the marker at exactly the store's coordinates opens a
 * bottom popup with the address, and the relocate button animates the map back to the store.
 * onDestroy turns off the location layer and destroys the POI search and the map view before the
 * base class tears down.
 */
package com.ralneno.rentinga.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lxj.xpopup.XPopup;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.model.MJApartmentStoreDetailsModel;
import com.ralneno.rentinga.presenter.MJApartmentMapDetailsPresenter;
import com.ralneno.rentinga.ui.xpopup.MJCustomBottomMapPopupView;
import com.ralneno.rentinga.widgets.SimToolbar;

public class MJApartmentMapDetailsActivity extends BaseActivity<MJApartmentMapDetailsPresenter> implements View.OnClickListener {
    @BindView(R.id.bMap)
    TextureMapView tMapView;
    @BindView(R.id.ivRestLocation)
    ImageView ivRestLocation;
    private PoiSearch mPoiSearch;
    private MJApartmentStoreDetailsModel apartmentStoreDetailsModel = null;

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            apartmentStoreDetailsModel = (MJApartmentStoreDetailsModel) bundle.getSerializable("apartmentStoreDetailsModel");
        }
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        SimToolbar simToolbar = (SimToolbar) toolbar;
        // Needs apartmentStoreDetailsModel to be non-null here, so the
        // "apartmentStoreDetailsModel" extra must be present when the toolbar is set up.
        simToolbar.setCusMainTitle(apartmentStoreDetailsModel.getApartmentName());
    }

    @Override
    public void initView() {
        mPresenter.initMapConfig();
        mPoiSearch = PoiSearch.newInstance();
        // Map data is placed only when the model was supplied; map configuration runs either way.
        if (apartmentStoreDetailsModel != null) {
            mPresenter.initMapData(apartmentStoreDetailsModel.getLatitude(), apartmentStoreDetailsModel.getLontitude(), apartmentStoreDetailsModel);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        ivRestLocation.setOnClickListener(this);
        mPresenter.getBaiDuMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LatLng ll = marker.getPosition();
                // The coordinates are compared for exact double equality, so only a marker created
                // at the store's own coordinates opens the popup. The popup takes longitude before
                // latitude.
                if (ll.latitude == apartmentStoreDetailsModel.getLatitude() && ll.longitude == apartmentStoreDetailsModel.getLontitude()) {
                    MJCustomBottomMapPopupView mjCustomPopupView = new MJCustomBottomMapPopupView(context,
                            ll.longitude, ll.latitude, apartmentStoreDetailsModel.getAddress());
                    new XPopup.Builder(context).asCustom(mjCustomPopupView).show();
                }
                // Returns true for every marker, so the map treats each marker click as handled.
                return true;
            }
        });
    }


    public TextureMapView getBaiMapView() {
        return tMapView;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivRestLocation) {
            // Builds a status update that moves the map centre to the store coordinates, applied
            // with animation below.
            LatLng cenpt = new LatLng(apartmentStoreDetailsModel.getLatitude(), apartmentStoreDetailsModel.getLontitude());
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(cenpt);
            mPresenter.getBaiDuMap().animateMapStatus(mapStatusUpdate);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mPresenter.getBaiDuMap() != null) {
            // Turns off the location layer through the presenter's map before the map view itself
            // is destroyed.
            mPresenter.getBaiDuMap().setMyLocationEnabled(false);
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (tMapView != null) {
            tMapView.onDestroy();
            // Nulled after destroy, so getBaiMapView returns null from then on.
            tMapView = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_apartment_map_details;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
