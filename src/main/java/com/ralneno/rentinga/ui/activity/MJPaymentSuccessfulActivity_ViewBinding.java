/*
 * Connects the payment-success screen's six TextView fields to views in the layout. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches a given root. Each lookup throws an exception naming the field when the id is missing
 * or the view is not a TextView. unbind() clears every field and the stored target, so it can run
 * only once.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJPaymentSuccessfulActivity_ViewBinding implements Unbinder {
  private MJPaymentSuccessfulActivity target;

  public MJPaymentSuccessfulActivity_ViewBinding(MJPaymentSuccessfulActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MJPaymentSuccessfulActivity_ViewBinding(MJPaymentSuccessfulActivity target, View source) {
    this.target = target;

    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'tvPayPrice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvPayChannel = Utils.findRequiredViewAsType(source, R.id.tvPayChannel, "field 'tvPayChannel'", TextView.class);
    target.tvSeeOrder = Utils.findRequiredViewAsType(source, R.id.tvSeeOrder, "field 'tvSeeOrder'", TextView.class);
    target.tvGoApartment = Utils.findRequiredViewAsType(source, R.id.tvGoApartment, "field 'tvGoApartment'", TextView.class);
  }

  @Override
  public void unbind() {
    MJPaymentSuccessfulActivity target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayPrice = null;
    target.tvOrderNumber = null;
    target.tvCreateTime = null;
    target.tvPayChannel = null;
    target.tvSeeOrder = null;
    target.tvGoApartment = null;
  }
}
