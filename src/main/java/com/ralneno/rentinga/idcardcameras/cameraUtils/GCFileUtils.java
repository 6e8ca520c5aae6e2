/*
 * Static helpers that pick the camera's storage root, create files along with their parent
 * folders, close streams quietly and delete cached pictures. IO failures are printed and turned
 * into false or skipped rather than thrown.
 */
package com.ralneno.rentinga.idcardcameras.cameraUtils;

import android.content.Context;
import android.text.TextUtils;

import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.idcardcameras.cameraGlobal.CameraConstant;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * File helpers of the ID card camera.
 */
public class GCFileUtils {

    /**
     * The app's external files directory, or its internal one when external storage is not
     * available.
     */
    public static String getRootPath() {
        Context context = MyApplication.getAppContext();
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, which is why the
        // internal files directory is the fallback.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static File getFileByPath(String filePath) {
        // Returns null for a null or empty path.
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    /**
     * True if the file exists or was created together with its parent directories.
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // An existing directory at the path gives false, and nothing is created.
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            // Returns false if the file appeared after the exists check.
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void closeIO(Closeable... closeables) {
        // Each close is tried on its own, so one failure does not leave the others open; null
        // entries are skipped.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes the pictures the camera saved under CameraConstant.DIR_ROOT.
     */
    public static void clearCache(Context context) {
        deleteContents(new File(CameraConstant.DIR_ROOT));
    }

    private static void deleteContents(File dir) {
        // Null when the path is not a directory or cannot be read, so a missing cache does
        // nothing.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Children are deleted first because File.delete fails on a non-empty directory;
                // DIR_ROOT itself is kept.
                deleteContents(f);
            }
            f.delete();
        }
    }
}
