/*
 * Describes one selectable option: an image link, a label, an integer price, a count and a
 * selected flag. Serializable lets the whole object be written in one step.
 */
package com.ralneno.rentinga.model;

import java.io.Serializable;

/**
 * 是否续租 model
 **/

public class MJOnRentRoomTypeModel implements Serializable {

    private String url;//图片
    private String selectName;//选中模式
    private int price;
    private int nums;
    /**
     * Defaults to false. The accessors are named isSelect and setSelect, so bean conventions see a
     * property called select.
     */
    private boolean isSelect;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    public String getSelectName() {
        return selectName;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getNums() {
        return nums;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Writes the same flag that isSelect reads, with no other state touched.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

}
