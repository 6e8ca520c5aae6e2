/*
 * Butter Knife binding for MJReasonsForCancellationFragment: the constructor fills recyclerView
 * and tvConfirm from the inflated view, and unbind clears them, working only once per binding.
 */
package com.ralneno.rentinga.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJReasonsForCancellationFragment_ViewBinding implements Unbinder {
  private MJReasonsForCancellationFragment target;

  @UiThread
  public MJReasonsForCancellationFragment_ViewBinding(
      MJReasonsForCancellationFragment target, View source) {
    this.target = target;

    // Throws if either view is missing or has the wrong type; the quoted field name goes into the
    // error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MJReasonsForCancellationFragment target = this.target;
    // A repeated unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's keyboard callback sees a null recyclerView and skips its scroll.
    target.recyclerView = null;
    target.tvConfirm = null;
  }
}
