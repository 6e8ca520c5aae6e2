/*
 * Collects the five text fields of a cooperation application; there are only setters, so the shown
 * code can fill an instance but never read it back.
 */
package com.ralneno.rentinga.model;

/**
 * 企业合作申请
 */
public class MJEnterpriseCooperationModel {

    private String city;
    private String companyName;
    /**
     * Capacity is kept as free text, so no numeric range is checked.
     */
    private String companyCapacity;
    private String contactName;
    private String contactPhone;

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyCapacity(String companyCapacity) {
        this.companyCapacity = companyCapacity;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}
