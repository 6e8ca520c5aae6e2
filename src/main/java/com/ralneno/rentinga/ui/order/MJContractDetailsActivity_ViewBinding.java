/*
 * Finds the recycler view inside a root view and stores it in the contract detail screen's field,
 * then clears that field on unbind. If the view is missing or has the wrong type, the lookup fails
 * with an error that names the field.
 */
package com.ralneno.rentinga.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJContractDetailsActivity_ViewBinding implements Unbinder {
  private MJContractDetailsActivity target;

  public MJContractDetailsActivity_ViewBinding(MJContractDetailsActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MJContractDetailsActivity_ViewBinding(MJContractDetailsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MJContractDetailsActivity target = this.target;
    // The target is cleared below, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
