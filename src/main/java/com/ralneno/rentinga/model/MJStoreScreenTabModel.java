/*
 * Holds one filter tab: its title, an int id and a check flag that starts false; nothing here
 * keeps only one tab checked at once.
 */
package com.ralneno.rentinga.model;

/**
 * 门店筛选标签
 */
public class MJStoreScreenTabModel {

    private String tabTitle;
    private int id;
    private boolean check;

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
