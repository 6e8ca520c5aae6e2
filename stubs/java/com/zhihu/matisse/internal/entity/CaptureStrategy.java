// Stand-in for com.zhihu.matisse (Matisse): where camera captures go and the FileProvider that shares them.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    /** true: the public Pictures directory; false: the app's external Pictures directory. */
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
