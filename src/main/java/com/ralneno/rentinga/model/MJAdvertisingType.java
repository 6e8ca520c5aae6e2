/*
 * String keys for kinds of popular-science content; callers must match these exact lowercase
 * values.
 */
package com.ralneno.rentinga.model;

/**
 * 租房宝科普类型
 **/
public class MJAdvertisingType {
    public static final String MOJO_APP_PROFILE = "mojoapp_profile";
    public static final String MOJO_ARTICLE = "mojoarticle";
    public static final String MOJO_LIFE = "mojolife";
}
