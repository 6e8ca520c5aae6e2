/*
 * Serializable bean for one apartment's detail page. It holds the fields of MJApartmentModel
 * without price, imgs and distance, and adds description, filesId, phoneNum and roomCategory.
 * Being Serializable, an instance can travel whole in an Intent or Bundle extra.
 */
package com.ralneno.rentinga.model;

import java.io.Serializable;

/**
 * 公寓详情
 */
public class MJApartmentStoreDetailsModel implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the shape of the class; adding,
     * removing or retyping members makes copies serialized earlier unreadable.
     */
    private int id;
    private String apartmentName;
    private String brand;
    private String alias;
    private String address;
    private String description;
    /**
     * One String, not a list.
     */
    private String filesId;
    private String logoUrl;
    private String marks;
    /**
     * A String keeps leading zeros and plus signs that a number type would drop.
     */
    private String phoneNum;
    /**
     * The range bounds are set separately; nothing here checks that the lower bound is at most the
     * higher one.
     */
    private int priceLower;
    private int priceHigher;
    /**
     * An int code, 0 until it is set.
     */
    private int roomCategory;
    /**
     * Coordinates are doubles and stay 0.0 until they are set.
     */
    private double latitude;
    private double lontitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFilesId() {
        return filesId;
    }

    public void setFilesId(String filesId) {
        this.filesId = filesId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getPriceLower() {
        return priceLower;
    }

    public void setPriceLower(int priceLower) {
        this.priceLower = priceLower;
    }

    public int getPriceHigher() {
        return priceHigher;
    }

    public void setPriceHigher(int priceHigher) {
        this.priceHigher = priceHigher;
    }

    public int getRoomCategory() {
        return roomCategory;
    }

    public void setRoomCategory(int roomCategory) {
        this.roomCategory = roomCategory;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLontitude() {
        return lontitude;
    }

    public void setLontitude(double lontitude) {
        this.lontitude = lontitude;
    }
}
