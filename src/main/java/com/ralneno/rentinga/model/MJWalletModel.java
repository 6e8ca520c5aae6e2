/*
 * Holds three wallet amounts as doubles: the total, the available part and the frozen part.
 */
package com.ralneno.rentinga.model;

/**
 * 钱包
 */
public class MJWalletModel {

    /**
     * Nothing here enforces money = availableMoney + frozenCapital; each is set on its own.
     */
    private double money;
    private double availableMoney;
    private double frozenCapital;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(double availableMoney) {
        this.availableMoney = availableMoney;
    }

    public double getFrozenCapital() {
        return frozenCapital;
    }

    public void setFrozenCapital(double frozenCapital) {
        this.frozenCapital = frozenCapital;
    }
}
