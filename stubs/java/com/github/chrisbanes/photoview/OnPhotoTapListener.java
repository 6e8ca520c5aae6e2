// Stand-in for com.github.chrisbanes.photoview (PhotoView): single-tap callback.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are the tap's position within the shown photo, as fractions of its size. */
    void onPhotoTap(ImageView view, float x, float y);
}
