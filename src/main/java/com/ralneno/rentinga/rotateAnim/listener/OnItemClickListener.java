/*
 * Callback for a tap on an item, given its position and info view.
 */
package com.ralneno.rentinga.rotateAnim.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position,View infoView);
}
