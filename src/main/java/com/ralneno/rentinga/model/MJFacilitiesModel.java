/*
 * Pairs a name with an image address for one facility; both start null and the setters store any
 * value unchecked.
 */
package com.ralneno.rentinga.model;

/**
 * 配套设施
 */
public class MJFacilitiesModel {

    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
