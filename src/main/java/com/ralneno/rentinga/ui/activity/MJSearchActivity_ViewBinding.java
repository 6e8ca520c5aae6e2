/*
 * Fills each view field of MJSearchActivity by looking up its id under a root view and casting it
 * to the field's type, then clears all those fields on unbind. The one-argument constructor uses
 * the window's decor view as the root, so the layout must already be set when it runs. unbind may
 * be called only once.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.meetsl.scardview.SCardView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.views.MySmartRefreshLayout;

public class MJSearchActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private MJSearchActivity target;

  @UiThread
  public MJSearchActivity_ViewBinding(MJSearchActivity target) {
    // Searching from the decor view covers the whole window, not just one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MJSearchActivity_ViewBinding(MJSearchActivity target, View source) {
    this.target = target;

    // Each id must exist and match the type, or the lookup fails with a message naming the field.
    // Some field names differ from their ids, such as editSearch bound to editContentText and
    // his_labels to hisSearch.
    target.rvBack = Utils.findRequiredViewAsType(source, R.id.rvBack, "field 'rvBack'", RelativeLayout.class);
    target.editContentText = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editContentText'", EditText.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    target.rvRightOnClick = Utils.findRequiredViewAsType(source, R.id.rvRightOnClick, "field 'rvRightOnClick'", RelativeLayout.class);
    target.ivBtnSearch = Utils.findRequiredViewAsType(source, R.id.ivBtnSearch, "field 'ivBtnSearch'", ImageView.class);
    target.lineHisOrHotSearch = Utils.findRequiredViewAsType(source, R.id.lineHisOrHotSearch, "field 'lineHisOrHotSearch'", LinearLayout.class);
    target.hotSCardView = Utils.findRequiredViewAsType(source, R.id.hotSCardView, "field 'hotSCardView'", SCardView.class);
    target.hisCardView = Utils.findRequiredViewAsType(source, R.id.hisCardView, "field 'hisCardView'", SCardView.class);
    target.hisSearch = Utils.findRequiredViewAsType(source, R.id.his_labels, "field 'hisSearch'", LabelsView.class);
    target.rvEmpty = Utils.findRequiredViewAsType(source, R.id.rvEmpty, "field 'rvEmpty'", RelativeLayout.class);
    target.hotSearch = Utils.findRequiredViewAsType(source, R.id.hot_labels, "field 'hotSearch'", LabelsView.class);
    target.rlSearchContent = Utils.findRequiredViewAsType(source, R.id.rlSearchContent, "field 'rlSearchContent'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", MySmartRefreshLayout.class);
    target.searchContentRecycler = Utils.findRequiredViewAsType(source, R.id.searchContentRecycler, "field 'searchContentRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MJSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so later calls see the cleared
    // state.
    this.target = null;

    // Nulling every field releases the views; the activity's accessors then return null.
    target.rvBack = null;
    target.editContentText = null;
    target.rlEmpty = null;
    target.rvRightOnClick = null;
    target.ivBtnSearch = null;
    target.lineHisOrHotSearch = null;
    target.hotSCardView = null;
    target.hisCardView = null;
    target.hisSearch = null;
    target.rvEmpty = null;
    target.hotSearch = null;
    target.rlSearchContent = null;
    target.smartRefreshLayout = null;
    target.searchContentRecycler = null;
  }
}
