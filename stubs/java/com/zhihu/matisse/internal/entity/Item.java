// Stand-in for com.zhihu.matisse (Matisse): a media item offered to filters (type only for the app).
package com.zhihu.matisse.internal.entity;

public class Item {
}
