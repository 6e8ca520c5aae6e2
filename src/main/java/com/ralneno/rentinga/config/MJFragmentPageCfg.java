/*
 * Four distinct int codes, 1 to 4, each naming a detail view to show.
 */
package com.ralneno.rentinga.config;

public class MJFragmentPageCfg {

    // 头像详情类型显示
    public static final int SHOW_AVATAR_DETAILS_TYPE = 1;
    // 实名认证详情
    public static final int SHOW_REAL_NAME_AUTHENTICATION_TYPE = 2;
    // 钱包详情
    public static final int SHOW_WALLET_DETAILS_TYPE = 3;
    // 提现情况详情
    public static final int SHOW_WITHDRAWAL_STATUS_TYPE = 4;



}
