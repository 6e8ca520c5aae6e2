/*
 * Pairs a menu name with an icon stored as an int rather than an image address; the icon is 0
 * until set.
 */
package com.ralneno.rentinga.model;

/**
 * 首页菜单
 */
public class MJHomeMenuModel {

    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
