/*
 * Plain bean of one name and content pair; both strings stay null until they are set.
 */
package com.ralneno.rentinga.model;

/**
 * 账户信息管理条目
 */
public class MJActInfoManageModel {

    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
