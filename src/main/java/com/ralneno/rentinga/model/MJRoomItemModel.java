/*
 * Mixes a room's list data, held in private fields with accessors, with four public fields tagged
 * @ViewHolder: viewType, layer, isSelected and position, which are read and written directly.
 * isSelected starts false and position starts at -1, which no list index takes, so -1 marks an
 * item whose place is not recorded yet. The private data mirror a subset of MJRoomDetailsModel's
 * fields under the same names and types.
 */
package com.ralneno.rentinga.model;

/**
 * 房间列表
 **/
public class MJRoomItemModel{
    /**
     * @ViewHolder
     */
    public int viewType;

    /**
     * @ViewHolder
     */
    public String layer;
    /**
     * @ViewHolder
     * 房间是否被选择
     */
    public boolean isSelected = false;


    /**
     * 房号（实际上是房间唯一识别号）
     */
    private String roomNum;
    /**
     * 公寓id
     */
    private int apartmentId;
    /**
     * 房间名称
     */
    private String roomName;
    /**
     * 价格
     */
    private double roomPrice;
    /**
     * 面积
     */
    private int roomSpace;
    /**
     * 朝向
     */
    private String roomFace;
    /**
     * 户型
     */
    private String roomLayout;
    /**
     * 可租状态
     */
    private boolean available;
    /**
     * 房间id
     */
    private int id;
    /**
     * 文件id
     */
    private String filesId;


    /**
     * @ViewHolder
     */
    public int position = -1;

    /**
     * roomNum is the room's unique key per its field comment, kept as a String so leading zeros
     * and letters survive.
     */
    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setApartmentId(int apartmentId) {
        this.apartmentId = apartmentId;
    }

    public int getApartmentId() {
        return apartmentId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * roomPrice is a double; compare with a tolerance rather than == after arithmetic.
     */
    public double getRoomPrice() {
        return roomPrice;
    }

    public void setRoomPrice(double roomPrice) {
        this.roomPrice = roomPrice;
    }

    public void setRoomSpace(int roomSpace) {
        this.roomSpace = roomSpace;
    }

    public int getRoomSpace() {
        return roomSpace;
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
     * Only a getAvailable accessor exists here, not isAvailable, so bean tools see the property as
     * available either way.
     */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean getAvailable() {
        return available;
    }

    /**
     * id is an int separate from roomNum, defaulting to 0 until set.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getFilesId() {
        return filesId;
    }

    public void setFilesId(String filesId) {
        this.filesId = filesId;
    }
}
