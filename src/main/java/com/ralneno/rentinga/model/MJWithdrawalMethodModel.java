/*
 * Pairs an icon and a name fixed by the constructor with a select flag, the only mutable field,
 * which starts false.
 */
package com.ralneno.rentinga.model;

/**
 * 提现方式
 */
public class MJWithdrawalMethodModel {

    private int icon;
    private String name;
    private boolean select;

    /**
     * There is no no-arg constructor, so every instance needs both values up front.
     */
    public MJWithdrawalMethodModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
