/*
 * Distinct int request codes, 1 to 9 with 4 skipped; because Android hands the code back with a
 * result, two screens sharing one could not be told apart.
 */
package com.ralneno.rentinga.config;

public class MJRequestCodeCfg {
    // 登录或者注册REQUEST_LOGIN_CODE
    public static final int REQUEST_LOGIN_CODE = 1;

    //跳到登录-> 公寓收藏页面/房间收藏页面
    public static final int REQUEST_COLLECTION_CODE = 2;

    //点击编辑按钮跳转页面
    public static final int REQUEST_EDIT_REQUEST_CODE = 3;

    //点击预约列表跳转订单列表
    public static final int REQUEST_ORDER_LIST_CODE = 5;

    //注销账号
    public static final int REQUEST_CANCEL_ACCOUNT_CODE = 6;
    //用户头像更改
    public static final int REQUEST_USER_HEAD_CODE = 7;
    //用户切换提现方式
    public static final int REQUEST_WITHDRAWAL_METHOD_CODE = 8;
    //切换城市
    public static final int REQUEST_SWITCH_CITIES_CODE = 9;
}
