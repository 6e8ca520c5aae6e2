/*
 * Callback that receives each raw MotionEvent passed on from a touch source.
 */
package com.ralneno.rentinga.rotateAnim.listener;

import android.view.MotionEvent;

public interface OnLoopViewTouchListener {

    void onTouch(MotionEvent event);
}
