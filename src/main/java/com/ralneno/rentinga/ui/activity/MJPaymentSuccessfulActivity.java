/*
 * Shows a confirmation after payment. initBeForContentView stores the order passed in the intent
 * extras under "orderModel" in a field, and initView and the two click listeners read that field.
 * initView fills the price, order number, creation time and channel labels from it. When the extra
 * is absent the field stays null, the labels keep their layout text, and the order-details button
 * does nothing.
 */
package com.ralneno.rentinga.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MJOrderModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.ui.AppManager;
import com.ralneno.rentinga.ui.order.MJOrderDetailsActivity;
import com.ralneno.rentinga.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @功能: 支付成功页面
 */
public class MJPaymentSuccessfulActivity extends BaseActivity {
    @BindView(R.id.tvPayPrice)
    TextView tvPayPrice;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvPayChannel)
    TextView tvPayChannel;
    @BindView(R.id.tvSeeOrder)
    TextView tvSeeOrder;
    @BindView(R.id.tvGoApartment)
    TextView tvGoApartment;
    //订单信息
    private MJOrderModel orderModel = null;

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The cast requires the sender to have stored an MJOrderModel under this key; a
            // Serializable of any other type throws ClassCastException here.
            orderModel = (MJOrderModel) bundle.getSerializable("orderModel");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_payment_successful;
    }

    @Override
    public void initView() {
        if (orderModel != null) {
            // Appending an empty string turns the value into text for setText.
            tvPayPrice.setText(orderModel.getTotalPrice() + "");
            tvOrderNumber.setText(orderModel.getOrderNo() + "");
            tvCreateTime.setText(TimeUtils.getData2String(orderModel.getCreateTime()));
            // The channel label is fixed text and is not read from the order.
            tvPayChannel.setText("支付宝");

        }
        //关闭以前的界面
        AppManager.getInstance().finishOthersActivity(MJPaymentSuccessfulActivity.class);
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvSeeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderModel != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", orderModel.getId());
                    bundle.putInt("roomId", orderModel.getRoomId());
                    // Calling finish() right after starting the details screen removes this screen
                    // from the back stack, so Back from the details does not return here.
                    goToActivity(MJOrderDetailsActivity.class, bundle);
                    finish();
                }
            }
        });
        tvGoApartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts EVENT_BACK_HOME with an empty payload on the default EventBus and closes
                // only this screen; any navigation is left to subscribers of that code.
                EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_BACK_HOME, ""));
                finish();
            }
        });
    }

    @Override
    protected boolean isNeedImmersive() {
        return true;
    }
}
