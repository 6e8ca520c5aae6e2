/*
 * Holds one payment plan: id, payMethod code, price, unit, a scale string and two flags, roll and
 * select.
 */
package com.ralneno.rentinga.model;

/**
 * 付款方案
 */
public class MJPayWayModel {

    private int id;
    private int payMethod;
    private int price;
    private int unit;
    /**
     * scale is text rather than a number, so it is not parsed or checked here.
     */
    private String scale;
    /**
     * roll and select are independent booleans that start false; setting one never changes the
     * other or any other plan.
     */
    private boolean roll;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public boolean isRoll() {
        return roll;
    }

    public void setRoll(boolean roll) {
        this.roll = roll;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
