/*
 * Holds one page of apartment entries. The paging fields come from MJPageBase, and the list stays
 * null until it is set.
 */
package com.ralneno.rentinga.model;

import java.util.List;

/**
 * 公寓列表数据（各网站）
 **/
public class MJApartmentListModel extends MJPageBase{

    /**
     * 公寓列表
     */
    private List<MJApartmentModel> list;

    public List<MJApartmentModel> getList() {
        return list;
    }

    public void setList(List<MJApartmentModel> list) {
        this.list = list;
    }

}
