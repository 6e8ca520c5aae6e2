package com.ralneno.rentinga.model;

/**
 * 内容类别
 **/

public class MJLifeCircleType {
    // 图文混排
    public static final int TextImageType = 10;
}
