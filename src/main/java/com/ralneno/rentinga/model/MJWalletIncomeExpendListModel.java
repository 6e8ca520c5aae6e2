/*
 * Holds one page of wallet income and expense entries beside the inherited MJPageBase paging
 * fields.
 */
package com.ralneno.rentinga.model;

import java.util.List;

/**
 * 账户收支流水list
 **/
public class MJWalletIncomeExpendListModel extends MJPageBase{

    /**
     * Package-private, so classes in this package can reach the list without the getter; null
     * until set.
     */
    List<MJWalletIncomeExpendModel> list;

    public List<MJWalletIncomeExpendModel> getList() {
        return list;
    }

    public void setList(List<MJWalletIncomeExpendModel> list) {
        this.list = list;
    }
}
