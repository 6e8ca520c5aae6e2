/*
 * Finds the refresh layout and recycler view inside a root view and stores them in the contract
 * list screen's fields, then clears both fields on unbind. If either view is missing or has the
 * wrong type, the lookup fails with an error naming that field.
 */
package com.ralneno.rentinga.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MJMyContractActivity_ViewBinding implements Unbinder {
  private MJMyContractActivity target;

  public MJMyContractActivity_ViewBinding(MJMyContractActivity target) {
    // With no root given, the window's decor view is used, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MJMyContractActivity_ViewBinding(MJMyContractActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MJMyContractActivity target = this.target;
    // Because target is cleared just below, a second unbind call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
