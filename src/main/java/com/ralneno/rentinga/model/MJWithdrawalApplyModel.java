/*
 * Holds one withdrawal application: type, full name, account, amount, user id, state and a long
 * refund date; it is Serializable with only primitive and String fields.
 */
package com.ralneno.rentinga.model;

import java.io.Serializable;

/**
 * 提现申请 (type 1 支付宝, 2 微信, 3 银行卡; state 1 审核中, 2 通过, 3 失败)
 */
public class MJWithdrawalApplyModel implements Serializable {

    private int type;
    private String fullName;
    private String account;
    /**
     * money is a double with no range check; zero or negative amounts are stored as given.
     */
    private double money;
    private int userId;
    private int state;
    private long refundDate;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * fullName, account and userId have setters only, so the shown code can write them but not
     * read them.
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(long refundDate) {
        this.refundDate = refundDate;
    }
}
