/*
 * Holds a third-party login result: the user id and token, profile fields, the identity state and
 * step, and the openId. Its fields match those of MJUserDataModel, plus openId and without
 * userInfo or studentState.
 */
package com.ralneno.rentinga.model;

/**
 * 第三方登录结果 (userId <= 0 未注册)
 */
public class MJTripartiteLoginInfoModel {

    private int userId;
    private String token;
    private boolean idState;
    private String phone;
    private String nickName;
    /**
     * sex defaults to 0 until set.
     */
    private int sex;
    private String avatarUrl;
    /**
     * idStep is a plain int, 0 by default, and is not checked against idState.
     */
    private int idStep;
    private String username;
    private String openId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The boolean accessor is named getIdState, not isIdState as in MJUserDataModel, so code
     * written for one class does not compile against the other unchanged.
     */
    public boolean getIdState() {
        return idState;
    }

    public void setIdState(boolean idState) {
        this.idState = idState;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getIdStep() {
        return idStep;
    }

    public void setIdStep(int idStep) {
        this.idStep = idStep;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
