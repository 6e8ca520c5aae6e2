/*
 * Holds fixed names that build the app's storage directory path from a root path, the app name and
 * separators.
 */
package com.ralneno.rentinga.idcardcameras.cameraGlobal;

import com.ralneno.rentinga.idcardcameras.cameraUtils.GCFileUtils;

import java.io.File;

/**
 * Some global desired values or constants.
 *
 */

public class CameraConstant {

    public static final String APP_NAME = "WildmaIDCardCamera";
    public static final String BASE_DIR = APP_NAME + File.separator;
    /**
     * Static final, so it is computed once when the class loads, from whatever getRootPath returns
     * at that moment.
     */
    public static final String DIR_ROOT = GCFileUtils.getRootPath() + File.separator + BASE_DIR;
}
