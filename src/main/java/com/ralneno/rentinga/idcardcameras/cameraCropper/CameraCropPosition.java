/*
 * Names the four corners used to place a crop box.
 */
package com.ralneno.rentinga.idcardcameras.cameraCropper;

/**
 * Crop box position
 */
public enum CameraCropPosition {

    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
