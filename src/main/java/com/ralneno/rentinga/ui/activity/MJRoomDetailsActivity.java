/*
 * Shows the details of one rental room, taking its roomId from the launching intent's extras.
 * initView builds a header view (image banner, page counter, price, attributes and facilities
 * list) and attaches it to the adapter of a scrolling RecyclerView; initData then asks the
 * presenter for the room details and its favorite state. getRoomDetailsData, getBannerListData and
 * getFacilitiesData are public methods that take room, banner-file and facility data and fill the
 * header. Bottom-bar clicks depend on login or on fields set from the loaded room, and a
 * successful login result re-checks the favorite state. The banner's autoplay follows onStart,
 * onStop and onDestroy.
 */
package com.ralneno.rentinga.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJPureScrollAdapter;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.config.MJRequestCodeCfg;
import com.ralneno.rentinga.model.MJAdModel;
import com.ralneno.rentinga.model.MJFacilitiesModel;
import com.ralneno.rentinga.model.MJFileModel;
import com.ralneno.rentinga.model.MJImageModel;
import com.ralneno.rentinga.model.MJRoomDetailsModel;
import com.ralneno.rentinga.presenter.MJRoomDetailsPresenter;
import com.ralneno.rentinga.ui.AppManager;
import com.ralneno.rentinga.ui.login.MJLoginActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.widgets.SimToolbar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class MJRoomDetailsActivity extends BaseActivity<MJRoomDetailsPresenter> implements View.OnClickListener {
    /**
     * Extra keys used only when opening HwImagePagerActivity from a banner click.
     */
    private String INTENT_IMG_URLS = "img_urls";
    private String INTENT_POSITION = "position";
    private String INTENT_IMAGE_SIZE = "image_size";
    @BindView(R.id.mainRecyclerView)
    RecyclerView mainRecyclerView;
    private MJPureScrollAdapter adapter;

    private Banner mBanner;
    private TextView tvNumBerPage;
    private TextView tvRoomNumber;
    private TextView tvPrice;
    private TextView tvRoomLayout;
    private LinearLayout lineFacilities;
    private RecyclerView facilitiesRy;
    //描述
    private TextView tvDescription;
    private TextView tvAttribute;
    //搭配名字
    private TextView tvMatchingName;

    @BindView(R.id.rlPriceCalculation)
    RelativeLayout rlPriceCalculation;
    @BindView(R.id.rlPhoneZx)
    RelativeLayout rlPhoneZx;
    @BindView(R.id.lineShop)
    LinearLayout lineShop;
    @BindView(R.id.lineCollection)
    LinearLayout lineCollection;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    //预约看房
    @BindView(R.id.tvMakeAnAppointment)
    TextView tvMakeAnAppointment;
    //立即报名
    @BindView(R.id.tvSignUpNow)
    TextView tvSignUpNow;

    /**
     * Stays 0 until room details arrive, and the shop, consultation and appointment actions do
     * nothing useful while it is not above 0.
     */
    private int apartmentId = 0;
    private int roomId = 0;
    /**
     * Starts from the intent's "filesId" extra, but getRoomDetailsData replaces it with the room's
     * own value before banner and facilities are requested.
     */
    private String filesId = "";

    /**
     * Null until a non-null room model is received; price calculation, appointment and sign-up
     * check it before opening their screens.
     */
    private MJRoomDetailsModel roomModelData = null;

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        // With no extras, roomId stays 0 and the detail and favorite requests in initData are sent
        // with 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            roomId = bundle.getInt("roomId", 0);
            // Bundle.getString returns null when the key is missing, so this can replace the ""
            // default with null.
            filesId = bundle.getString("filesId");
        }
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        SimToolbar mToolBar = (SimToolbar) toolbar;
        mToolBar.setAllBackgroundColor(R.color.color_transparent);
        mToolBar.setCusLeftImg(R.mipmap.mj_white_black_icon);
        mToolBar.getCusCenterTv().setVisibility(View.GONE);
        mToolBar.setCusRightImg(R.mipmap.mj_white_share_icon);
        // The share icon is set and sized to 23dp but kept hidden.
        mToolBar.getCusRightImg().setVisibility(View.GONE);
        mToolBar.getCusRightImg().getLayoutParams().height = DisplayUtil.dip2px(23);
        mToolBar.getCusRightImg().getLayoutParams().width = DisplayUtil.dip2px(23);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mainRecyclerView.setLayoutManager(layoutManager);
        adapter = new MJPureScrollAdapter();
        mainRecyclerView.setAdapter(adapter);
        // Inflated with a null parent, so the root's layout params in the XML are not applied; the
        // view is then handed to the adapter as its header, so it scrolls with the list.
        View headView = LayoutInflater.from(context).inflate(R.layout.mj_head_room_layout, null);
        //房源门牌号
        tvRoomNumber = headView.findViewById(R.id.tvRoomNumber);
        mBanner = headView.findViewById(R.id.banner);
        tvNumBerPage = headView.findViewById(R.id.tvNumBerPage);
        tvPrice = headView.findViewById(R.id.tvPrice);
        tvAttribute = headView.findViewById(R.id.tvAttribute);
        tvRoomLayout = headView.findViewById(R.id.tvRoomLayout);
        tvDescription = headView.findViewById(R.id.tvDescription);
        tvMatchingName = headView.findViewById(R.id.tvMatchingName);

        lineFacilities = headView.findViewById(R.id.lineFacilities);
        facilitiesRy = headView.findViewById(R.id.facilitiesRy);
        adapter.setHeaderView(headView);

        // Header views are assigned above, so getBanner and getFacilitiesRy return them rather
        // than null by the time these run.
        mPresenter.initGroupBanner();
        mPresenter.initFacilities();
    }

    @Override
    protected void initData() {
        super.initData();
        //头部
        mPresenter.reqRoomDetailApi(roomId);
        mPresenter.reqInspectRoomFavoriteApi(roomId);
    }


    /**
     * Replaces the banner images with one entry per file URL and starts the counter at the first
     * page, e.g. three files show "1/3". With a null or empty list the banner keeps its current
     * images (the room logo, if details have loaded) and the counter reads "1/1".
     */
    public void getBannerListData(List<MJFileModel> bannerModels) {
        if (bannerModels != null && bannerModels.size() > 0) {
            tvNumBerPage.setText("1/" + bannerModels.size());

            List<MJAdModel> datas = new ArrayList<>();
            for (int i = 0; i < bannerModels.size(); i++) {
                MJAdModel mjAdModel = new MJAdModel();
                mjAdModel.setFileUrl(bannerModels.get(i).getFileUrl());
                datas.add(mjAdModel);
            }
            mPresenter.getAdImageAdapter().setDatas(datas);
        } else {
            tvNumBerPage.setText("1/1");
        }
        tvNumBerPage.setVisibility(View.VISIBLE);
    }

    /**
     * 房源数据
     **/
    public void getRoomDetailsData(MJRoomDetailsModel roomDetailsModel) {
        // A null model is ignored and leaves every field and view as it was.
        if (roomDetailsModel != null) {
            roomModelData = roomDetailsModel;
            apartmentId = roomDetailsModel.getApartmentId();
            tvRoomNumber.setText(roomDetailsModel.getRoomNum() + "室");
            // The (int) cast drops any fractional part of the price before it is shown.
            tvPrice.setText("¥ " + (int) roomDetailsModel.getRoomPrice() + "/月");
            tvDescription.setText(roomDetailsModel.getRoomDescription());
            tvAttribute.setText("朝" + roomDetailsModel.getRoomFace() + " | " + roomDetailsModel.getRoomSpace() + "㎡");
            tvRoomLayout.setText(roomDetailsModel.getRoomLayout());

            // Until the banner request returns, the room logo is shown as the banner's only image.
            List<MJAdModel> datas = new ArrayList<>();
            MJAdModel mjAdModel = new MJAdModel();
            mjAdModel.setFileUrl(roomDetailsModel.getLogoUrl());
            datas.add(mjAdModel);
            mPresenter.getAdImageAdapter().setDatas(datas);

            // The model's filesId is used for both follow-up requests in place of the one from the
            // intent.
            filesId = roomDetailsModel.getFilesId();
            mPresenter.reqBannerApi(filesId);

            mPresenter.reqFacilitiesApi(filesId);
        }
    }

    public void getFacilitiesData(List<MJFacilitiesModel> facilitiesModels) {
        // The whole facilities section is hidden when the list is null or empty.
        if (facilitiesModels != null && facilitiesModels.size() > 0) {
            lineFacilities.setVisibility(View.VISIBLE);
            mPresenter.getFacilitiesAdapter().setNewData(facilitiesModels);
        } else {
            lineFacilities.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        rlPriceCalculation.setOnClickListener(this);
        rlPhoneZx.setOnClickListener(this);
        lineShop.setOnClickListener(this);
        lineCollection.setOnClickListener(this);
        tvMakeAnAppointment.setOnClickListener(this);
        tvSignUpNow.setOnClickListener(this);
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first page reads "1/N", where N is the adapter's
                // current item count.
                tvNumBerPage.setText((position + 1) + "/" + mPresenter.getAdImageAdapter().getItemCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mPresenter.getAdImageAdapter().setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Builds the full image list from the banner adapter and passes the tapped
                // position, so the pager opens on the tapped image.
                List<MJAdModel> list = mPresenter.getAdImageAdapter().getListData();
                List<MJImageModel> img_urls = new ArrayList<>();
                MJImageModel imageModel;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    imageModel = new MJImageModel();
                    imageModel.setUri(list.get(i).getFileUrl());
                    img_urls.add(imageModel);
                }
                HwImagePagerActivity.ImageSize imageSize = new HwImagePagerActivity.ImageSize(0, 0);
                Intent intent = new Intent(MJRoomDetailsActivity.this.context, HwImagePagerActivity.class);
                intent.putExtra(INTENT_IMG_URLS, new ArrayList(img_urls));
                intent.putExtra(INTENT_POSITION, position);
                intent.putExtra(INTENT_IMAGE_SIZE, imageSize);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.anim_image_fade_in, R.anim.anim_image_fade_out);
            }
        });
    }

    public Banner getBanner() {
        return mBanner;
    }

    public TextView getTvMatchingName() {
        return tvMatchingName;
    }

    public RecyclerView getFacilitiesRy() {
        return facilitiesRy;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //收藏房源
            case R.id.lineCollection:
                // Without a user or with an empty token, the login screen opens for a result
                // instead; onActivityResult then re-checks the favorite state.
                if (MJLoginHelper.getInstance().getUser() == null || TextUtils.isEmpty(MyApplication.getApplication().getUserToken())) {
                    gotoAtForResult(MJLoginActivity.class, MJRequestCodeCfg.REQUEST_LOGIN_CODE);
                    return;
                }
                mPresenter.setCollectionOnClick();
                break;
            case R.id.lineShop:
                // If the store details screen is already open, this finishes MJRoomSignUpActivity
                // and this screen so the user returns to it, rather than opening a second copy.
                if (apartmentId > 0) {
                    if (AppManager.getInstance().getActivity(MJApartmentStoreDetailsActivity.class) == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("apartmentId", apartmentId);
                        goToActivity(MJApartmentStoreDetailsActivity.class, bundle);
                    } else {
                        AppManager.getInstance().finishActivity(MJRoomSignUpActivity.class);
                        finish();
                    }
                }
                break;
            //小区咨询
            case R.id.rlPhoneZx:
                // Same login check as for favorites.
                if (MJLoginHelper.getInstance().getUser() == null || TextUtils.isEmpty(MyApplication.getApplication().getUserToken())) {
                    gotoAtForResult(MJLoginActivity.class, MJRequestCodeCfg.REQUEST_LOGIN_CODE);
                    return;
                }
                if (apartmentId > 0) {
                    mPresenter.reqApartmentDetailApi(apartmentId);
                } else {
                    showToast("获取配置失败10" + 10);
                }
                break;
            case R.id.rlPriceCalculation:
                // Requires both a valid roomId and loaded details; otherwise the tap does nothing.
                if (roomModelData != null && roomId > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("roomModelData", roomModelData);
                    goToActivity(MJSignUpInfoActivity.class, bundle);
                }
                break;
            //预约看房
            case R.id.tvMakeAnAppointment:
                if (MJLoginHelper.getInstance().getUser() == null || TextUtils.isEmpty(MyApplication.getApplication().getUserToken())) {
                    gotoAtForResult(MJLoginActivity.class, MJRequestCodeCfg.REQUEST_LOGIN_CODE);
                    return;
                }
                // Stops any fling in progress before leaving the screen.
                mainRecyclerView.stopScroll();
                if (roomModelData != null && apartmentId > 0) {
                    Bundle bundle = new Bundle();
                    // putSerializable boxes apartmentId to an Integer.
                    bundle.putSerializable("apartmentId", apartmentId);
                    goToActivity(MJMakeAnAppointmentActivity.class, bundle);
                }
                break;
            //立即报名
            case R.id.tvSignUpNow:
                // The same checks as price calculation, in a different order.
                if (roomId > 0 && roomModelData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("roomModelData", roomModelData);
                    goToActivity(MJDepositBookingActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and only for the login request, to refresh whether the room
        // is a favorite now that a user is signed in.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case MJRequestCodeCfg.REQUEST_LOGIN_CODE:
                    mPresenter.reqInspectRoomFavoriteApi(roomId);
                    break;
            }
        }
    }

    public int getApartmentId() {
        return apartmentId;
    }

    public ImageView getIvImage() {
        return ivImage;
    }

    public TextView getTvName() {
        return tvName;
    }

    public int getRoomId() {
        return roomId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_room_details;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isNeedImmersive() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // mBanner is null until initView runs, hence the checks in these lifecycle methods.
        if (mBanner != null) {
            mBanner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) {
            // Autoplay is paused while the screen is not visible and resumes in onStart.
            mBanner.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBanner != null) {
            mBanner.destroy();
        }
    }
}
