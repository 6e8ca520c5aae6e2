/*
 * Has no layout of its own. onCreate creates the picture file and starts the device camera on it,
 * and onActivityResult reports the path and finishes. imageFile is the state shared between those
 * two calls.
 */
package com.ralneno.rentinga.idcardcameras.cameraCamera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.ralneno.rentinga.idcardcameras.cameraGlobal.CameraConstant;
import com.ralneno.rentinga.idcardcameras.cameraUtils.GCFileUtils;

import java.io.File;

/**
 * 身份证拍照: 交给设备的相机拍一张, 存到 CameraConstant.DIR_ROOT, 把路径以 RESULT_CODE 返回给 GCIDCardCamera 的调用方
 */
public class GCCameraActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File dir = new File(GCFileUtils.getRootPath(), CameraConstant.BASE_DIR);
        dir.mkdirs();
        int type = getIntent().getIntExtra(GCIDCardCamera.TAKE_TYPE, GCIDCardCamera.TYPE_IDCARD_FRONT);
        // The side and the time keep file names apart; for example, type 2 at millis 1700 gives
        // idcard_2_1700.jpg.
        imageFile = new File(dir, "idcard_" + type + "_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, "com.ralneno.rentinga.fileprovider", imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app writes through a FileProvider content Uri, so it needs the write grant.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file length is checked too, so an OK result with an empty file sends nothing back;
        // without setResult the caller gets RESULT_CANCELED.
        if (resultCode == RESULT_OK && imageFile.length() > 0) {
            setResult(GCIDCardCamera.RESULT_CODE, new Intent().putExtra(GCIDCardCamera.IMAGE_PATH, imageFile.getPath()));
        }
        finish();
    }
}
