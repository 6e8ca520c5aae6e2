/*
 * Wires the face page's three view fields to the views with matching ids under the given root, and
 * nulls them again on unbind. Each lookup throws if the id is absent or the view has another type.
 */
package com.ralneno.rentinga.realNameAuthentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJFaceDetectionFragment_ViewBinding implements Unbinder {
  private MJFaceDetectionFragment target;

  public MJFaceDetectionFragment_ViewBinding(MJFaceDetectionFragment target, View source) {
    this.target = target;

    target.ivFaceImage = Utils.findRequiredViewAsType(source, R.id.ivFaceImage, "field 'ivFaceImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvStartFaceRecognition = Utils.findRequiredViewAsType(source, R.id.tvStartFaceRecognition, "field 'tvStartFaceRecognition'", TextView.class);
  }

  @Override
  public void unbind() {
    MJFaceDetectionFragment target = this.target;
    // A binding can be cleared only once; a second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFaceImage = null;
    target.progressBar = null;
    target.tvStartFaceRecognition = null;
  }
}
