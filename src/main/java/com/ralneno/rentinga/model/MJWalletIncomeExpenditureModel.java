/*
 * Collects a paged query: user id, type, page number and page size, all ints with setters only.
 */
package com.ralneno.rentinga.model;

/**
 * 钱包收支明细请求
 */
public class MJWalletIncomeExpenditureModel {

    private int userId;
    private int type;
    /**
     * Unset paging values stay 0; nothing here checks that they are positive.
     */
    private int pageNum;
    private int pageCapacity;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
    }
}
