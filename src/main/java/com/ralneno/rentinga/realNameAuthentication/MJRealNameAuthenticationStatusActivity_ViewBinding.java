/*
 * Binds the status screen's countdown button, from the decor view or a given root, and clears it
 * on unbind. The lookup fails if the id is missing or the view is not a TextView.
 */
package com.ralneno.rentinga.realNameAuthentication;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJRealNameAuthenticationStatusActivity_ViewBinding implements Unbinder {
  private MJRealNameAuthenticationStatusActivity target;

  public MJRealNameAuthenticationStatusActivity_ViewBinding(
      MJRealNameAuthenticationStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MJRealNameAuthenticationStatusActivity_ViewBinding(
      MJRealNameAuthenticationStatusActivity target, View source) {
    this.target = target;

    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MJRealNameAuthenticationStatusActivity target = this.target;
    // Unbind works once; after the target is cleared, a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtn = null;
  }
}
