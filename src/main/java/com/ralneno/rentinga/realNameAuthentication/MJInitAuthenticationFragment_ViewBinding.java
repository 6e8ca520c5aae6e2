/*
 * Binds the first page's name field, ID number field, progress bar and confirm button by id from
 * the given root view. The same four fields are nulled on unbind, so the fragment keeps no view
 * references after its layout is gone.
 */
package com.ralneno.rentinga.realNameAuthentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJInitAuthenticationFragment_ViewBinding implements Unbinder {
  private MJInitAuthenticationFragment target;

  public MJInitAuthenticationFragment_ViewBinding(MJInitAuthenticationFragment target,
      View source) {
    this.target = target;

    target.editPersonName = Utils.findRequiredViewAsType(source, R.id.editPersonName, "field 'editPersonName'", EditText.class);
    target.editCardNumber = Utils.findRequiredViewAsType(source, R.id.editCardNumber, "field 'editCardNumber'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Each lookup throws if the layout lacks the id or the view is not of the requested type.
    // Layout changes must keep these ids and types.
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    MJInitAuthenticationFragment target = this.target;
    // The target is cleared first, which makes a second unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPersonName = null;
    target.editCardNumber = null;
    target.progressBar = null;
    target.tvOk = null;
  }
}
