/*
 * Keeps the WeChat Open Platform AppID as a single public constant.
 */
package com.ralneno.rentinga.wxapi;

/**
 * WeChat Open Platform settings. The app's registered AppID is not in the sources; this one is a
 * placeholder of the same form.
 */
public class AppConst {
    public static final String WEIXIN_APP_ID = "wx0000000000000000";
}
