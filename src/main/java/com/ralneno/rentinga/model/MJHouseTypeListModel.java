/*
 * Pairs a group title, such as a room-count label, with the floor plans listed under it.
 */
package com.ralneno.rentinga.model;

import java.util.List;

/**
 * 户型列表model
 **/

public class MJHouseTypeListModel {
    /**
     * title : 1居
     * list
     */
    private String title;
    private List<MJHouseTypeModel> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MJHouseTypeModel> getList() {
        return list;
    }

    public void setList(List<MJHouseTypeModel> list) {
        this.list = list;
    }

    /**
     * Builds text such as {title='1居', list=[...]} from each element's own toString; a null title
     * or list prints as null.
     */
    @Override
    public String toString() {
        return "{" +
                "title='" + title + '\'' +
                ", list=" + list +
                '}';
    }
}
