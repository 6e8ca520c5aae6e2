/*
 * Groups constant values into nested static classes by topic: stored-preference keys, a server
 * result code, login and verification-code types, order categories, sort modes, popup choices and
 * student certification regions. Values repeat across groups, so 10 is both codeLogin and
 * loginCode, and a number only has meaning together with its group.
 */
package com.ralneno.rentinga.config;

public class MJConfig {

    /**
     * Each key equals its own field name.
     */
    public static class Sp
    {
        public static final String SP_USER = "SP_USER";

        public static final String SP_OSS_TOKEN = "SP_OSS_TOKEN";
    }

    public static class NetRes{
        // 用户未登录
        public static final int USER_NOT_LOGIN = 4000;
    }

    public static class LoginType{
        // 验证码登录
        public static final int codeLogin = 10;
        // 密码登录
        public static final int pswLogin = 20;
    }

    public static class SendMsgType{
        // 登录发送验证码
        public static final int loginCode = 10;
        // 注册发送验证码
        public static final int registerCode = 20;
        // 修改密码验证码
        public static final int editPwdCode = 30;
        // 认证发送验证码
        public static final int authCode = 40;
        //注销账号
        public static final int cancellationCode = 50;
    }

    public static class PositionType{
        public static final int detailsType = 1;
    }

    public static class orderCategory{
        public static final int depositPaymentOrder = 1;//定金支付
        public static final int valueAddedServicesOrder = 2;//增值服务
        public static final int apartmentOrder = 7;//公寓订单
    }

    public static class sortVariables{
        public static final int defaultFilter = 0;
        public static final  int mapFiltering = 1;
        public static final  int recommendFilter = 2;
    }

    /**
     * Values repeat even inside this group: camera and confirm are both 1, album and cancel both
     * 2, so a value is only meaningful alongside the prompt it answers.
     */
    public static class popupInquiryType{
        public  static  final int camera = 1;
        public  static  final int album = 2;
        public  static  final int confirm = 1;
        public  static  final int cancel = 2;
    }




    /**
     * 学生认证类型;
     */
    public static class StudentCertificationType{
        public  static  final int mainland = 1;//大陆
        public  static  final int nonContinental = 2;//非大陆;
    }



}
