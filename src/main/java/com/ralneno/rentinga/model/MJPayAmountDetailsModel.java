/*
 * Carries the money breakdown shown for a room: rent, term, total, monthly rent, name, property
 * fee, deposit and discount. Every amount is an int, so values hold whole units only. No field is
 * derived from another here, and nothing checks that the total matches the monthly rent times the
 * term.
 */
package com.ralneno.rentinga.model;

/**
 * 房源钱数详情
 **/
public class MJPayAmountDetailsModel {

    /**
     * 房间租金
     */
    private int totalPrice;
    /**
     * 房间租期
     */
    private int unit;
    /**
     * 总钱数
     */
    private int totalUnit;
    /**
     * 单月租金
     */
    private int unitPrice;
    /**
     * 房间名称
     */
    private String scale;
    /**
     * 物业费
     */
    private int propertyFee;
    /**
     * 押金
     */
    private int deposit;
    /**
     * 折扣
     */
    private int couponFee;

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getUnit() {
        return unit;
    }

    public void setTotalUnit(int totalUnit) {
        this.totalUnit = totalUnit;
    }

    public int getTotalUnit() {
        return totalUnit;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    /**
     * scale holds the room name as a plain string and may stay null.
     */
    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getScale() {
        return scale;
    }

    public void setPropertyFee(int propertyFee) {
        this.propertyFee = propertyFee;
    }

    public int getPropertyFee() {
        return propertyFee;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public int getDeposit() {
        return deposit;
    }

    /**
     * Stored as given, with no sign or range check, so a negative value is kept unchanged.
     */
    public void setCouponFee(int couponFee) {
        this.couponFee = couponFee;
    }

    public int getCouponFee() {
        return couponFee;
    }
}
