package com.ralneno.rentinga.presenter;

import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.ui.activity.MJCouponActivity;

/**
 * 优惠券Presenter
 */
public class MJCouponPresenter extends BasePresenter<MJCouponActivity> {

}
