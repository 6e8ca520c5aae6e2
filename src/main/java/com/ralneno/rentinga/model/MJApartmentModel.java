/*
 * Serializable bean of one apartment in a list. Name, brand, alias, address, logo, marks and
 * images are Strings, prices and distance are ints, and coordinates are doubles. Being
 * Serializable, a whole instance can go into an Intent or Bundle extra.
 */
package com.ralneno.rentinga.model;

import java.io.Serializable;

/**
 * 公寓 (列表条目)
 */
public class MJApartmentModel implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the shape of the class; adding,
     * removing or retyping members makes copies serialized earlier unreadable.
     */
    private int id;
    private String apartmentName;
    private String brand;
    private String alias;
    private String address;
    private String logoUrl;
    /**
     * marks and imgs are each one String, not a list.
     */
    private String marks;
    private String imgs;
    /**
     * Prices are whole ints and stay 0 until they are set.
     */
    private int price;
    private int priceLower;
    private int priceHigher;
    /**
     * An int whose unit is not fixed here.
     */
    private int distance;
    /**
     * Coordinates stay 0.0 until they are set.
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

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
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
