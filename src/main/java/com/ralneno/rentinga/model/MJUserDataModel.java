/*
 * Holds the logged-in user: id and token, account and profile fields, identity and student flags,
 * the identity step, and a nested MJUserInfoModel with fuller details.
 */
package com.ralneno.rentinga.model;

/**
 * 登录用户 (sex 1 男, 2 女)
 */
public class MJUserDataModel {

    private int userId;
    /**
     * Fields such as phone and nickName also exist in userInfo; setting one copy never updates the
     * other.
     */
    private String token;
    private String username;
    private String nickName;
    private String phone;
    /**
     * Until set, sex is 0, which is neither of the values named in the class comment.
     */
    private int sex;
    private String avatarUrl;
    /**
     * idState, idStep and studentState start as false, 0 and false, and each is set independently.
     */
    private boolean idState;
    private int idStep;
    private boolean studentState;
    /**
     * userInfo is stored by reference, not copied, and stays null until set, so callers must check
     * it before reading its fields.
     */
    private MJUserInfoModel userInfo;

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public boolean isIdState() {
        return idState;
    }

    public void setIdState(boolean idState) {
        this.idState = idState;
    }

    public int getIdStep() {
        return idStep;
    }

    public void setIdStep(int idStep) {
        this.idStep = idStep;
    }

    public boolean isStudentState() {
        return studentState;
    }

    public void setStudentState(boolean studentState) {
        this.studentState = studentState;
    }

    public MJUserInfoModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(MJUserInfoModel userInfo) {
        this.userInfo = userInfo;
    }
}
