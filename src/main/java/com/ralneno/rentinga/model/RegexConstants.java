/*
 * Holds a pattern matching exactly eleven digits that begin with 1, anchored at both ends.
 */
package com.ralneno.rentinga.model;

public class RegexConstants {

    /**
     * 手机号正则---1开头的11位数字
     */

    public static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";

}
