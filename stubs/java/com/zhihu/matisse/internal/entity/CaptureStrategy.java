// Stand-in for com.zhihu.matisse (Matisse): the FileProvider that shares camera captures (always put in the public Pictures directory, as the app asks).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final String authority;

    /**
     * isPublic is dropped here, while Matisse uses it to choose between the public Pictures
     * directory and the app's own external Pictures directory.
     */
    public CaptureStrategy(boolean isPublic, String authority) {
        this.authority = authority;
    }
}
