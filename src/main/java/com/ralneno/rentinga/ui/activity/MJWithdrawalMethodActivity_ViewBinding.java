/*
 * Looks up the RecyclerView that MJWithdrawalMethodActivity binds, and clears it again on unbind
 * so the activity's views can be released.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJWithdrawalMethodActivity_ViewBinding implements Unbinder {
  private MJWithdrawalMethodActivity target;

  public MJWithdrawalMethodActivity_ViewBinding(MJWithdrawalMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MJWithdrawalMethodActivity_ViewBinding(MJWithdrawalMethodActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MJWithdrawalMethodActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
