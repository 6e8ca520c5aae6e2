/*
 * Wraps the list of personal-info rows; the list is null until set.
 */
package com.ralneno.rentinga.model;

import java.util.List;

public class MJPersonalInfoModel {
    private List<MJInfoItemModel> list;

    public List<MJInfoItemModel> getList() {
        return list;
    }

    public void setList(List<MJInfoItemModel> list) {
        this.list = list;
    }

    /**
     * Prints {list=...} from each item's toString, or {list=null} when the list is unset.
     */
    @Override
    public String toString() {
        return "{" +
                "list=" + list +
                '}';
    }
}
