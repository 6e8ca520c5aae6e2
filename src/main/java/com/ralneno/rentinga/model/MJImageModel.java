/*
 * Holds one image address, given to the constructor or set later; the no-arg form leaves it null.
 */
package com.ralneno.rentinga.model;

import java.io.Serializable;

/**
 * 大图浏览的图片
 */
public class MJImageModel implements Serializable {

    private String uri;

    public MJImageModel() {
    }

    public MJImageModel(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
