/*
 * Shrinks a bitmap until its PNG encoding fits a size limit in KiB, by scaling it with a Matrix
 * again and again and measuring the encoded bytes after each pass. Null or recycled input yields
 * null.
 */
package com.ralneno.rentinga.views;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * 确保图片image不大于 maxKb
 */
public class ZoomImage {

    /**
     * 图片不能大于maxKb，
     *
     * @param bitmap 图片
     */
    public static Bitmap getZoomImage(Bitmap bitmap, double maxKb) {
        if (bitmap == null)
            return null;
        if (bitmap.isRecycled())
            return null;
        //判断图片是否小于maxkb，是的话不处理
        // Size is counted in whole KiB, rounded down, so 1500 bytes counts as 1.
        int size = bitmapToByteArray(bitmap, false).length / 1024;
        if (size <= maxKb)
            return bitmap;
        //图片大于maxkb的话处理图片
        while (size > maxKb) {
            // Scaling both sides by 1/sqrt(size/maxKb) cuts the pixel area by size/maxKb: 400 KiB
            // against 100 gives ratio 2, so 1000×800 becomes 500×400. PNG size is not strictly
            // proportional to area, so the loop measures again and repeats.
            double ratio = Math.sqrt(size / maxKb);
            bitmap = getZoomImage(bitmap, bitmap.getWidth() / ratio, bitmap.getHeight() / ratio);
            size = bitmapToByteArray(bitmap, false).length / 1024;
        }
        return bitmap;
    }

    /**
     * 按新的宽高缩放图片
     */
    public static Bitmap getZoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        if (bitmap == null)
            return null;
        if (bitmap.isRecycled())
            return null;
        // Non-positive target sizes yield null instead of a bitmap.
        if (newWidth <= 0 || newHeight <= 0)
            return null;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth / width);
        float scaleHeight = ((float) newHeight / height);
        matrix.postScale(scaleWidth, scaleHeight);
        // The filter flag set to true smooths the scaled pixels with bilinear filtering.
        return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
    }

    public static byte[] bitmapToByteArray(Bitmap bitmap, boolean needRecycle) {
        if (bitmap == null)
            return null;
        if (bitmap.isRecycled())
            return null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens only after compress has read the pixels.
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
        }
        return result;
    }
}
