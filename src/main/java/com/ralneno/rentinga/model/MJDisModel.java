/*
 * Top node of a three-level area tree; children holds MJDisOneSubModel nodes, and each level has
 * its own select flag.
 */
package com.ralneno.rentinga.model;

import java.util.List;

/**
 * 区域 (一级)
 */
public class MJDisModel {

    private String name;
    private boolean select;
    /**
     * Null until it is set, so check for null before walking it.
     */
    private List<MJDisOneSubModel> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<MJDisOneSubModel> getChildren() {
        return children;
    }

    public void setChildren(List<MJDisOneSubModel> children) {
        this.children = children;
    }
}
