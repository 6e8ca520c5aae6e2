/*
 * Holds one page of orders beside the inherited MJPageBase paging fields; the list is null until
 * set.
 */
package com.ralneno.rentinga.model;

import java.util.List;

public class MJOrderListModel extends MJPageBase {
    private List<MJOrderModel> list;

    public List<MJOrderModel> getList() {
        return list;
    }

    public void setList(List<MJOrderModel> list) {
        this.list = list;
    }

}
