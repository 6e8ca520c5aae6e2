/*
 * Filter and paging criteria for an apartment search: brand, city, region, style, name, price
 * bounds, distance, location, day-pay support, type and page settings. Every field starts with a
 * non-null default, empty strings, zeros or false, so an unset criterion reads as empty, never
 * null. Accessors read or write one field directly and do no cross-field checks.
 */
package com.ralneno.rentinga.model;

public class MJScreenApartmentModel {

    /**
     * Empty-string defaults mean getters return "" for unset text, so callers can test isEmpty()
     * without a null check.
     */
    private String brand = "";
    private String city = "";
    private String apartmentName = "";
    private int apartmentId = 0;
    /**
     * No check keeps lowerPrice at or below higherPrice; for example lower 3000 and higher 2000
     * are both stored as given.
     */
    private int higherPrice = 0;
    private int companyId = 0;
    /**
     * False by default, so unless set the criteria do not ask for day-pay support.
     */
    private boolean dayPaySupport = false;
    /**
     * The 0.0 default is itself a valid coordinate, so a position of 0.0, 0.0 cannot be told apart
     * from an unset one by value alone.
     */
    private double latitude = 0.0;
    private double lontitude = 0.0;
    private int lowerPrice = 0;
    /**
     * meter is an int, 0 until set; no unit conversion happens here.
     */
    private int meter = 0;
    private String name = "";
    /**
     * pageCapacity and pageNum both start at 0; the class does not decide whether page numbers
     * count from 0 or 1.
     */
    private int pageCapacity = 0;
    private int pageNum = 0;
    private String region = "";
    private String style = "";
    /**
     * type is an int code, 0 by default.
     */
    private int type = 0;

    public boolean isDayPaySupport() {
        return dayPaySupport;
    }

    public void setDayPaySupport(boolean dayPaySupport) {
        this.dayPaySupport = dayPaySupport;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setHigherPrice(int higherPrice) {
        this.higherPrice = higherPrice;
    }

    public int getHigherPrice() {
        return higherPrice;
    }

    /**
     * Returns the stored latitude, 0.0 if it was never set.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Returns the stored lontitude, 0.0 if it was never set.
     */
    public double getLontitude() {
        return lontitude;
    }

    public void setLowerPrice(int lowerPrice) {
        this.lowerPrice = lowerPrice;
    }

    public int getLowerPrice() {
        return lowerPrice;
    }

    public void setMeter(int meter) {
        this.meter = meter;
    }

    public int getMeter() {
        return meter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
    }

    public int getPageCapacity() {
        return pageCapacity;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getStyle() {
        return style;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Stores the value with no range check, so values outside -90 to 90 are kept as given.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Stores the value with no range check against -180 to 180.
     */
    public void setLontitude(double lontitude) {
        this.lontitude = lontitude;
    }

    /**
     * apartmentId and companyId default to 0 and are stored as given.
     */
    public int getApartmentId() {
        return apartmentId;
    }

    public void setApartmentId(int apartmentId) {
        this.apartmentId = apartmentId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
}
