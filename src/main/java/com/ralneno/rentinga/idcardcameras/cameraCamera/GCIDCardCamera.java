/*
 * Wraps one fragment so that the camera screen's answer comes back to that fragment's
 * onActivityResult, where getImagePath reads the picture path from the result Intent.
 */
package com.ralneno.rentinga.idcardcameras.cameraCamera;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Opens the ID card camera screen (GCCameraActivity) for a result. The screen gets the side in
 * the int extra TAKE_TYPE, and answers RESULT_CODE with the saved picture's path in the String
 * extra IMAGE_PATH; the request code is the side.
 */
public class GCIDCardCamera {
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int RESULT_CODE = 0x11;
    public static final String TAKE_TYPE = "take_type";
    public static final String IMAGE_PATH = "image_path";

    private final Fragment fragment;

    private GCIDCardCamera(Fragment fragment) {
        this.fragment = fragment;
    }

    public static GCIDCardCamera create(Fragment fragment) {
        return new GCIDCardCamera(fragment);
    }

    /**
     * @param type 1 for the front (TYPE_IDCARD_FRONT), 2 for the back; also the request code
     */
    public void openCamera(int type) {
        Intent intent = new Intent();
        // The screen is named by a String, so renaming or moving GCCameraActivity means changing
        // this text as well.
        intent.setClassName(fragment.getContext(), "com.ralneno.rentinga.idcardcameras.cameraCamera.GCCameraActivity");
        intent.putExtra(TAKE_TYPE, type);
        // Started from the fragment, not its activity, so the fragment receives the answer with
        // requestCode equal to type.
        fragment.startActivityForResult(intent, type);
    }

    /**
     * The picture's path from the camera screen's RESULT_CODE answer.
     */
    public static String getImagePath(Intent data) {
        // Returns null when the Intent has no IMAGE_PATH extra.
        return data.getStringExtra(IMAGE_PATH);
    }
}
