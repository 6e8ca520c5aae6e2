/*
 * Holds one page of article and activity entries beside the inherited MJPageBase paging fields;
 * the list is null until set.
 */
package com.ralneno.rentinga.model;

import java.util.List;

public class MJArticleActivityListModel extends MJPageBase{
    private List<MJArticleActivityModel> list;

    public List<MJArticleActivityModel> getList() {
        return list;
    }

    public void setList(List<MJArticleActivityModel> list) {
        this.list = list;
    }
}
