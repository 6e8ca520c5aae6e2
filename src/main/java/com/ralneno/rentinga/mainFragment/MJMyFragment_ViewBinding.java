/*
 * Binds the fragment's list RecyclerView from the inflated view into its myRecyclerView field, and
 * clears it on unbind.
 */
package com.ralneno.rentinga.mainFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJMyFragment_ViewBinding implements Unbinder {
  private MJMyFragment target;

  public MJMyFragment_ViewBinding(MJMyFragment target, View source) {
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MJMyFragment target = this.target;
    // Throws if called again after the first unbind has cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
  }
}
