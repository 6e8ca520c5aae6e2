/*
 * Plain bean of one carousel entry: fileUrl, plus type, pageUriType, pageUri and redirectUrl,
 * which say where a tap leads. The int fields default to 0, which matches none of the listed type
 * or pageUriType values.
 */
package com.ralneno.rentinga.model;

/**
 * 广告轮播条目 (type 2 跳转页面, 3 打开 redirectUrl; pageUriType 1 公寓, 2 房间, 3 优惠券)
 */
public class MJAdModel {

    private String fileUrl;
    private int id;
    private int type;
    private int pageUriType;
    /**
     * An int, not a URI string; it is read together with pageUriType.
     */
    private int pageUri;
    private String redirectUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPageUriType() {
        return pageUriType;
    }

    public void setPageUriType(int pageUriType) {
        this.pageUriType = pageUriType;
    }

    public int getPageUri() {
        return pageUri;
    }

    public void setPageUri(int pageUri) {
        this.pageUri = pageUri;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
