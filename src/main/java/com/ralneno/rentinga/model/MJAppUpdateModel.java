/*
 * Plain bean of one update check: updateOrNot, a type code and a url, which default to false, 0
 * and null, so an unset type is not the forced case.
 */
package com.ralneno.rentinga.model;

/**
 * 版本更新信息 (type 1 强制更新)
 */
public class MJAppUpdateModel {

    private boolean updateOrNot;
    private int type;
    private String url;

    public boolean getUpdateOrNot() {
        return updateOrNot;
    }

    public void setUpdateOrNot(boolean updateOrNot) {
        this.updateOrNot = updateOrNot;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
