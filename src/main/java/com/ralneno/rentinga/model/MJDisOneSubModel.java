/*
 * Middle node of the area tree, under MJDisModel, with MJDisTwoSubModel leaves in children.
 */
package com.ralneno.rentinga.model;

import java.util.List;

/**
 * 区域 (二级)
 */
public class MJDisOneSubModel {

    private String name;
    private boolean select;
    /**
     * Null until it is set; this node's select flag is separate from its parent's and its
     * children's.
     */
    private List<MJDisTwoSubModel> children;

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

    public List<MJDisTwoSubModel> getChildren() {
        return children;
    }

    public void setChildren(List<MJDisTwoSubModel> children) {
        this.children = children;
    }
}
