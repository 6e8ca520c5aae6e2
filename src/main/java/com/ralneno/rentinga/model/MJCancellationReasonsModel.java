/*
 * A selectable reason whose name is fixed by the constructor; select starts false and is the only
 * field that can change.
 */
package com.ralneno.rentinga.model;

/**
 * 注销原因
 */
public class MJCancellationReasonsModel {

    private String name;
    private boolean select;

    public MJCancellationReasonsModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
