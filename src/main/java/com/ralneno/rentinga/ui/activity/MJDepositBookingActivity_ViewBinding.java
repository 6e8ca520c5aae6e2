/*
 * Binds the main recycler view and submit button of the deposit booking screen by id. When only
 * the activity is given, it searches the window's decor view. It throws if a view is missing or
 * has another type. unbind nulls both fields and throws IllegalStateException if called a second
 * time.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJDepositBookingActivity_ViewBinding implements Unbinder {
  private MJDepositBookingActivity target;

  public MJDepositBookingActivity_ViewBinding(MJDepositBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MJDepositBookingActivity_ViewBinding(MJDepositBookingActivity target, View source) {
    this.target = target;

    target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.mainRecyclerView, "field 'mainRecyclerView'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    MJDepositBookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRecyclerView = null;
    target.tvSubmit = null;
  }
}
