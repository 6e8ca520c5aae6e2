/*
 * Holds one order: ids and order number, room and apartment details, category and state codes with
 * a description, the payment method, five time fields, and the price amounts. It implements
 * Serializable, and every field is a primitive or a String, so Java serialization can write the
 * whole order. Setters store values unchecked, and nothing here derives one field from another.
 */
package com.ralneno.rentinga.model;

import java.io.Serializable;

/**
 * 订单 (orderCategory 1 定金, 7 签约; 时间单位为秒)
 */
public class MJOrderModel implements Serializable {

    /**
     * id is the numeric key, while orderNo is a separate text number; nothing here ties the two
     * together.
     */
    private int id;
    private String orderNo;
    private int apartmentId;
    private String apartmentName;
    private int roomId;
    /**
     * roomNum is text, so values with leading zeros or letters keep their form, unlike the int
     * roomId.
     */
    private String roomNum;
    private String roomStyle;
    private int roomPrice;
    private String address;
    private String imgUrl;
    /**
     * orderCategory is an int code; values other than those named in the class comment are stored
     * without complaint.
     */
    private int orderCategory;
    /**
     * orderState and orderStateDescription are set independently; the code never updates one from
     * the other.
     */
    private int orderState;
    private String orderStateDescription;
    /**
     * The time fields are long; converting seconds to milliseconds must multiply as long, since
     * for example 1,600,000,000 × 1000 = 1.6 × 10^12 exceeds the int range.
     */
    private long outOfTime;
    private int payMethod;
    /**
     * paydate keeps its lowercase d in both the field and the accessors.
     */
    private long paydate;
    private long createTime;
    private long updateTime;
    private long startDate;
    private long endDate;
    /**
     * Amounts are int, so they carry no fractional part and cap at 2,147,483,647; no total is
     * computed from unitprice or propertyFee here.
     */
    private int totalPrice;
    /**
     * The field and its accessors keep the lowercase p in unitprice, unlike unitPrice in
     * MJMyContractModel.
     */
    private int unitprice;
    private int propertyFee;
    private int userId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getApartmentId() {
        return apartmentId;
    }

    public void setApartmentId(int apartmentId) {
        this.apartmentId = apartmentId;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getRoomStyle() {
        return roomStyle;
    }

    public void setRoomStyle(String roomStyle) {
        this.roomStyle = roomStyle;
    }

    public int getRoomPrice() {
        return roomPrice;
    }

    public void setRoomPrice(int roomPrice) {
        this.roomPrice = roomPrice;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getOrderCategory() {
        return orderCategory;
    }

    public void setOrderCategory(int orderCategory) {
        this.orderCategory = orderCategory;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateDescription() {
        return orderStateDescription;
    }

    public void setOrderStateDescription(String orderStateDescription) {
        this.orderStateDescription = orderStateDescription;
    }

    public long getOutOfTime() {
        return outOfTime;
    }

    public void setOutOfTime(long outOfTime) {
        this.outOfTime = outOfTime;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public long getPaydate() {
        return paydate;
    }

    public void setPaydate(long paydate) {
        this.paydate = paydate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getUnitprice() {
        return unitprice;
    }

    public void setUnitprice(int unitprice) {
        this.unitprice = unitprice;
    }

    public int getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee(int propertyFee) {
        this.propertyFee = propertyFee;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
