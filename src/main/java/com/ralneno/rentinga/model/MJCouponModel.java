package com.ralneno.rentinga.model;

/**
 * app优惠券
 **/
public class MJCouponModel {
}
