/*
 * Wraps one search term as a single name string, null until set.
 */
package com.ralneno.rentinga.model;

/**
 * 热门搜索词
 */
public class MJHotSearchModel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
