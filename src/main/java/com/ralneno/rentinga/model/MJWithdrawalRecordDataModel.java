/*
 * Holds one withdrawal record: int type and state codes, a long creation time and a double amount.
 */
package com.ralneno.rentinga.model;

/**
 * 提现记录
 */
public class MJWithdrawalRecordDataModel {

    private int type;
    private long createTime;
    /**
     * state and type are plain ints; codes outside those listed in MJWithdrawalApplyModel's
     * comment are stored without complaint.
     */
    private int state;
    private double money;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
