/*
 * Callback interface that a finished crop uses to hand back a Bitmap.
 */
package com.ralneno.rentinga.idcardcameras.cameraCropper;

import android.graphics.Bitmap;

/**
 * Crop finish listener
 */
public interface CameraCropListener{

    void onFinish(Bitmap originalBitmap);
}
