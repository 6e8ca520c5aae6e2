/*
 * Callback told which position, with its info view, became selected.
 */
package com.ralneno.rentinga.rotateAnim.listener;

import android.view.View;

public interface OnItemSelectedListener {
    void selected(int position,View infoView);
}
