/*
 * Wraps a list of payment plans; the list is stored as given, not copied, and is null until set.
 */
package com.ralneno.rentinga.model;

import java.util.List;

/**
 * 房间付款方案
 */
public class MJRoomPayProgrammeModel {

    private List<MJPayWayModel> payWay;

    public List<MJPayWayModel> getPayWay() {
        return payWay;
    }

    public void setPayWay(List<MJPayWayModel> payWay) {
        this.payWay = payWay;
    }
}
