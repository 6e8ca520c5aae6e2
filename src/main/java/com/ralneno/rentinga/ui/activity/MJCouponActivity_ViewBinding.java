/*
 * Finds the refresh layout and recycler view of the coupon screen by id and assigns them to the
 * activity. When only the activity is given, it searches the window's decor view. unbind clears
 * both fields; because it nulls target first, calling it again throws IllegalStateException.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MJCouponActivity_ViewBinding implements Unbinder {
  private MJCouponActivity target;

  public MJCouponActivity_ViewBinding(MJCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MJCouponActivity_ViewBinding(MJCouponActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MJCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
