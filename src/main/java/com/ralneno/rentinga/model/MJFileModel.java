/*
 * Holds one configured image with its int id, file address and int type, plus a page-type and page
 * pair and a redirect address; setters store values without checks.
 */
package com.ralneno.rentinga.model;

/**
 * 后台配置的图片 (广告位)
 */
public class MJFileModel {

    private int id;
    private String fileUrl;
    /**
     * type and pageUriType are plain ints whose codes are not interpreted here; they are 0 until
     * set.
     */
    private int type;
    private int pageUriType;
    /**
     * pageUri is an int despite its name, so it holds a number, not address text.
     */
    private int pageUri;
    private String redirectUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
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
