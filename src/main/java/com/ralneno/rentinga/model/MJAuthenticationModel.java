/*
 * Request bean for one verification step. Most fields have only setters, so callers fill it in and
 * hand it on; only userName and userIdentification can be read back. Fields left unset stay null,
 * and userId and type stay 0.
 */
package com.ralneno.rentinga.model;

/**
 * 认证请求 (type 1 姓名+身份证, 2 证件照, 3 人脸, 4 学生)
 */
public class MJAuthenticationModel {

    private int userId;
    private int type;
    private String userName;
    private String userIdentification;
    /**
     * realSex is a String, not a code.
     */
    private String realSex;
    /**
     * The three image fields are Strings; nothing here says whether they hold paths, URLs or ids.
     */
    private String userFrontImg;
    private String userBackImg;
    private String userFaceImg;
    private String school;
    private String studentGrade;
    /**
     * A String, unlike the long dates in other models.
     */
    private String graduateDate;
    private String xueXinWebCode;
    /**
     * One String, not a list.
     */
    private String aboardImgs;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIdentification() {
        return userIdentification;
    }

    public void setUserIdentification(String userIdentification) {
        this.userIdentification = userIdentification;
    }

    public void setRealSex(String realSex) {
        this.realSex = realSex;
    }

    public void setUserFrontImg(String userFrontImg) {
        this.userFrontImg = userFrontImg;
    }

    public void setUserBackImg(String userBackImg) {
        this.userBackImg = userBackImg;
    }

    public void setUserFaceImg(String userFaceImg) {
        this.userFaceImg = userFaceImg;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setStudentGrade(String studentGrade) {
        this.studentGrade = studentGrade;
    }

    public void setGraduateDate(String graduateDate) {
        this.graduateDate = graduateDate;
    }

    public void setXueXinWebCode(String xueXinWebCode) {
        this.xueXinWebCode = xueXinWebCode;
    }

    public void setAboardImgs(String aboardImgs) {
        this.aboardImgs = aboardImgs;
    }
}
