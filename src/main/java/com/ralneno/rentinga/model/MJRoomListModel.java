/*
 * Groups rooms under one layer label; the list is stored as given, not copied, and is null until
 * set, while the public isSelected flag starts false.
 */
package com.ralneno.rentinga.model;

import java.util.List;

/**
 * 楼层房间 (也作房间收藏分页)
 */
public class MJRoomListModel {

    private String layer;
    private List<MJRoomDetailsModel> list;

    /**
     * @ViewHolder 楼层是否被选择
     */
    public boolean isSelected;

    public String getLayer() {
        return layer;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public List<MJRoomDetailsModel> getList() {
        return list;
    }

    public void setList(List<MJRoomDetailsModel> list) {
        this.list = list;
    }
}
