/*
 * Profile screen that shows recommended apartments in a list, with a header above it holding user
 * info, shortcut entries and an ad banner. The presenter owns the adapters and sends the requests.
 * Results come back through getBannerListData and getApartmentListData, which put data into those
 * adapters. Every header click goes through onClick, which sends users without a token to login
 * first. EventBus events, onResume and the visibility callback refresh the header and list after
 * login, profile edits or a city switch.
 */
package com.ralneno.rentinga.mainFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseLazyFragment;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MJAdModel;
import com.ralneno.rentinga.model.MJApartmentListModel;
import com.ralneno.rentinga.model.MJApartmentModel;
import com.ralneno.rentinga.model.MJFileModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.presenter.MJMyPresenter;
import com.ralneno.rentinga.ui.activity.MJApartmentStoreDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJAppointmentRecordActivity;
import com.ralneno.rentinga.ui.activity.MJBillPaymentActivity;
import com.ralneno.rentinga.ui.activity.MJCollectionListActivity;
import com.ralneno.rentinga.ui.activity.MJMyWalletActivity;
import com.ralneno.rentinga.ui.activity.MJPersonalInformationActivity;
import com.ralneno.rentinga.ui.activity.MJRoomDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJSetUpActivity;
import com.ralneno.rentinga.ui.login.MJLoginActivity;
import com.ralneno.rentinga.ui.order.MJMyContractActivity;
import com.ralneno.rentinga.ui.order.MJMyOrderActivity;
import com.ralneno.rentinga.utils.GlideUtils;
import com.ralneno.rentinga.webview.MJAgentWebActivity;
import com.ralneno.rentinga.widgets.SimToolbar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MJMyFragment extends BaseLazyFragment<MJMyPresenter> implements View.OnClickListener {
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    private SimToolbar simToolbar;
    private Banner banner;
    private RoundedImageView ivHead;
    private TextView tvName, tvPhone;
    private RelativeLayout lineInfo;
    private ImageView ivSex;

    /**
     * The arguments Bundle is empty, so a new instance carries no parameters.
     */
    public static MJMyFragment newInstance() {
        MJMyFragment fragment = new MJMyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page number sent with the recommendation request; nothing in this class reassigns it, so it
     * stays at 1.
     */
    private int page = 1;

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected int initToolBar() {
        super.initToolBar();
        simToolbar = (SimToolbar) toolbar;
        simToolbar.setCusRightRlVisible(true);
        simToolbar.getCusLeftRl().setVisibility(View.GONE);
        simToolbar.setAllBackgroundColor(getResources().getColor(R.color.color_transparent));
        mPresenter.initMenuView(simToolbar);
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_j_my;
    }

    //是否注册eventBus
    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    public void initView() {
        // The adapter has to exist before initHeadLayout, which attaches the header to it.
        mPresenter.initMainAdapter();
        initHeadLayout();  //初始化headView
        mPresenter.upDataPersonalInfo();  //更新个人信息
        mPresenter.initGroupBanner(); //初始化广告位
    }

    @Override
    protected void initData() {
        super.initData();
        // "mojoapp_profile" is the banner placement key sent with the request; the recommendation
        // list is requested for page 1.
        mPresenter.reqBannerApi("mojoapp_profile");
        mPresenter.reqRecommendApartmentApi(page, true);
    }

    /**
     * Copies six fields of each file model into an ad model for the banner adapter; a null or
     * empty list leaves the banner's current items unchanged.
     */
    public void getBannerListData(List<MJFileModel> list) {
        if (list != null && list.size() > 0) {
            List<MJAdModel> adList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                MJAdModel model = new MJAdModel();
                model.setFileUrl(list.get(i).getFileUrl());
                model.setId(list.get(i).getId());
                model.setPageUriType(list.get(i).getPageUriType());
                model.setType(list.get(i).getType());
                model.setRedirectUrl(list.get(i).getRedirectUrl());
                model.setPageUri(list.get(i).getPageUri());
                adList.add(model);
            }
            mPresenter.getAdImageAdapter().setDatas(adList);
        }
    }

    /**
     * Replaces the list only when the response has items and the page is 1, so an empty response
     * keeps the items already shown.
     */
    public void getApartmentListData(MJApartmentListModel model) {
        List<MJApartmentModel> list = model.getList();
        if (list != null && list.size() > 0 && page == 1) {
            mPresenter.getMyMainAdapter().setNewData(list);
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        mPresenter.RyScrollListener();
        mPresenter.getAdImageAdapter().setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Type 2 opens a screen inside the app and type 3 opens the redirect URL in the
                // web screen with an empty title; any other type does nothing. For example, type
                // 2, pageUriType 2 and pageUri 15 open room details with roomId 15.
                MJAdModel model = (MJAdModel) data;
                if (model.getType() == 2) {
                    if (model.getPageUriType() == 1) {  //内部跳转（pageUri，1公寓；2房间；3其他）
                        // A pageUri of 0 or less is skipped, so no apartment screen opens with an
                        // invalid id.
                        if (model.getPageUri() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("apartmentId", model.getPageUri());
                            goToActivity(MJApartmentStoreDetailsActivity.class, bundle);
                        }

                    } else if (model.getPageUriType() == 2) {
                        // Same positive-id guard as the apartment case, here for the room id.
                        if (model.getPageUri() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("roomId", model.getPageUri());
                            goToActivity(MJRoomDetailsActivity.class, bundle);
                        }
                    } else if (model.getPageUriType() == 3) {
                        // Subtype 3 ignores pageUri and opens a fixed address in the web screen.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "http://www.apartment-rental.example/couponActivity");  //todo 内部跳转地址
                        goToActivity(MJAgentWebActivity.class, bundle);
                    }

                } else if (model.getType() == 3) {  //外部跳转网页
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "");
                    bundle.putString("url", model.getRedirectUrl());
                    goToActivity(MJAgentWebActivity.class, bundle);
                }
            }
        });

        mPresenter.getMyMainAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the apartment from the adapter's data list at the clicked position and
                // passes its id to the store details screen.
                MJApartmentModel model = (MJApartmentModel) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("apartmentId", model.getId());
                goToActivity(MJApartmentStoreDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every handled id, including settings and customer service, needs a login; with an empty
        // token the user goes to login and no other branch runs.
        if (TextUtils.isEmpty(MyApplication.getApplication().getUserToken())) {
            goToActivity(MJLoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.lineInfo:
                goToActivity(MJPersonalInformationActivity.class);
                break;
            case R.id.lineScd:
                goToActivity(MJCollectionListActivity.class);
                break;
            case R.id.lineKfd:
                goToActivity(MJAppointmentRecordActivity.class);
                break;
            case R.id.lineWallet:
                goToActivity(MJMyWalletActivity.class);
                break;
            case R.id.lineHt:
                goToActivity(MJMyContractActivity.class);
                break;
            case R.id.linePayOrder:
                goToActivity(MJBillPaymentActivity.class);
                break;
            case R.id.lineOrder:
                goToActivity(MJMyOrderActivity.class);
                break;
            // These four service entries show only a toast and open no screen.
            case R.id.lineHouseMoving:
                showToast("搬家");
                break;
            case R.id.lineCleaning:
                showToast("保洁");
                break;
            case R.id.lineDryCleaning:
                showToast("干洗");
                break;
            case R.id.lineWePay:
                showToast("水电缴费");
                break;
            case R.id.ivMsg:
                showToast("消息");
                break;
            case R.id.ivSet:
                goToActivity(MJSetUpActivity.class);
                break;
            case R.id.ivCs:
                mPresenter.showConfirmCustomPopup();
                break;
        }
    }

    /**
     * Runs on the main thread because every branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent msg) {
        // msg.data is cast by event code: a String for head and nickname updates, an Integer for
        // sex. Data of another type throws ClassCastException.
        switch (msg.code) {
            case EventCfg.EVENT_LOGIN_UPDATE_SUCCESS:
                mPresenter.upDataPersonalInfo(); //刷新个人信息
                break;
            case EventCfg.EVENT_USER_HEAD_UPDATE_SUCCESS:  //头像更新
                GlideUtils.getInstance().load(context, (String) msg.data, ivHead, R.mipmap.mj_default_head_icon);
                break;
            case EventCfg.EVENT_SEX_UPDATE_SUCCESS:  //性别更新
                int sex = (int) msg.data;
                // 1 shows the boy icon and 2 the girl icon; any other value clears the icon with
                // resource 0.
                if (sex == 1) {
                    ivSex.setImageResource(R.mipmap.mj_sex_boy_icon);
                } else if (sex == 2) {
                    ivSex.setImageResource(R.mipmap.mj_sex_girl_icon);
                } else {
                    ivSex.setImageResource(0);
                }
                break;
            case EventCfg.EVENT_USER_NICKNAME_UPDATE_SUCCESS:
                tvName.setText((String) msg.data);
                break;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The flag is reset after the request, so one city switch triggers only one refresh the
        // next time the fragment becomes visible.
        if (isVisible && MyApplication.getApplication().isSwitchCity()) {  //切换了城市，刷新下数据
            mPresenter.reqRecommendApartmentApi(page, true);
            MyApplication.getApplication().setSwitchCity(false);
        }
    }

    /**
     * Getters expose the header and toolbar views to code outside the fragment; the header fields
     * stay null until initHeadLayout runs.
     */
    public RoundedImageView getIvHead() {
        return ivHead;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvPhone() {
        return tvPhone;
    }

    public SimToolbar getSimToolbar() {
        return simToolbar;
    }

    public RecyclerView getMyRecyclerView() {
        return myRecyclerView;
    }

    public RelativeLayout getLineInfo() {
        return lineInfo;
    }

    public ImageView getIvSex() {
        return ivSex;
    }

    public Banner getBanner() {
        return banner;
    }

    @Override
    public void onStart() {
        super.onStart();
        // banner is null until initHeadLayout runs, so the null check keeps start from failing
        // before the view is built.
        if (banner != null) {
            //开始轮播
            banner.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile on every resume, which covers changes made in screens opened from
        // here, such as personal information.
        mPresenter.upDataPersonalInfo(); //这里刷新一下个人信息
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops autoplay while the fragment is not visible; onStart restarts it.
        if (banner != null) {
            //结束轮播
            banner.stop();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the banner's resources when the fragment is destroyed.
        if (banner != null) {
            //释放资源
            banner.destroy();
        }
    }

    private void initHeadLayout() {
        // Inflated with no parent, so the root's layout attributes are ignored. The header is
        // added to the adapter and scrolls with the list.
        View headView = LayoutInflater.from(context).inflate(R.layout.mj_head_my_layout, null);
        lineInfo = headView.findViewById(R.id.lineInfo);  //个人信息区域
        ivSex = headView.findViewById(R.id.ivSex);
        ivHead = headView.findViewById(R.id.ivHead);
        tvName = headView.findViewById(R.id.tvName);
        tvPhone = headView.findViewById(R.id.tvPhone);
        LinearLayout lineScd = headView.findViewById(R.id.lineScd);  //收藏夹
        LinearLayout lineKfd = headView.findViewById(R.id.lineKfd);
        LinearLayout lineWallet = headView.findViewById(R.id.lineWallet);
        LinearLayout lineHt = headView.findViewById(R.id.lineHt);
        LinearLayout linePayOrder = headView.findViewById(R.id.linePayOrder);  //订单区域
        LinearLayout lineOrder = headView.findViewById(R.id.lineOrder);
        banner = headView.findViewById(R.id.banner); //banner
        LinearLayout lineHouseMoving = headView.findViewById(R.id.lineHouseMoving);  //底部4个区
        LinearLayout lineCleaning = headView.findViewById(R.id.lineCleaning);
        LinearLayout lineDryCleaning = headView.findViewById(R.id.lineDryCleaning);
        LinearLayout lineWePay = headView.findViewById(R.id.lineWePay);

        //头部区域点击
        lineInfo.setOnClickListener(this);
        lineScd.setOnClickListener(this);
        lineKfd.setOnClickListener(this);
        lineWallet.setOnClickListener(this);
        lineHt.setOnClickListener(this);
        //订单区域
        linePayOrder.setOnClickListener(this);
        lineOrder.setOnClickListener(this);
        //底部区域
        lineHouseMoving.setOnClickListener(this);
        lineCleaning.setOnClickListener(this);
        lineDryCleaning.setOnClickListener(this);
        lineWePay.setOnClickListener(this);

        // Adds the built header to the presenter's main adapter; this needs initMainAdapter to
        // have run first.
        mPresenter.getMyMainAdapter().addHeaderView(headView);
    }
}
