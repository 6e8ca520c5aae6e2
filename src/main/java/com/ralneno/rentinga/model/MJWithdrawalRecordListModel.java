/*
 * Holds one page of withdrawal records beside the inherited MJPageBase paging fields; the list is
 * null until set.
 */
package com.ralneno.rentinga.model;

import java.util.List;

/**
 * 提现纪录list
 **/
public class MJWithdrawalRecordListModel extends MJPageBase{

    private List<MJWithdrawalRecordDataModel> list;

    public List<MJWithdrawalRecordDataModel> getList() {
        return list;
    }

    public void setList(List<MJWithdrawalRecordDataModel> list) {
        this.list = list;
    }
}
