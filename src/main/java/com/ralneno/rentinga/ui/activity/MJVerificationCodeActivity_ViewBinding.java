/*
 * Looks up MJVerificationCodeActivity's code field, tips text and code view by id, from the
 * window's decor view unless another root is given. All three are nulled again on unbind.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.views.VerCodeView;

public class MJVerificationCodeActivity_ViewBinding implements Unbinder {
  private MJVerificationCodeActivity target;

  public MJVerificationCodeActivity_ViewBinding(MJVerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MJVerificationCodeActivity_ViewBinding(MJVerificationCodeActivity target, View source) {
    this.target = target;

    // A missing id or the wrong view type throws an exception that names the field.
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.CodeGetView, "field 'codeView'", VerCodeView.class);
  }

  @Override
  public void unbind() {
    MJVerificationCodeActivity target = this.target;
    // Unbinding twice throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCode = null;
    target.tvTips = null;
    target.codeView = null;
  }
}
