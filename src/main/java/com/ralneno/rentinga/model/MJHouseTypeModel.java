/*
 * Pairs a layout name with a selected flag that starts false; nothing here keeps only one entry
 * selected at once.
 */
package com.ralneno.rentinga.model;

/**
 * 户型筛选条目
 */
public class MJHouseTypeModel {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
