/*
 * Carries the full record of one room: ids tying it to an apartment, text attributes such as
 * block, layer, layout, orientation and windows, integer area and ordering values, and money
 * amounts held as doubles. It implements Serializable, so the whole object, including every String
 * field, can be written as one unit. Each accessor reads or writes one field directly, with no
 * checks or conversions. Availability is exposed through both isAvailable and getAvailable, which
 * return the same field.
 */
package com.ralneno.rentinga.model;

import java.io.Serializable;

/**
 * 房源详情的model
 **/
public class MJRoomDetailsModel implements Serializable {

    /**
     * 房屋id
     */
    private int id;
    /**
     * 房屋createTime
     */
    private long createTime;
    /**
     * 房屋updateTime
     */
    private long updateTime;
    /**
     * 房屋apartmentId
     */
    private int apartmentId;
    /**
     * 房屋apartmentName
     */
    private String apartmentName;
    /**
     * 房屋roomNum
     */
    private String roomNum;
    /**
     * 房屋roomName
     */
    private String roomName;
    /**
     * 房屋roomBlock
     */
    private String roomBlock;
    /**
     * 房屋roomLayer
     */
    private String roomLayer;
    /**
     * 房屋roomPrice
     */
    private double roomPrice;
    /**
     * 可租状态
     */
    private boolean available;
    /**
     * 房间描述
     */
    private String roomDescription;
    /**
     * 房屋roomSpace
     */
    private int roomSpace;
    /**
     * 房屋roomCategory
     */
    private String roomCategory;
    /**
     * 房屋roomMarks
     */
    private String roomMarks;
    /**
     * 房屋roomStyle
     */
    private String roomStyle;
    /**
     * 房屋roomFace
     */
    private String roomFace;
    /**
     * 房屋roomLayout
     */
    private String roomLayout;
    /**
     * 房屋filesId
     */
    private String filesId;
    /**
     * 房屋logoUrl
     */
    private String logoUrl;
    /**
     * 房屋logoId
     */
    private String logoId;
    /**
     * 房屋ranking
     */
    private int ranking;
    /**
     * 房屋weight
     */
    private int weight;

    /**
     * 是否可以日付
     */
    private boolean dayPaySupport;

    /**
     * 默认是日付时的房价
     */
    private double dayPrice;


    /**
     * 房屋securityDeposit
     */

    private double securityDeposit;

    /**
     * 窗户
     */

    private String roomWindows;

    /**
     * Returns the apartment name as stored; null until set.
     */
    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    /**
     * Like roomPrice and dayPrice, the deposit is a double, so fractional amounts survive but sums
     * may carry binary rounding, for example 0.1 + 0.2 giving 0.30000000000000004.
     */
    public double getSecurityDeposit() {
        return securityDeposit;
    }

    public void setSecurityDeposit(double securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    /**
     * createTime is a long whose unit and epoch are not fixed here; it stays 0 when never set.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * id defaults to 0, so this field alone cannot tell an unassigned record from one whose id
     * really is 0.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * apartmentId is the int key linking this room to its apartment, matching the apartmentId kept
     * by MJRoomItemModel.
     */
    public void setApartmentId(int apartmentId) {
        this.apartmentId = apartmentId;
    }

    public int getApartmentId() {
        return apartmentId;
    }

    /**
     * roomNum is a String, so leading zeros and letters are kept as given.
     */
    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomBlock(String roomBlock) {
        this.roomBlock = roomBlock;
    }

    public String getRoomBlock() {
        return roomBlock;
    }

    public void setRoomLayer(String roomLayer) {
        this.roomLayer = roomLayer;
    }

    public String getRoomLayer() {
        return roomLayer;
    }

    /**
     * roomPrice is a double; compare prices with a tolerance, not ==, when they come from
     * arithmetic.
     */
    public double getRoomPrice() {
        return roomPrice;
    }

    public void setRoomPrice(double roomPrice) {
        this.roomPrice = roomPrice;
    }

    /**
     * Reads the same field as getAvailable, so either accessor naming convention finds the flag.
     */
    public boolean isAvailable() {
        return available;
    }

    public void setRoomDescription(String roomDescription) {
        this.roomDescription = roomDescription;
    }

    public String getRoomDescription() {
        return roomDescription;
    }

    /**
     * roomSpace is an int, so fractional areas cannot be stored.
     */
    public void setRoomSpace(int roomSpace) {
        this.roomSpace = roomSpace;
    }

    public int getRoomSpace() {
        return roomSpace;
    }

    public void setRoomCategory(String roomCategory) {
        this.roomCategory = roomCategory;
    }

    public String getRoomCategory() {
        return roomCategory;
    }

    public void setRoomMarks(String roomMarks) {
        this.roomMarks = roomMarks;
    }

    public String getRoomMarks() {
        return roomMarks;
    }

    public void setRoomStyle(String roomStyle) {
        this.roomStyle = roomStyle;
    }

    public String getRoomStyle() {
        return roomStyle;
    }

    public void setRoomFace(String roomFace) {
        this.roomFace = roomFace;
    }

    public String getRoomFace() {
        return roomFace;
    }

    public void setRoomLayout(String roomLayout) {
        this.roomLayout = roomLayout;
    }

    public String getRoomLayout() {
        return roomLayout;
    }

    /**
     * Sets the single flag read by both isAvailable and getAvailable.
     */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean getAvailable() {
        return available;
    }

    public void setFilesId(String filesId) {
        this.filesId = filesId;
    }

    public String getFilesId() {
        return filesId;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoId(String logoId) {
        this.logoId = logoId;
    }

    public String getLogoId() {
        return logoId;
    }

    /**
     * ranking and weight are plain ints with no range check; no ordering is applied in this class.
     */
    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getRanking() {
        return ranking;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * False by default, so a record that never sets it reports day pay as unsupported.
     */
    public boolean isDayPaySupport() {
        return dayPaySupport;
    }

    public void setDayPaySupport(boolean dayPaySupport) {
        this.dayPaySupport = dayPaySupport;
    }

    /**
     * dayPrice is stored apart from dayPaySupport: setting one never changes the other, so a price
     * may be present while day pay is off.
     */
    public double getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(double dayPrice) {
        this.dayPrice = dayPrice;
    }

    /**
     * roomWindows is free text and null until set.
     */
    public String getRoomWindows() {
        return roomWindows;
    }

    public void setRoomWindows(String roomWindows) {
        this.roomWindows = roomWindows;
    }
}
