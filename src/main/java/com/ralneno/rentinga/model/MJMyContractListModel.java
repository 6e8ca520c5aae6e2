/*
 * Holds one page of the user's contracts beside the inherited MJPageBase paging fields; the list
 * is null until set.
 */
package com.ralneno.rentinga.model;

import java.util.List;

/**
 * 我的合同 model
 **/
public class MJMyContractListModel extends MJPageBase{
    private List<MJMyContractModel> list;

    public List<MJMyContractModel> getList() {
        return list;
    }

    public void setList(List<MJMyContractModel> list) {
        this.list = list;
    }
}
