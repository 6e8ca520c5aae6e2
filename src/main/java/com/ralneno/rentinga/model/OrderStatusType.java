package com.ralneno.rentinga.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 订单状态 0:支付失败  1:支付成功 等待审核签约  2：等待支付 10:支付成功 审核成功  20:支付成功 审核失败 100:已完成
 **/

public class OrderStatusType {


    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderStatusTypes {
    }

    /**
     * Values are spaced apart, not sequential. Compare against these constants rather than relying
     * on order.
     */
    public static final int INCOMPLETE = 0;//支付失败
    public static final int CONFIRMED = 1;//支付成功 等待审核
    public static final int UNPAID = 2;//审核成功 待支付
    public static final int PAID = 10;//支付成功 审核成功
    public static final int INVALID = 20;//支付成功 审核失败
    public static final int COMPLETE = 100;//已完成

}
