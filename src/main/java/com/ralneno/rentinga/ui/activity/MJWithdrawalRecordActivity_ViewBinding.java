/*
 * Finds the refresh layout and RecyclerView for MJWithdrawalRecordActivity in its window and
 * stores them in the annotated fields. unbind clears both fields and detaches the activity, so
 * binding and unbinding happen once per instance.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.views.MySmartRefreshLayout;

public class MJWithdrawalRecordActivity_ViewBinding implements Unbinder {
  private MJWithdrawalRecordActivity target;

  public MJWithdrawalRecordActivity_ViewBinding(MJWithdrawalRecordActivity target) {
    // Uses the decor view, so call it only after the activity's content view exists.
    this(target, target.getWindow().getDecorView());
  }

  public MJWithdrawalRecordActivity_ViewBinding(MJWithdrawalRecordActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", MySmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MJWithdrawalRecordActivity target = this.target;
    // Throws if unbind is called a second time, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
