/*
 * Codes that tag the storage type of each saved personal-info value, so a reader knows which typed
 * getter to call. The codes step by tens.
 */
package com.ralneno.rentinga.model;

/**
 * SharedPreferences的value值的类型，用来描述它该用getString获取，还是用getInt获取等
 **/
public class MJPersonInfoType {
    // StringType
    public static final int name = 10;
    public static final int sex = 20;
    public static final int phone = 30;
    // IntType
    public static final int birthday = 40;
    // JSONObjectType
    public static final int WeChatBinding = 50;
    // JSONStringType
    public static final int credentialsInfo = 60;
    public static final int corporateCertification = 70;
    public static final int academicAccreditation = 80;
    /**
     * This code falls in the same JSON-string group as the three above it.
     */
    public static final int zfbBinding = 90;
}
