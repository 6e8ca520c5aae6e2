/*
 * Carries three recognised values as text: the number, the name and the sex.
 */
package com.ralneno.rentinga.model;

/**
 * 身份证识别结果
 */
public class MJIDCardInfoModel {

    private String identification;
    private String name;
    /**
     * realSex is a String, unlike the int sex in MJUserDataModel, so callers must convert between
     * the two forms.
     */
    private String realSex;

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealSex() {
        return realSex;
    }

    public void setRealSex(String realSex) {
        this.realSex = realSex;
    }
}
