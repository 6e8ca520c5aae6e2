/*
 * Holds six payment call parameters, all as strings, including the timestamp.
 */
package com.ralneno.rentinga.model;

/**
 * 微信支付参数
 */
public class MJWXPayModel {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * timeStamp is text, so it is not converted or range-checked here and keeps whatever form it
     * was set in.
     */
    private String timeStamp;
    /**
     * paysign is stored as given; nothing here recomputes it or checks it against the other five
     * fields.
     */
    private String paysign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPaysign() {
        return paysign;
    }

    public void setPaysign(String paysign) {
        this.paysign = paysign;
    }
}
