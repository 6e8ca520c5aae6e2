package com.ralneno.rentinga.model;

/**
 * 每个筛选栏的标题
 **/

public class MJScreenTitleType {

    /**
     * 价格
     */
    public static final int price = 1;
    /**
     * 区
     */
    public static final int district = 2;
    /**
     * 站台
     */
    public static final int metro = 3;
    /**
     * 租期
     */
    public static final int time_length = 4;
}
