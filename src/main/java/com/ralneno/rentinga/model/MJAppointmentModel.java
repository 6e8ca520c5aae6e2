/*
 * Plain bean of one viewing appointment; it holds the apartment's id, name, brand, address and
 * logo as flat fields instead of a nested apartment model.
 */
package com.ralneno.rentinga.model;

/**
 * 预约看房记录
 */
public class MJAppointmentModel {

    /**
     * An int, like the id in MJApartmentModel.
     */
    private int apartmentId;
    private String apartmentName;
    private String apartmentBrand;
    private String apartmentAddress;
    /**
     * The logo is a String, as logoUrl is in the apartment models.
     */
    private String apartmentLogo;
    /**
     * A bare long whose unit and time zone are not fixed here.
     */
    private long dateTime;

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

    public String getApartmentBrand() {
        return apartmentBrand;
    }

    public void setApartmentBrand(String apartmentBrand) {
        this.apartmentBrand = apartmentBrand;
    }

    public String getApartmentAddress() {
        return apartmentAddress;
    }

    public void setApartmentAddress(String apartmentAddress) {
        this.apartmentAddress = apartmentAddress;
    }

    public String getApartmentLogo() {
        return apartmentLogo;
    }

    public void setApartmentLogo(String apartmentLogo) {
        this.apartmentLogo = apartmentLogo;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }
}
