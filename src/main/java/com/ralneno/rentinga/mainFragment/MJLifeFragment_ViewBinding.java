/*
 * Binds the life screen's refresh layout and list RecyclerView from the inflated view into the
 * fragment's fields, and clears both fields again on unbind.
 */
package com.ralneno.rentinga.mainFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MJLifeFragment_ViewBinding implements Unbinder {
  private MJLifeFragment target;

  public MJLifeFragment_ViewBinding(MJLifeFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.lifeRecyclerView = Utils.findRequiredViewAsType(source, R.id.lifeRecyclerView, "field 'lifeRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MJLifeFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.lifeRecyclerView = null;
  }
}
