/*
 * Collects a call record: the user id and phone, the room and apartment ids, and the apartment
 * phone.
 */
package com.ralneno.rentinga.model;

/**
 * 拨打电话记录
 */
public class MJRecordPhoneModel {

    private int userId;
    private String userPhone;
    private int roomId;
    private int apartmentId;
    private String apartmentPhone;

    /**
     * Only setters exist, so the shown code fills these fields but never reads them.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setApartmentId(int apartmentId) {
        this.apartmentId = apartmentId;
    }

    public void setApartmentPhone(String apartmentPhone) {
        this.apartmentPhone = apartmentPhone;
    }
}
