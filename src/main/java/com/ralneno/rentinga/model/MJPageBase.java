package com.ralneno.rentinga.model;

import java.io.Serializable;

/**
 * 分页数据的基类; 子类各自带 list
 */
public class MJPageBase implements Serializable {
}
