/*
 * Integer codes for a contract's signing state, spaced apart, plus an empty annotation type kept
 * only in source.
 */
package com.ralneno.rentinga.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 合同签署状态
 **/
public class ContractStatusType {
    /**
     * With SOURCE retention the compiler discards this annotation, so reflection never sees it at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderStatusTypes {}
    public static final int INCOMPLETE = 0;
    public static final int INVALID = 20;
    public static final int COMPLETE = 100;
}
