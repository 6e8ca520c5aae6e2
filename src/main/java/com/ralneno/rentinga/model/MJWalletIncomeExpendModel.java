/*
 * Holds one wallet entry: a category name, a long creation time, an int type and a double amount.
 */
package com.ralneno.rentinga.model;

/**
 * 钱包收支明细 (type 1 收入)
 */
public class MJWalletIncomeExpendModel {

    private String categoryName;
    private long createTime;
    private int type;
    /**
     * money is a double, so sums of entries can pick up rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double money;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
