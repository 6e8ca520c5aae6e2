/*
 * Builds and submits a deposit booking for one room. The room model arrives in the launching
 * intent, and initBeForContentView turns it into saveData, the order the presenter submits; other
 * methods then fill in or update that order and the header's views. initView inflates a header
 * holding the apartment card, check-in time, lease term, payment methods and amounts, and lets the
 * presenter set these up. initData loads apartment details and the cash-back figure, which return
 * through getApartmentDetailsData and getBackCashData. Submitting needs a logged-in user,
 * otherwise login opens for a result, and a created order leads to the sign-up steps screen.
 */
package com.ralneno.rentinga.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJPureScrollAdapter;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.config.MJRequestCodeCfg;
import com.ralneno.rentinga.model.MJApartmentStoreDetailsModel;
import com.ralneno.rentinga.model.MJOrderModel;
import com.ralneno.rentinga.model.MJPayMethodModel;
import com.ralneno.rentinga.model.MJRoomDetailsModel;
import com.ralneno.rentinga.presenter.MJDepositBookingPresenter;
import com.ralneno.rentinga.signUpShepFragment.MJSignUpStepActivity;
import com.ralneno.rentinga.ui.login.MJLoginActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.GlideUtils;
import com.ralneno.rentinga.widgets.SimToolbar;

import java.util.Calendar;

public class MJDepositBookingActivity extends BaseActivity<MJDepositBookingPresenter> implements View.OnClickListener {
    @BindView(R.id.mainRecyclerView)
    RecyclerView mainRecyclerView;
    private MJPureScrollAdapter scrollAdapter;
    private RoundedImageView ivApartmentImage;
    private TextView tvApartmentShopName, tvRoomType,tvOriginalPrice;
    private RecyclerView methodRecyclerView;
    private LinearLayout rlCheckInTimeLayout, rlLeaseLayout;
    private TextView tvEntryTime, tvLeaseTerm, tvCash,tvDepositPrice,tvAmountDue;
    private LinearLayout lineGoCoupon;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * roomModelData and saveData stay null if the intent carries no extras, and later steps use
     * both without checks, so the launcher must pass the room under the key roomModelData.
     */
    private MJRoomDetailsModel roomModelData = null;
    private int apartmentId = 0,roomId;
    private MJOrderModel saveData = null;
    /**
     * Id of the tapped payment method; it starts at 0 before any tap.
     */
    private int methodId=0;

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            roomModelData = (MJRoomDetailsModel) bundle.getSerializable("roomModelData");
            roomId=roomModelData.getId();
            apartmentId = roomModelData.getApartmentId();
            saveData = new MJOrderModel();
            saveData.setApartmentId(apartmentId);
            saveData.setRoomId(roomId);
            saveData.setOrderCategory(MJConfig.orderCategory.depositPaymentOrder);
            // The deposit is truncated to an int, so 1500.9 becomes 1500.
            saveData.setTotalPrice((int)roomModelData.getSecurityDeposit());
            Calendar calendar = Calendar.getInstance();
            // Dates are stored as Unix seconds by dividing milliseconds by 1000; the end date is
            // the same moment 12 calendar months later.
            long startTime=calendar.getTime().getTime() / 1000;
            saveData.setStartDate(startTime);
            calendar.add(Calendar.MONTH,12);
            long endTime=calendar.getTime().getTime() / 1000;
            saveData.setEndDate(endTime);
            // The user id is set here only if someone is logged in; otherwise onActivityResult
            // sets it after login.
            if(MJLoginHelper.getInstance().getUser()!=null){
                saveData.setUserId(MJLoginHelper.getInstance().getUser().getUserId());
            }
        }
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        SimToolbar simToolbar = (SimToolbar) this.toolbar;
        simToolbar.setAllBackgroundColor(R.color.color_202c56);
        simToolbar.getCusCenterTv().setTextColor(getResources().getColor(R.color.color_white));
        simToolbar.getCusLeftImg().setImageResource(R.mipmap.mj_white_black_icon);
        simToolbar.setCusMainTitle("立即预定");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_deposit_booking;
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mainRecyclerView.setLayoutManager(layoutManager);
        scrollAdapter = new MJPureScrollAdapter();
        mainRecyclerView.setAdapter(scrollAdapter);

        // The booking form is inflated as the adapter's header so it scrolls with the list, and
        // its views are looked up here by id rather than bound by annotation.
        View view = getLayoutInflater().inflate(R.layout.mj_book_now_layout, null);
        ivApartmentImage = view.findViewById(R.id.ivApartmentImage);
        tvApartmentShopName = view.findViewById(R.id.tvApartmentShopName);
        tvRoomType = view.findViewById(R.id.tvRoomType);
        tvOriginalPrice=view.findViewById(R.id.tvOriginalPrice);
        methodRecyclerView = view.findViewById(R.id.methodRecyclerView);
        rlCheckInTimeLayout = view.findViewById(R.id.rlCheckInTime);
        rlLeaseLayout = view.findViewById(R.id.rlLeaseLayout);
        tvEntryTime = view.findViewById(R.id.tvEntryTime);
        tvLeaseTerm = view.findViewById(R.id.tvLeaseTerm);
        tvCash = view.findViewById(R.id.tvCash);
        lineGoCoupon = view.findViewById(R.id.lineGoCoupon);
        tvDepositPrice = view.findViewById(R.id.tvDepositPrice);
        tvAmountDue = view.findViewById(R.id.tvAmountDue);
        scrollAdapter.addHeaderView(view);
        // These run after every header view is assigned, since the presenter can reach those views
        // through the getters below.
        mPresenter.initEntryTime();
        mPresenter.initLeaseTerm();
        mPresenter.initPayMethod();
        mPresenter.initDownPayment();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.reqApartmentDetailApi(apartmentId);
        // Passes 12, the same month count used for the default end date.
        mPresenter.reqBackCashApi(roomId,12);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Uses header views assigned in initView and the presenter's payment adapter, so it
        // depends on both being set up first.
        rlCheckInTimeLayout.setOnClickListener(this);
        rlLeaseLayout.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        mPresenter.getPayMetHodAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MJPayMethodModel data = (MJPayMethodModel) adapter.getData().get(position);
                // Taps on the method already chosen are ignored. Example: with methodId at 0,
                // tapping method 3 selects it and writes 3 into the order; tapping 3 again changes
                // nothing.
                if (methodId != data.getId()) {
                    methodId = data.getId();
                    mPresenter.getPayMetHodAdapter().updateSelectedStatus(data);
                    saveData.setPayMethod(data.getId());
                }
            }
        });
    }

    public void getApartmentDetailsData(MJApartmentStoreDetailsModel apartmentData) {
        if (apartmentData != null) {
            saveData.setApartmentName(apartmentData.getApartmentName());
            // Room type and price come from the intent's room model, while the name and logo come
            // from the reply. The price is truncated, so 2999.5 shows as ¥ 2999/月.
            tvRoomType.setText(roomModelData.getRoomLayout());
            tvOriginalPrice.setText("¥ "+(int)roomModelData.getRoomPrice()+"/月");
            tvApartmentShopName.setText(apartmentData.getApartmentName());
            GlideUtils.getInstance().load(context, apartmentData.getLogoUrl(), ivApartmentImage, R.mipmap.mj_mojo_image_is_null_bg);
        }
    }
    public void getBackCashData(String backCashPrice){
        if(!TextUtils.isEmpty(backCashPrice)){
            // Null or empty strings are ignored, and text that is not a number throws
            // NumberFormatException. The value is truncated, so "35.8" shows as 35元.
            double  cash=Double.valueOf(backCashPrice);
            tvCash.setText((int)cash+"元");
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlCheckInTime:
                // Each popup is seeded with its field's current trimmed text, and its callback
                // writes the chosen string back into that same field.
                String entryTime=tvEntryTime.getText().toString().trim();
                mPresenter.showCheckInDatePopup(entryTime, new MJDepositBookingPresenter.onClickListenerInterface() {
                    @Override
                    public void onSelectClick(Object data, View view) {
                        tvEntryTime.setText((String)data);
                    }
                });
                break;
            case R.id.rlLeaseLayout:
                String leaseTerm=tvLeaseTerm.getText().toString().trim();
                mPresenter.showLeaseTermPopup(leaseTerm, new MJDepositBookingPresenter.onClickListenerInterface() {
                    @Override
                    public void onSelectClick(Object data, View view) {
                        tvLeaseTerm.setText((String)data);
                    }
                });
                break;
            case R.id.tvSubmit:
                // A user object and a non-empty token are both needed; if either is missing, login
                // opens for a result instead of submitting.
                if (null == MJLoginHelper.getInstance().getUser() || TextUtils.isEmpty(MyApplication.getApplication().getUserToken())) {
                    gotoAtForResult(MJLoginActivity.class, MJRequestCodeCfg.REQUEST_LOGIN_CODE);
                } else {
                    mPresenter.submitOrder();
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login result is used, and the user id falls back to 0 when the extra
        // is absent.
        if (resultCode == RESULT_OK && requestCode == MJRequestCodeCfg.REQUEST_LOGIN_CODE) {
            int userId = data.getIntExtra("userId",0);
            saveData.setUserId(userId);
        }
    }
    public void createOrderSuccess(MJOrderModel mjOrderModel){
        if(mjOrderModel!=null){
            Bundle bundle=new Bundle();
            // The sign-up steps screen receives the new order's id and the whole order, and it
            // opens with a fade transition.
            bundle.putInt("id",mjOrderModel.getId());
            bundle.putSerializable("orderModel",mjOrderModel);
            goToActivity(MJSignUpStepActivity.class,bundle);
            activity.overridePendingTransition(R.anim.anim_fade2_in,R.anim.anim_fade2_out);
        }
    }
    public RecyclerView getMethodRecyclerView() {
        return methodRecyclerView;
    }

    public TextView getTvEntryTime() {
        return tvEntryTime;
    }
    public TextView getTvAmountDue() {
        return tvAmountDue;
    }

    public TextView getTvDepositPrice() {
        return tvDepositPrice;
    }

    public MJRoomDetailsModel getRoomModelData() {
        return roomModelData;
    }

    public TextView getTvLeaseTerm() {
        return tvLeaseTerm;
    }

    /**
     * Returns the same order object this screen fills, not a copy, so edits made through it show
     * in later reads here.
     */
    public MJOrderModel getSaveData() {
        return saveData;
    }
}
