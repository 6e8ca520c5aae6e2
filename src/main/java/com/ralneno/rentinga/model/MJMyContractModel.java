/*
 * Holds one contract row: the id, the apartment name, start and end dates as long values, an int
 * unit price, and the state both as an int code and as text.
 */
package com.ralneno.rentinga.model;

/**
 * 我的合同条目
 */
public class MJMyContractModel {

    private int id;
    private String apartmentName;
    /**
     * Nothing here checks that startDate comes before endDate; both are 0 until set.
     */
    private long startDate;
    private long endDate;
    private int unitPrice;
    /**
     * contractStateName and contractState are set separately, so nothing keeps the text in step
     * with the code.
     */
    private String contractStateName;
    private int contractState;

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

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getContractStateName() {
        return contractStateName;
    }

    public void setContractStateName(String contractStateName) {
        this.contractStateName = contractStateName;
    }

    public int getContractState() {
        return contractState;
    }

    public void setContractState(int contractState) {
        this.contractState = contractState;
    }
}
