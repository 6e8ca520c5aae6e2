/*
 * Holds one page of appointment entries on top of the paging fields from MJPageBase; the list is
 * null until set.
 */
package com.ralneno.rentinga.model;

import java.util.List;

public class MJAppointmentListModel extends MJPageBase {

    private List<MJAppointmentModel> list;

    public List<MJAppointmentModel> getList() {
        return list;
    }

    public void setList(List<MJAppointmentModel> list) {
        this.list = list;
    }

}
