/*
 * Holds one payment channel as an int icon, a name and a select flag that starts false; choosing
 * one channel does not clear the others here.
 */
package com.ralneno.rentinga.model;

/**
 * 支付渠道
 */
public class MJPaymentChannelsModel {

    private int icon;
    private String name;
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
