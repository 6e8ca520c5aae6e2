/*
 * Butter Knife binding for MJRealNameAuthenticationFragment: the constructor fills tvName, tvSex
 * and tvCardNumber from the inflated view, and unbind nulls all three, working only once per
 * binding.
 */
package com.ralneno.rentinga.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJRealNameAuthenticationFragment_ViewBinding implements Unbinder {
  private MJRealNameAuthenticationFragment target;

  @UiThread
  public MJRealNameAuthenticationFragment_ViewBinding(
      MJRealNameAuthenticationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not a TextView, naming the field in the
    // error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MJRealNameAuthenticationFragment target = this.target;
    // Guards against a second unbind; the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields means code that runs after unbind sees null views, not views
    // from a destroyed layout.
    target.tvName = null;
    target.tvSex = null;
    target.tvCardNumber = null;
  }
}
