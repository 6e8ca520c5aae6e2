/*
 * Shows the details of one order. The order and room ids are read from the launching intent's
 * extras, initData asks the presenter for that order by id, and getOrderDetailsData fills every
 * text and image view from the returned model. Order state 20 switches the screen to a grey style
 * with the overlay image shown and a paid amount of zero. When the extras are missing, both ids
 * stay 0 and 0 is the id that gets requested.
 */
package com.ralneno.rentinga.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.model.MJOrderModel;
import com.ralneno.rentinga.presenter.MJOrderDetailsPresenter;
import com.ralneno.rentinga.utils.GlideUtils;
import com.ralneno.rentinga.utils.TimeUtils;
import com.ralneno.rentinga.widgets.SimToolbar;

/**
 * 我的订单详情
 */

public class MJOrderDetailsActivity extends BaseActivity<MJOrderDetailsPresenter> {


    @BindView(R.id.ivImage)
    RoundedImageView ivImage;
    @BindView(R.id.ivInvalidImage)
    ImageView ivInvalidImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRoomPrice)
    TextView tvRoomPrice;
    @BindView(R.id.tvLeaseTerm)
    TextView tvLeaseTerm;
    @BindView(R.id.tvDeposit)
    TextView tvDeposit;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvPlayPrice)
    TextView tvPlayPrice;
    @BindView(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvPlayTime)
    TextView tvPlayTime;
    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;


    /**
     * Both ids stay 0 when the intent has no extras bundle or lacks the keys.
     */
    private int orderId = 0;
    private int roomId = 0;

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getInt("id", 0);
            roomId = extras.getInt("roomId", 0);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_order_details;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        final SimToolbar _simToolbar = (SimToolbar) toolbar;
        _simToolbar.setCusMainTitle("订单详情");
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.reqOrderDetailsApi(orderId);
    }

    /**
     * A null model leaves every view unchanged. The title joins the apartment name, room style and
     * room number, followed by a room suffix, and the lease term joins the formatted start and end
     * dates.
     */
    public void getOrderDetailsData(MJOrderModel model) {
        if (model != null) {
            tvTitle.setText(model.getApartmentName() + model.getRoomStyle() + model.getRoomNum() + "室");
            tvRoomPrice.setText("¥ " + model.getRoomPrice() + "/月");
            String sDateString = TimeUtils.getDataString(model.getStartDate());
            String eDateString = TimeUtils.getDataString(model.getEndDate());
            tvLeaseTerm.setText(sDateString + " 至 " + eDateString);
            // The image loads through GlideUtils, with a fallback drawable resource passed along
            // with the target view.
            GlideUtils.getInstance().load(context, model.getImgUrl(), ivImage, R.mipmap.mj_mojo_image_is_null_bg);
            tvDeposit.setText("¥" + model.getTotalPrice());
            tvTotalPrice.setText("¥" + model.getTotalPrice());
            // State 20 shows the overlay image and a grey paid amount fixed at ¥0.0; every other
            // state hides the overlay and shows the total price in the highlight colour.
            if (model.getOrderState() == 20) {
                ivInvalidImage.setVisibility(View.VISIBLE);
                tvPlayPrice.setText("¥0.0");
                tvPlayPrice.setTextColor(context.getResources().getColor(R.color.color_999999));
            } else {
                ivInvalidImage.setVisibility(View.GONE);
                tvPlayPrice.setText("¥" + model.getTotalPrice());
                tvPlayPrice.setTextColor(context.getResources().getColor(R.color.color_f5c146));

            }
            // The status text colour follows the same split, grey for state 20 and the highlight
            // colour otherwise, while the text itself is the model's state description.
            if (model.getOrderState() == 20) {
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_999999));

            } else {
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_f5c146));
            }

            tvOrderStatus.setText(model.getOrderStateDescription());

            // The create, payment and update times all go through the same formatter.
            tvCreateTime.setText(TimeUtils.getData2String(model.getCreateTime()));
            tvPlayTime.setText(TimeUtils.getData2String(model.getPaydate()));
            tvUpdateTime.setText(TimeUtils.getData2String(model.getUpdateTime()));

        }
    }
}
