// Stand-in for com.zhihu.matisse (Matisse): the picker screen, here the system picker with the camera offered too.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class MatisseActivity extends Activity {
    /** The camera's output file, or null when the camera is not offered. */
    private File capture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, getIntent().getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        String authority = getIntent().getStringExtra("authority");
        if (authority != null) {
            File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            capture = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, authority, capture))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent = Intent.createChooser(intent, null)
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(intent, 1);
    }

    /** Answers the app with the photo's file Uri once the camera has written it, else with the picked image's Uri. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The pick comes back as one Uri in the result's data, whereas Matisse returns its
            // selection as a Uri list extra, read with Matisse.obtainResult, beside a list of
            // paths.
            setResult(RESULT_OK, new Intent().setData(capture != null && capture.length() > 0 ? Uri.fromFile(capture) : data.getData()));
        }
        finish();
    }
}
