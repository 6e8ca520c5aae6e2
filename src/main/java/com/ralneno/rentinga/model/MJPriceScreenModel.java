/*
 * One filter tab: an integer id, 0 by default, and its display title, null until set.
 */
package com.ralneno.rentinga.model;

/**
 * 享租的tab筛选标签
 **/
public class MJPriceScreenModel {

    private int id;
    private String tabTittle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTabTittle() {
        return tabTittle;
    }

    public void setTabTittle(String tabTittle) {
        this.tabTittle = tabTittle;
    }

}
