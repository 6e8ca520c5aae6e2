/*
 * Connects the home fragment's annotated view fields to the views in its inflated layout and
 * clears them again. The constructor looks up each id under the source view and stores the view in
 * the matching field, failing with a message naming the field when a view is missing or of the
 * wrong type. unbind nulls every one of those fields and may only be called once.
 */
package com.ralneno.rentinga.mainFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MJHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private MJHomeFragment target;

  @UiThread
  public MJHomeFragment_ViewBinding(MJHomeFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids or with a view of another
    // class fails here instead of leaving a null field.
    target.statusView = Utils.findRequiredView(source, R.id.top_view, "field 'statusView'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.relativePro = Utils.findRequiredViewAsType(source, R.id.reLayoutProgressBar, "field 'relativePro'", RelativeLayout.class);
    target.lineAllSearchBg = Utils.findRequiredViewAsType(source, R.id.mj_all_search_bg, "field 'lineAllSearchBg'", LinearLayout.class);
    target.lineSearch = Utils.findRequiredViewAsType(source, R.id.lineCentreSearch, "field 'lineSearch'", LinearLayout.class);
    target.lineAddress = Utils.findRequiredViewAsType(source, R.id.lineAddress, "field 'lineAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.lineRightIcon = Utils.findRequiredViewAsType(source, R.id.lineRightIcon, "field 'lineRightIcon'", LinearLayout.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.ivRightIcon, "field 'ivRightIcon'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    // The eleven bound fields do not include the header views that the fragment finds by hand in
    // initView.
    target.home_recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'home_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MJHomeFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding on to the old view hierarchy after its
    // views are gone.
    target.statusView = null;
    target.mRefreshLayout = null;
    target.relativePro = null;
    target.lineAllSearchBg = null;
    target.lineSearch = null;
    target.lineAddress = null;
    target.tvAddress = null;
    target.lineRightIcon = null;
    target.ivRightIcon = null;
    target.ivIcon = null;
    target.home_recyclerView = null;
  }
}
