/*
 * Collects a third-party identity (openId, avatar, nickname, sex), the belong code, and a phone
 * with a code to bind; it is Serializable and holds only String and int fields.
 */
package com.ralneno.rentinga.model;

import java.io.Serializable;

/**
 * 第三方登录绑定手机 (belong 1 支付宝, 2 微信)
 */
public class MJPartLoginMode implements Serializable {

    private String openId;
    private String avatarUrl;
    private String nickName;
    /**
     * sex defaults to 0 when never set.
     */
    private int sex;
    private int belong;
    private String phone;
    private String code;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * belong and code have setters only, so the shown code can write them but never read them
     * back.
     */
    public void setBelong(int belong) {
        this.belong = belong;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
