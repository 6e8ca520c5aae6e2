/*
 * Shows one apartment store: the id from the intent drives a details request, and
 * getApartmentDetailsData then fills the header and chains requests for room types, nearby stores,
 * banner images and facilities. The main RecyclerView lists nearby stores under a header holding
 * the banner, price, description, labels, map and room types, with a small spacer footer. The
 * presenter supplies the banner, room-type and facilities adapters and the map, while this
 * activity wires their listeners and handles clicks. Phone, favorite and appointment actions need
 * a logged-in user; otherwise the login screen opens for a result that re-checks the favorite
 * state.
 */
package com.ralneno.rentinga.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.map.TextureMapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.lxj.xpopup.XPopup;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJApartmentStoreDetailsAdapter;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.config.MJRequestCodeCfg;
import com.ralneno.rentinga.model.MJAdModel;
import com.ralneno.rentinga.model.MJApartmentModel;
import com.ralneno.rentinga.model.MJApartmentStoreDetailsModel;
import com.ralneno.rentinga.model.MJFacilitiesModel;
import com.ralneno.rentinga.model.MJFileModel;
import com.ralneno.rentinga.model.MJImageModel;
import com.ralneno.rentinga.model.MJOnRentRoomTypeModel;
import com.ralneno.rentinga.model.MJRecordPhoneModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.presenter.MJApartmentStoreDetailsPresenter;
import com.ralneno.rentinga.ui.login.MJLoginActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.ui.xpopup.MJConfirmCustomPopup;
import com.ralneno.rentinga.ui.xpopup.MJCustomBottomPhonePopupView;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.widgets.SimToolbar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MJApartmentStoreDetailsActivity extends BaseActivity<MJApartmentStoreDetailsPresenter> implements View.OnClickListener {

    /**
     * Intent extra key for the apartment id. It is read in initBeForContentView and reused when
     * reopening this screen for another store.
     */
    public static final String MJ_APARTMENT_ID = "apartmentId";
    @BindView(R.id.mainRecyclerView)
    RecyclerView mainRecyclerView;//主列表
    private SimToolbar simToolbar;
    private RecyclerView facilitiesRy;
    private RecyclerView hoHouseRy;
    private Banner mBanner;
    private TextView tvNumBerPage;//页数
    private TextView tvApartmentName;//公寓名称
    private TextureMapView mMapView;//分布图
    private LabelsView labelsView;
    private TextView tvDescription;//公寓描述
    private TextView tvToggle;//收起
    private View viewMap;
    private TextView tvPrice;//价格
    private TextView tvAddress;//地址
    private TextView tvMatchingName;
    private LinearLayout lineFacilities;
    private LinearLayout lineApDesc;
    private TextView tvNearbyStores;// “附近门店”
    private LinearLayout lineRoomTypeLayout;

    /**
     * Extra keys for HwImagePagerActivity: image list, starting index and image size.
     */
    private String INTENT_IMG_URLS = "img_urls";
    private String INTENT_POSITION = "position";
    private String INTENT_IMAGE_SIZE = "image_size";
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvSignUpNow)
    TextView tvSignUpNow;//“立即报名”
    @BindView(R.id.linePhone)
    LinearLayout linePhone;// “电话”
    @BindView(R.id.lineCollection)
    LinearLayout lineCollection;// “收藏”
    @BindView(R.id.tvMakeAnAppointment)
    TextView tvMakeAnAppointment;
    /**
     * Stays 0 when the intent has no extras or no such key.
     */
    private int apartmentId = 0;// 公寓Id
    /**
     * The intent value is replaced by the model's files id once the details arrive.
     */
    private String filesId = "";// 图册Id
    private String strAddress;
    /**
     * Both coordinates stay 0 until details load, and the map click needs both above 0.
     */
    private double lng;
    private double lat;
    /**
     * Null until details load. Every click path that uses it checks for null first, so taps made
     * before loading do nothing.
     */
    private MJApartmentStoreDetailsModel apartmentStoreDetailsModel = null;
    private MJApartmentStoreDetailsAdapter detailsAdapter;

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the defaults are kept in
        // that case.
        if (bundle != null) {
            apartmentId = bundle.getInt(MJ_APARTMENT_ID, 0);
            // getString yields null when the key is absent, which overwrites the empty default.
            filesId = bundle.getString("filesId");
        }
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        simToolbar = (SimToolbar) toolbar;
        // The toolbar is transparent with its center title hidden, and the share image is set but
        // hidden. That image is sized to 23dp square through its existing layout params.
        simToolbar.setAllBackgroundColor(R.color.color_transparent);
        simToolbar.setCusLeftImg(R.mipmap.mj_white_black_icon);
        simToolbar.getCusCenterTv().setVisibility(View.GONE);
        simToolbar.setCusRightImg(R.mipmap.mj_white_share_icon);
        simToolbar.getCusRightImg().setVisibility(View.GONE);
        simToolbar.getCusRightImg().getLayoutParams().height = DisplayUtil.dip2px(23);
        simToolbar.getCusRightImg().getLayoutParams().width = DisplayUtil.dip2px(23);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_apartment_store_details;
    }

    @Override
    public void initView() {
        LinearLayoutManager layManager = new LinearLayoutManager(context);
        mainRecyclerView.setLayoutManager(layManager);
        // The adapter starts empty. getApartmentListData fills it later with nearby stores.
        detailsAdapter = new MJApartmentStoreDetailsAdapter(R.layout.mj_item_apartment_layout, new ArrayList<>());
        // The adapter gets the current id, which is 0 if the intent carried none.
        detailsAdapter.setApartmentId(apartmentId);
        mainRecyclerView.setAdapter(detailsAdapter);
        // The header is inflated with no parent. All its views are looked up here so later
        // callbacks and getters can reach them.
        final View headView = LayoutInflater.from(context).inflate(R.layout.mj_head_store_layout, null);
        mBanner = headView.findViewById(R.id.banner);
        tvNumBerPage = headView.findViewById(R.id.tvNumBerPage);
        tvApartmentName = headView.findViewById(R.id.tvApartmentName);
        tvDescription = headView.findViewById(R.id.tvDescription);
        tvToggle = headView.findViewById(R.id.tvToggle);
        tvPrice = headView.findViewById(R.id.tvPrice);
        tvAddress = headView.findViewById(R.id.tvAddress);
        labelsView = headView.findViewById(R.id.labels);
        mMapView = headView.findViewById(R.id.bMap);
        viewMap = headView.findViewById(R.id.viewMap);
        hoHouseRy = headView.findViewById(R.id.hoHouseRy);
        lineApDesc = headView.findViewById(R.id.lineApDesc);
        tvMatchingName = headView.findViewById(R.id.tvMatchingName);
        lineFacilities = headView.findViewById(R.id.lineFacilities);
        facilitiesRy = headView.findViewById(R.id.facilitiesRy);
        lineRoomTypeLayout = headView.findViewById(R.id.lineRoomTypeLayout);
        tvNearbyStores = headView.findViewById(R.id.tvNearbyStores);
        detailsAdapter.addHeaderView(headView);
        // The footer is an empty view that only adds 20dp of space below the list.
        final View viewItem = new View(getContext());
        // The footer is added before its params are read, because a new View has no layout params
        // until it is placed in a parent.
        detailsAdapter.addFooterView(viewItem);
        ViewGroup.LayoutParams layoutParams = viewItem.getLayoutParams();
        layoutParams.height = DisplayUtil.dip2px(20);
        viewItem.setLayoutParams(layoutParams);
        //banner
        mPresenter.initGroupBanner();
        //地图配置
        mPresenter.initMapConfig();
        // 房型适配
        mPresenter.initRoom();
        mPresenter.initFacilities();

    }

    @Override
    protected void initData() {
        super.initData();
        // If the intent carried no id, this request and the favorite check are sent with 0.
        mPresenter.reqApartmentDetailApi(apartmentId);// 获取公寓对象接口
        mPresenter.reqInspectApartmentFavoriteApi(apartmentId);//判断是否收藏了该公寓
    }

    @Override
    protected void initListener() {
        super.initListener();
        linePhone.setOnClickListener(this);
        lineCollection.setOnClickListener(this);
        tvSignUpNow.setOnClickListener(this);
        tvMakeAnAppointment.setOnClickListener(this);
        viewMap.setOnClickListener(this);
        mPresenter.initMainRecyclerScrollListener();
        // Tapping any room type ignores the position and opens sign-up with the whole room-type
        // list, the same as the sign-up button.
        mPresenter.getRoomTypeAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MJOnRentRoomTypeModel> roomTypeModelList = mPresenter.getRoomTypeList();// 获取房型列表
                if (apartmentStoreDetailsModel != null && roomTypeModelList != null && roomTypeModelList.size() > 0) {
                    // Stops any fling before leaving the screen.
                    mainRecyclerView.stopScroll();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("apartmentStoreDetailsModel", apartmentStoreDetailsModel);//对象
                    // The cast needs the list to be a Serializable implementation; otherwise it
                    // throws ClassCastException.
                    bundle.putSerializable("roomTypeList", (Serializable) roomTypeModelList);
                    goToActivity(MJRoomSignUpActivity.class, bundle);
                }
            }
        });

        // Tapping a nearby store asks for confirmation first. Confirming (type 1) finishes this
        // screen and opens a new instance for the tapped store's id.
        detailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                MJConfirmCustomPopup customPop = new MJConfirmCustomPopup(getContext(), "即将离开当前门店?");
                new XPopup.Builder(getContext())
                        .asCustom(customPop)
                        .show();
                customPop.setIOnClickListener(new MJConfirmCustomPopup.onClickListener() {
                    @Override
                    public void showDialogListener(int type) {
                        if (type == 1) {//确定
                            // finish only marks this activity to close, so the lines after it
                            // still run and start the new instance.
                            finish();
                            // The item is read from the adapter's data at the tapped position.
                            MJApartmentModel apartmentModel = (MJApartmentModel) adapter.getData().get(position);
                            Bundle bundle = new Bundle();
                            bundle.putInt(MJ_APARTMENT_ID, apartmentModel.getId());
                            goToActivity(MJApartmentStoreDetailsActivity.class, bundle);
                        }
                    }
                });
            }
        });

        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                // The counter is 1-based. For example, selecting page index 2 of 5 items shows
                // "3/5".
                tvNumBerPage.setText((pos + 1) + "/" + mPresenter.getAdImageAdapter().getItemCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mPresenter.getAdImageAdapter().setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Rebuilds the viewer's image list from the banner data, one MJImageModel per URL,
                // in the same order as the banner pages.
                List<MJAdModel> mjAdModelList = mPresenter.getAdImageAdapter().getListData();
                List<MJImageModel> imageList = new ArrayList<>();
                int size = mjAdModelList.size();
                for (int i = 0; i < size; i++) {
                    MJImageModel imageModel = new MJImageModel();
                    imageModel.setUri(mjAdModelList.get(i).getFileUrl());
                    imageList.add(imageModel);
                }
                // The image viewer opens at the tapped image, with a 0x0 ImageSize.
                HwImagePagerActivity.ImageSize imageSize = new HwImagePagerActivity.ImageSize(0, 0);
                Intent intent = new Intent(context, HwImagePagerActivity.class);
                // Copied into an ArrayList so the list goes into the intent through the
                // Serializable putExtra overload.
                intent.putExtra(INTENT_IMG_URLS, new ArrayList<>(imageList));
                intent.putExtra(INTENT_POSITION, position);
                intent.putExtra(INTENT_IMAGE_SIZE, imageSize);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.anim_image_fade_in, R.anim.anim_image_fade_out);
            }
        });

    }


    /**
     * A non-empty list sets the counter to "1/n" and gives the banner adapter one MJAdModel per
     * file URL. A null or empty list shows "1/1" and leaves the adapter data unchanged. Either way
     * the counter becomes visible.
     */
    public void getBannerListData(List<MJFileModel> fileList) {
        if (fileList != null && fileList.size() > 0) {
            tvNumBerPage.setText("1/" + fileList.size());
            List<MJAdModel> mjAdModelList = new ArrayList<>();
            for (int i = 0; i < fileList.size(); i++) {
                MJAdModel mjAdModel = new MJAdModel();
                mjAdModel.setFileUrl(fileList.get(i).getFileUrl());
                mjAdModelList.add(mjAdModel);
            }
            mPresenter.getAdImageAdapter().setDatas(mjAdModelList);
        } else {
            tvNumBerPage.setText("1/1");
        }
        tvNumBerPage.setVisibility(View.VISIBLE);

    }

    /**
     * A null model is ignored. Otherwise the method stores the model and coordinates, fills the
     * header texts and labels, and starts the follow-up requests.
     */
    public void getApartmentDetailsData(MJApartmentStoreDetailsModel detailsModel) {
        if (detailsModel != null) {
            this.apartmentStoreDetailsModel = detailsModel;
            this.lng = detailsModel.getLontitude();
            this.lat = detailsModel.getLatitude();
            simToolbar.setCusMainTitle(detailsModel.getBrand());
            tvApartmentName.setText(detailsModel.getApartmentName());
            // A positive upper price shows a range, e.g. 1500 and 2500 give "¥ 1500 ~ 2500 /月". An
            // upper price of 0 or less shows "¥ 1500起/月".
            if (detailsModel.getPriceHigher() > 0) {
                tvPrice.setText("¥ " + detailsModel.getPriceLower() + " ~ " + detailsModel.getPriceHigher() + " /月");
            } else {
                tvPrice.setText("¥ " + detailsModel.getPriceLower() + "起/月");
            }
            mPresenter.initLab(detailsModel.getMarks());
            // The description block is hidden only when the text is null or empty, but the text
            // view is set in both cases.
            if (TextUtils.isEmpty(detailsModel.getDescription())) {
                lineApDesc.setVisibility(View.GONE);
            } else {
                lineApDesc.setVisibility(View.VISIBLE);
            }
            tvDescription.setText(detailsModel.getDescription());
            mPresenter.initTvDescription();
            tvAddress.setText(detailsModel.getAddress());
            // The saved address is one of the map-click conditions, together with positive
            // coordinates.
            strAddress = detailsModel.getAddress();
            //初始化地图
            mPresenter.initMapData(detailsModel.getLatitude(), detailsModel.getLontitude());
            //获取房型数据
            mPresenter.reqRoomTypeData(apartmentId, detailsModel.getRoomCategory());
            mPresenter.reqRecommendApartmentApi(detailsModel.getBrand(), detailsModel.getLatitude(), detailsModel.getLontitude());

            //获取banner图片
            this.filesId = detailsModel.getFilesId();
            mPresenter.reqBannerApi(filesId);
            //获取配套设施
            mPresenter.reqFacilitiesApi(filesId);
        }
    }

    /**
     * The facilities block shows only for a non-empty list. A null or empty result hides it and
     * leaves the adapter's previous data.
     */
    public void getFacilitiesData(List<MJFacilitiesModel> facilitiesModelList) {
        if (facilitiesModelList != null && facilitiesModelList.size() > 0) {
            lineFacilities.setVisibility(View.VISIBLE);
            mPresenter.getFacilitiesAdapter().setNewData(facilitiesModelList);
        } else {
            lineFacilities.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty result hides the label and keeps the adapter's previous list. Exactly one
     * store hides the label, while two or more show it.
     */
    public void getApartmentListData(List<MJApartmentModel> modelList) {
        if (modelList != null && modelList.size() > 0) {
            detailsAdapter.setNewData(modelList);
            if (modelList.size() == 1) {
                tvNearbyStores.setVisibility(View.GONE);
            } else {
                tvNearbyStores.setVisibility(View.VISIBLE);
            }
        } else {
            tvNearbyStores.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linePhone://电话
                // Kept final because the popup callback later reads its user id and phone.
                final MJUserDataModel userDataModel = MJLoginHelper.getInstance().getUser();
                if (userDataModel == null || TextUtils.isEmpty(MyApplication.getApplication().getUserToken())) {//未登陆
                    gotoAtForResult(MJLoginActivity.class, MJRequestCodeCfg.REQUEST_LOGIN_CODE);
                    return;
                }
                // Without loaded details or a phone number, the method only shows a toast.
                if (apartmentStoreDetailsModel == null || TextUtils.isEmpty(apartmentStoreDetailsModel.getPhoneNum())) {
                    showToast("暂无联系方式");
                    return;
                }
                MJCustomBottomPhonePopupView customBottomPhonePopupView = new MJCustomBottomPhonePopupView(getContext(), apartmentStoreDetailsModel.getPhoneNum());
                new XPopup.Builder(getContext())
                        .asCustom(customBottomPhonePopupView)
                        .show();
                customBottomPhonePopupView.setIOnClickListener(new MJCustomBottomPhonePopupView.onClickListener() {
                    @Override
                    public void showDialogListener(int type) {
                        // Confirming (type 1) sends a record of the call, with user id, user
                        // phone, apartment id and store phone, to the presenter. No call is placed
                        // here.
                        if (type == 1) {//拨打电话
                            MJRecordPhoneModel recordPhoneModel = new MJRecordPhoneModel();
                            recordPhoneModel.setUserId(userDataModel.getUserId());
                            recordPhoneModel.setUserPhone(userDataModel.getPhone());
                            recordPhoneModel.setApartmentId(apartmentId);
                            recordPhoneModel.setApartmentPhone(apartmentStoreDetailsModel.getPhoneNum());
                            mPresenter.reqRecordPhoneApi(recordPhoneModel);

                        }
                    }
                });
                break;
            case R.id.lineCollection://收藏
                if (MJLoginHelper.getInstance().getUser() == null || TextUtils.isEmpty(MyApplication.getApplication().getUserToken())) {//未登陆
                    gotoAtForResult(MJLoginActivity.class, MJRequestCodeCfg.REQUEST_LOGIN_CODE);
                    return;
                }
                mPresenter.setCollectionOnClick();//收藏或取消公寓
                break;
            case R.id.tvSignUpNow://立即报名
                List<MJOnRentRoomTypeModel> roomTypeModelList = mPresenter.getRoomTypeList();// 获取房型列表
                if (apartmentStoreDetailsModel != null && roomTypeModelList != null && roomTypeModelList.size() > 0) {
                    mainRecyclerView.stopScroll();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("apartmentStoreDetailsModel", apartmentStoreDetailsModel);//对象
                    bundle.putSerializable("roomTypeList", (Serializable) roomTypeModelList);
                    goToActivity(MJRoomSignUpActivity.class, bundle);
                }
                break;
            case R.id.tvMakeAnAppointment:
                if (MJLoginHelper.getInstance().getUser() == null || TextUtils.isEmpty(MyApplication.getApplication().getUserToken())) {//未登陆
                    gotoAtForResult(MJLoginActivity.class, MJRequestCodeCfg.REQUEST_LOGIN_CODE);
                    return;
                }
                mainRecyclerView.stopScroll();
                // Opens the appointment screen only for a loaded model with a positive id.
                if (apartmentStoreDetailsModel != null && apartmentStoreDetailsModel.getId() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("apartmentStoreDetailsModel", apartmentStoreDetailsModel);//对象
                    goToActivity(MJMakeAnAppointmentActivity.class, bundle);
                }
                break;
            case R.id.viewMap:// 地图
                // Opens the map only after details loaded with both coordinates above 0 and a
                // non-empty address. Before loading, lat and lng are 0, so the tap does nothing.
                if (apartmentStoreDetailsModel != null && lng > 0 && lat > 0 && !TextUtils.isEmpty(strAddress)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("apartmentStoreDetailsModel", apartmentStoreDetailsModel);//对象
                    goToActivity(MJApartmentMapDetailsActivity.class, bundle);
                }
                break;
        }
    }


    @Override
    public void onResume() {
        // The map view is resumed before super and paused before super in onPause.
        mMapView.onResume();// 在activity执行onResume时必须调用mMapView. onResume ()
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay starts in onStart and stops in onStop. The null checks cover calls made
        // before initView assigns the banner.
        if (mBanner != null) {
            mBanner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) {
            mBanner.stop();
        }
    }

    @Override
    public void onPause() {
        mMapView.onPause();// 在activity执行onPause时必须调用mMapView. onPause ()
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The presenter's map object is reached here before the mMapView null check.
        mPresenter.getBaiDuMap().setMyLocationEnabled(false);// 退出时关闭定位图层
        if (mMapView != null) {
            mMapView.onDestroy();// 在activity执行onDestroy时必须调用mMapView.onDestroy()
        }
        // Cleared after destroy so that no later use reaches the destroyed map view.
        mMapView = null;
        if (mBanner != null) {
            mBanner.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isNeedImmersive() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login re-runs the favorite check, since the first check in initData
        // ran while logged out.
        if (resultCode == RESULT_OK && requestCode == MJRequestCodeCfg.REQUEST_LOGIN_CODE) {
            mPresenter.reqInspectApartmentFavoriteApi(apartmentId);//判断是否收藏了该公寓
        }
    }

    /**
     * These getters expose views and state. Header-view getters return null until initView has
     * run, and getApartmentId returns 0 when the intent had no id.
     */
    public RecyclerView getMainRecyclerView() {
        return mainRecyclerView;
    }

    public SimToolbar getSimToolbar() {
        return simToolbar;
    }

    public RecyclerView getFacilitiesRy() {
        return facilitiesRy;
    }

    public RecyclerView getHoHouseRy() {
        return hoHouseRy;
    }

    public TextureMapView getmMapView() {
        return mMapView;
    }

    public LabelsView getLabelsView() {
        return labelsView;
    }

    public Banner getmBanner() {
        return mBanner;
    }


    public ImageView getIvImage() {
        return ivImage;
    }

    public TextView getTvName() {
        return tvName;
    }

    public int getApartmentId() {
        return apartmentId;
    }

    public LinearLayout getLineRoomTypeLayout() {
        return lineRoomTypeLayout;
    }

    public TextView getTvMatchingName() {
        return tvMatchingName;
    }


    public TextView getTvDescription() {
        return tvDescription;
    }

    public TextView getTvToggle() {
        return tvToggle;
    }

}
