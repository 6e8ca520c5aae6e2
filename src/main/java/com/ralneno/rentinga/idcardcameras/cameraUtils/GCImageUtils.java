/*
 * Writes Bitmaps to files and turns NV21 camera frame bytes into Bitmaps. The three shorter save
 * overloads forward to the File-and-recycle form, with recycle set to false where it is not given
 * and path strings resolved through GCFileUtils. getBitmapFromByte encodes the raw frame to JPEG
 * in memory and then decodes that JPEG back into a Bitmap.
 */
package com.ralneno.rentinga.idcardcameras.cameraUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compress Utility class for Bitmap.
 */

public class GCImageUtils{

    public static boolean save(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        return save(bitmap, GCFileUtils.getFileByPath(filePath), format, false);
    }

    public static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return save(bitmap, file, format, false);
    }

    public static boolean save(Bitmap bitmap, String filePath, Bitmap.CompressFormat format, boolean recycle) {
        return save(bitmap, GCFileUtils.getFileByPath(filePath), format, recycle);
    }

    /**
     * Returns false without writing when the bitmap is null or has a zero width or height, or when
     * the target file cannot be created. Quality 100 is passed, and lossless formats such as PNG
     * ignore it.
     */
    public static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format, boolean recycle) {
        if (!isEmptyBitmap(bitmap) && GCFileUtils.createOrExistsFile(file)) {
            System.out.println(bitmap.getWidth() + ", " + bitmap.getHeight());
            BufferedOutputStream os = null;
            boolean ret = false;
            try {
                os = new BufferedOutputStream(new FileOutputStream(file));
                ret = bitmap.compress(format, 100, os);
                // The bitmap is recycled only after compress and only when asked, so the caller
                // must not use it after a recycling save.
                if (recycle && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs in finally, so the stream is closed even when opening or writing the file
                // fails.
                GCFileUtils.closeIO(os);
            }
            return ret;
        } else {
            return false;
        }
    }

    private static boolean isEmptyBitmap(Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    /**
     * data must hold a full NV21 frame of width by height pixels. Returns null if JPEG encoding
     * fails. The buffer starts at the input length and grows if it needs to.
     */
    public static Bitmap getBitmapFromByte(byte[] data, int width, int height) {
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream os = new ByteArrayOutputStream(data.length);
        if (!image.compressToJpeg(new Rect(0, 0, width, height), 100, os)) {
            return null;
        }

        byte[] tmp = os.toByteArray();
        return BitmapFactory.decodeByteArray(tmp, 0, tmp.length);
    }
}
