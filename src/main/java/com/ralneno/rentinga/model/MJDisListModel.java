/*
 * Wraps a district's child areas as a list of MJDisModel; the getter returns the stored field,
 * which is null until set.
 */
package com.ralneno.rentinga.model;

import java.util.List;

/**
 * 区和片区的model
 **/
public class MJDisListModel {
    private List<MJDisModel> children;

    public List<MJDisModel> getChildren() {
        return children;
    }

    public void setChildren(List<MJDisModel> children) {
        this.children = children;
    }
}
