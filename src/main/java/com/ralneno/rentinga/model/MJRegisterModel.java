/*
 * Holds the registered phone number as text, null until set.
 */
package com.ralneno.rentinga.model;

/**
 * 注册结果
 */
public class MJRegisterModel {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
