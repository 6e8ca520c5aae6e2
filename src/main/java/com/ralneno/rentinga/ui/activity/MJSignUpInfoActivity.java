/*
 * Runs the rent trial-calculation screen for one room. It reads the room passed in the launch
 * bundle and starts an order model with the apartment, room, category, start date and user. It
 * fills a header inside a scrolling list with apartment, room and price details. Choosing a
 * payment plan or payment method in the two presenter-owned lists asks for the amount again, and
 * each result updates both the order model and the header figures. The public get...Data methods
 * display results, and submit hands off to the presenter. initView must run before initData and
 * initListener, because both use the views it looks up.
 */
package com.ralneno.rentinga.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJPureScrollAdapter;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.config.MJRequestCodeCfg;
import com.ralneno.rentinga.model.MJApartmentStoreDetailsModel;
import com.ralneno.rentinga.model.MJOrderModel;
import com.ralneno.rentinga.model.MJPayAmountDetailsModel;
import com.ralneno.rentinga.model.MJPayMethodModel;
import com.ralneno.rentinga.model.MJPayWayModel;
import com.ralneno.rentinga.model.MJRoomDetailsModel;
import com.ralneno.rentinga.model.MJRoomPayProgrammeModel;
import com.ralneno.rentinga.presenter.MJSignUpInfoPresenter;
import com.ralneno.rentinga.signUpShepFragment.MJSignUpStepActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.GlideUtils;
import com.ralneno.rentinga.views.ScrollingDigitalAnimation;
import com.ralneno.rentinga.widgets.SimToolbar;

import java.util.Calendar;
import java.util.List;

public class MJSignUpInfoActivity extends BaseActivity<MJSignUpInfoPresenter> implements View.OnClickListener {

    @BindView(R.id.mainRecyclerView)
    RecyclerView mainRecyclerView;
    /**
     * Room from the launch bundle; stays null when the activity starts without extras.
     */
    private MJRoomDetailsModel roomModelData =null;
    private MJPureScrollAdapter scrollAdapter;

    private RoundedImageView ivApartmentImage;
    private TextView tvApartmentShopName;
    private TextView tvRoomType;
    private TextView tvOriginalPrice;
    private TextView tvLeaseTerm;
    private RecyclerView choiceRecyclerView;
    private LinearLayout lineGoCoupon;
    private RecyclerView methodRecyclerView;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private ScrollingDigitalAnimation tvAmountDue;

    private TextView tvRentPrice;
    private TextView tvRentPriceDesc;
    private TextView tvDeposit;
    private TextView tvDepositDesc;
    private TextView tvPropertyFee;
    private TextView tvPropertyFeeDesc;
    /**
     * Ids of the current apartment, plan and method. A plan or method id of 0 means nothing is
     * chosen yet, and both ids go into every reqPayCalculationApi call.
     */
    private int apartmentId=0;
    private int roomId;
    private int selectPayId=0;
    private int methodId=0;
    /**
     * Order being assembled across the callbacks below. It is created only when the launch bundle
     * is present and is exposed through getSaveData.
     */
    private MJOrderModel saveData = null;

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle!=null){
            // The extras must carry an MJRoomDetailsModel under "roomModelData"; its id and
            // apartment id seed the order.
            roomModelData = (MJRoomDetailsModel) bundle.getSerializable("roomModelData");
            roomId = roomModelData.getId();
            apartmentId = roomModelData.getApartmentId();
            saveData = new MJOrderModel();
            saveData.setApartmentId(apartmentId);
            saveData.setRoomId(roomId);
            saveData.setOrderCategory(MJConfig.orderCategory.apartmentOrder);
            Calendar calendar= Calendar.getInstance();
            // The start date is now, in whole seconds: a millisecond time of 1,234,567 becomes
            // 1,234.
            saveData.setStartDate(calendar.getTime().getTime()/1000);
            // The user id is set here only when someone is logged in; otherwise onActivityResult
            // fills it in from the login result.
            if (MJLoginHelper.getInstance().getUser()!=null){
                saveData.setUserId(MJLoginHelper.getInstance().getUser().getUserId());
            }

        }
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // The toolbar view must be a SimToolbar for this cast. It gets a dark background, a white
        // title and a white back icon.
        SimToolbar simToolbar = (SimToolbar) toolbar;
        simToolbar.setAllBackgroundColor(R.color.color_202c56);
        simToolbar.getCusCenterTv().setTextColor(getResources().getColor(R.color.color_white));
        simToolbar.getCusLeftImg().setImageResource(R.mipmap.mj_white_black_icon);
        simToolbar.setCusMainTitle("租金试算");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_sign_up_info;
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
    public void initView() {
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(context);
        mainRecyclerView.setLayoutManager(linearLayoutManager);
        scrollAdapter = new MJPureScrollAdapter();
        mainRecyclerView.setAdapter(scrollAdapter);
        // The form is inflated without a parent and added as the adapter's header, so it scrolls
        // with the main list. Every view looked up here is reused by the callbacks further down.
        View headView = getLayoutInflater().inflate(R.layout.mj_sign_info_main_layout, null);
        ivApartmentImage = headView.findViewById(R.id.ivApartmentImage);
        tvApartmentShopName = headView.findViewById(R.id.tvApartmentShopName);
        tvRoomType = headView.findViewById(R.id.tvRoomType);
        tvOriginalPrice = headView.findViewById(R.id.tvOriginalPrice);
        tvLeaseTerm = headView.findViewById(R.id.tvLeaseTerm);
        choiceRecyclerView = headView.findViewById(R.id.priceChoiceRecycler);
        methodRecyclerView = headView.findViewById(R.id.methodRecyclerView);
        lineGoCoupon = headView.findViewById(R.id.lineGoCoupon);
        lineGoCoupon.setVisibility(View.GONE);

        tvAmountDue = headView.findViewById(R.id.tvAmountDue);

        tvRentPrice = headView.findViewById(R.id.tvRentPrice);
        tvRentPriceDesc = headView.findViewById(R.id.tvRentPriceDesc);
        tvDeposit = headView.findViewById(R.id.tvDeposit);
        tvDepositDesc = headView.findViewById(R.id.tvDepositDesc);
        tvPropertyFee = headView.findViewById(R.id.tvPropertyFee);
        tvPropertyFeeDesc = headView.findViewById(R.id.tvPropertyFeeDesc);
        scrollAdapter.addHeaderView(headView);
        // The presenter sets up its plan and method lists before any data arrives; initListener
        // later attaches click handlers to the adapters it exposes.
        mPresenter.initPayProgramme();
        mPresenter.initPayMethod();
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses header views from initView, so it must run after it. The monthly price is cast to
        // int before display, dropping any fraction: 1999.9 shows as "¥ 1999/月".
        tvRoomType.setText(roomModelData.getRoomLayout());
        tvOriginalPrice.setText("¥ "+(int)roomModelData.getRoomPrice()+"/月");
        // Room plans and apartment details are requested by id; getRoomPayProgrammeData and
        // getApartmentDetailsData display such results.
        mPresenter.reqRoomPayDetail(roomId);
        mPresenter.reqApartmentDetailApi(apartmentId);
    }

    @Override
    protected void initListener() {
        super.initListener();
        lineGoCoupon.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        mPresenter.getChoiceAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A plan tap acts only when the plan has a positive id that differs from the
                // current choice. Repeat taps and entries without a positive id do nothing.
                MJPayWayModel payWayModel = (MJPayWayModel) adapter.getData().get(position);
                if (payWayModel.getId()>0&&selectPayId!=payWayModel.getId()){
                    // Marks the plan and records its id. It then reloads the methods that plan
                    // allows, recalculates the amount with the current method id and updates the
                    // lease-term calculation.
                    mPresenter.getChoiceAdapter().updateSelectedStatus(payWayModel);
                    selectPayId = payWayModel.getId();
                    mPresenter.reqPayMethodApi(payWayModel.getPayMethod());
                    mPresenter.reqPayCalculationApi(selectPayId,methodId,0);
                    mPresenter.setTimeCalculation(payWayModel);
                }

            }
        });
        mPresenter.getPayMetHodAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              MJPayMethodModel methodModel = (MJPayMethodModel) adapter.getData().get(position);
              // Acts only on a change of method. The new method is stored, highlighted, sent to
              // the calculation with the current plan, and written into the order.
              if (methodId!=methodModel.getId())
              {
                  methodId = methodModel.getId();
                  mPresenter.getPayMetHodAdapter().updateSelectedStatus(methodModel);
                  mPresenter.reqPayCalculationApi(selectPayId,methodId,0);
                  saveData.setPayMethod(methodModel.getId());
              }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The coupon row opens the coupon page; the submit button leaves order creation to the
        // presenter.
        switch (v.getId()){
            case R.id.lineGoCoupon:
                /**
                 * 跳转 优惠券选择页面
                 */
                goToActivity(MJCouponActivity.class);
                break;
            case R.id.tvSubmit:
                mPresenter.submitOrder();
                break;
        }
    }

    /**
     * Opens the signing-step screen with the created order's id and the whole model, then replaces
     * the transition with a fade. A null order leaves the screen as it is.
     */
    public void createOrderSuccess(MJOrderModel orderModel){
        if (orderModel!=null){
            Bundle bundle = new Bundle();
            bundle.putInt("id",orderModel.getId());
            bundle.putSerializable("orderModel",orderModel);
            goToActivity(MJSignUpStepActivity.class,bundle);
            activity.overridePendingTransition(R.anim.anim_fade2_in, R.anim.anim_fade2_out);
        }

    }

    /**
     * Copies the apartment name into the order and the header, and loads the logo with a default
     * image resource as its fallback.
     */
    public void getApartmentDetailsData(MJApartmentStoreDetailsModel data){
        if (data!=null){
            saveData.setApartmentName(data.getApartmentName());
            tvApartmentShopName.setText(data.getApartmentName());

            GlideUtils.getInstance().load(context,data.getLogoUrl(),ivApartmentImage,R.mipmap.mj_mojo_image_is_null_bg);

        }
    }


    /**
     * Makes the first plan the default: it is marked selected, its id is recorded, the end date is
     * set, and its methods are requested before the list is shown. A null or empty plan list
     * changes nothing.
     */
    public void getRoomPayProgrammeData(MJRoomPayProgrammeModel data){
        if (data!=null){
           List<MJPayWayModel> wayModelList  = data.getPayWay();
            if (wayModelList!=null&&wayModelList.size()>0){
                wayModelList.get(0).setSelect(true);
                mPresenter.setTimeCalculation(wayModelList.get(0));
                selectPayId = wayModelList.get(0).getId();
                Calendar calendar= Calendar.getInstance();
                // The end date is now plus the plan's unit in months, in seconds; a unit of 12
                // gives a date one year ahead.
                calendar.add(Calendar.MONTH,wayModelList.get(0).getUnit());
                saveData.setEndDate(calendar.getTime().getTime()/1000);

                mPresenter.reqPayMethodApi(wayModelList.get(0).getPayMethod());
                // Pads the list with blank plans up to five entries, so three plans get two
                // blanks. Lists of five or more are left alone. Padding happens after the first
                // entry is read, so it cannot change the default.
                if (wayModelList.size()<5){
                    int num = 5- wayModelList.size();
                    for (int i = 0; i < num; i++) {
                        MJPayWayModel wayModel = new MJPayWayModel();
                        wayModelList.add(wayModel);
                    }

                }
                mPresenter.getChoiceAdapter().setNewData(wayModelList);
            }

        }
    }

    /**
     * Selects the first method by default and stores it both in the order and as methodId. It then
     * recalculates with the current plan. A null or empty list changes nothing.
     */
    public void getPayMethodListData(List<MJPayMethodModel> data){
        if (data!=null&&data.size()>0){
            saveData.setPayMethod(data.get(0).getId());
            data.get(0).setSelect(true);
            mPresenter.getPayMetHodAdapter().setNewData(data);
            methodId = data.get(0).getId();
            mPresenter.reqPayCalculationApi(selectPayId,methodId,0);


        }
    }
    /**
     * Writes the property fee, total and unit price into the order. The total is then shown with a
     * half-second scrolling animation that starts from 1000.
     */
    public void getPayCalculationData(MJPayAmountDetailsModel data){
        if (data!=null){
            saveData.setPropertyFee(data.getPropertyFee());
            saveData.setTotalPrice(data.getTotalPrice());
            saveData.setUnitprice(data.getUnitPrice());
            tvAmountDue.setDuration(500);
            tvAmountDue.setPrefixString("¥ ");
            tvAmountDue.setNumberString("1000",""+data.getTotalPrice());
            // The rent line is unit price times number of units: 2000 × 12 gives 24000, formatted
            // by the presenter, with "¥ 2000 * 12个月" as its description.
            int rent = data.getUnitPrice()*data.getTotalUnit();
            tvRentPrice.setText("¥ "+mPresenter.format(rent));
            tvRentPriceDesc.setText("¥ "+data.getUnitPrice()+" * "+data.getTotalUnit()+"个月");
            tvDeposit.setText("¥ "+mPresenter.format(data.getDeposit()));
            tvDepositDesc.setText("1笔");
            tvPropertyFee.setText("¥ "+data.getPropertyFee());
            tvPropertyFeeDesc.setText("1个月/(共"+data.getTotalUnit()+"个月)");
            tvRentPrice.setAnimation(AnimationUtils.loadAnimation(this,R.anim.anim_fade3_in));
            tvDeposit.setAnimation(AnimationUtils.loadAnimation(this,R.anim.anim_fade3_in));
            tvPropertyFee.setAnimation(AnimationUtils.loadAnimation(this,R.anim.anim_fade3_in));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login result is used; its "userId" extra, or 0 when absent, becomes
        // the order's user.
        if (resultCode==RESULT_OK){
            if (requestCode==MJRequestCodeCfg.REQUEST_LOGIN_CODE){
                int userId = data.getIntExtra("userId",0);
                saveData.setUserId(userId);
            }
        }
    }

    /**
     * Accessors expose the lists, the lease-term label and the order model to other classes.
     */
    public RecyclerView getMainRecyclerView() {
        return mainRecyclerView;
    }

    public MJPureScrollAdapter getScrollAdapter() {
        return scrollAdapter;
    }

    public RecyclerView getChoiceRecyclerView() {
        return choiceRecyclerView;
    }

    public RecyclerView getMethodRecyclerView() {
        return methodRecyclerView;
    }


    public TextView getTvLeaseTerm() {
        return tvLeaseTerm;
    }

    /**
     * Returns the live order model, not a copy, so changes made through it affect the order built
     * here. It is null when there were no launch extras.
     */
    public MJOrderModel getSaveData() {
        return saveData;
    }
}
