/*
 * Holds the request fields for one page of withdrawal records: a record type, the page number, the
 * page size and a user id. The fields are write-only here and have no defaults beyond zero.
 */
package com.ralneno.rentinga.model;

/**
 * 提现记录请求
 */
public class MJWithdrawalRecordModel {

    private int type;
    private int pageNum;
    private int pageCapacity;
    private int userId;

    public void setType(int type) {
        this.type = type;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
