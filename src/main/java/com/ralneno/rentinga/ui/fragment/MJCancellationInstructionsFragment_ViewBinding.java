/*
 * Butter Knife binding for MJCancellationInstructionsFragment: the constructor looks up tvConfirm
 * in the inflated view, and unbind clears it, working only once per binding.
 */
package com.ralneno.rentinga.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJCancellationInstructionsFragment_ViewBinding implements Unbinder {
  private MJCancellationInstructionsFragment target;

  @UiThread
  public MJCancellationInstructionsFragment_ViewBinding(MJCancellationInstructionsFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a TextView; the quoted
    // field name is used in that error message.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MJCancellationInstructionsFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
  }
}
