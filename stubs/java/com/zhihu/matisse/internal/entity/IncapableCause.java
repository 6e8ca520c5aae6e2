// Stand-in for com.zhihu.matisse (Matisse): why a filter refuses an item (the app only returns null).
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
}
