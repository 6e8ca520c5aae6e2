/*
 * Receives upload progress as the bytes sent so far and the total bytes.
 */
package com.ralneno.rentinga.utils.aliUploadImage;

public interface IProgressListener {
    void loadProgress(long progress, long max);
}
