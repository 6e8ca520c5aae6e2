/*
 * Fills each bound view field of MJUploadIDCardFragment by looking up its id in the source view
 * and checking it against the field's declared type. unbind later sets all ten fields and the
 * stored target to null, and it may be called only once.
 */
package com.ralneno.rentinga.realNameAuthentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.R;

public class MJUploadIDCardFragment_ViewBinding implements Unbinder {
  private MJUploadIDCardFragment target;

  public MJUploadIDCardFragment_ViewBinding(MJUploadIDCardFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has the wrong type; the quoted field
    // name is used in that error message.
    target.rlCardZ = Utils.findRequiredViewAsType(source, R.id.rlCardZ, "field 'rlCardZ'", RelativeLayout.class);
    target.rlCardF = Utils.findRequiredViewAsType(source, R.id.rlCardF, "field 'rlCardF'", RelativeLayout.class);
    target.linePositiveAdd = Utils.findRequiredViewAsType(source, R.id.linePositiveAdd, "field 'linePositiveAdd'", LinearLayout.class);
    target.lineReverseSideAdd = Utils.findRequiredViewAsType(source, R.id.lineReverseSideAdd, "field 'lineReverseSideAdd'", LinearLayout.class);
    target.ivReplace1 = Utils.findRequiredViewAsType(source, R.id.ivReplace1, "field 'ivReplace1'", ImageView.class);
    target.ivReplace2 = Utils.findRequiredViewAsType(source, R.id.ivReplace2, "field 'ivReplace2'", ImageView.class);
    target.ivCardPositive = Utils.findRequiredViewAsType(source, R.id.ivCardPositive, "field 'ivCardPositive'", RoundedImageView.class);
    target.ivCardReverseSide = Utils.findRequiredViewAsType(source, R.id.ivCardReverseSide, "field 'ivCardReverseSide'", RoundedImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    MJUploadIDCardFragment target = this.target;
    // A second unbind call ends up here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    target.rlCardZ = null;
    target.rlCardF = null;
    target.linePositiveAdd = null;
    target.lineReverseSideAdd = null;
    target.ivReplace1 = null;
    target.ivReplace2 = null;
    target.ivCardPositive = null;
    target.ivCardReverseSide = null;
    target.progressBar = null;
    target.tvOk = null;
  }
}
