/*
 * Sets each of the fragment's view fields to the view with the matching id under a root view, and
 * clears them all on unbind.
 */
package com.ralneno.rentinga.mainFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.ralneno.rentinga.R;

public class MJNewMapFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind, and serves as the marker that unbind
   * has already run.
   */
  private MJNewMapFragment target;

  /**
   * Each lookup throws if the id is missing from the layout or the view has the wrong type, so the
   * fragment's layout must contain all thirteen views.
   */
  public MJNewMapFragment_ViewBinding(MJNewMapFragment target, View source) {
    this.target = target;

    target.statusView = Utils.findRequiredView(source, R.id.top_view, "field 'statusView'");
    target.lineSearch = Utils.findRequiredViewAsType(source, R.id.lineCentreSearch, "field 'lineSearch'", LinearLayout.class);
    target.lineAddress = Utils.findRequiredViewAsType(source, R.id.lineAddress, "field 'lineAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.lineRightIcon = Utils.findRequiredViewAsType(source, R.id.lineRightIcon, "field 'lineRightIcon'", LinearLayout.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.ivRightIcon, "field 'ivRightIcon'", ImageView.class);
    target.screenRecycler = Utils.findRequiredViewAsType(source, R.id.screenRecycler, "field 'screenRecycler'", RecyclerView.class);
    target.lineNullLocationLayout = Utils.findRequiredViewAsType(source, R.id.lineNullLocationLayout, "field 'lineNullLocationLayout'", LinearLayout.class);
    target.tvGetLocation = Utils.findRequiredViewAsType(source, R.id.tvGetLocation, "field 'tvGetLocation'", TextView.class);
    target.lineSwitchLayout = Utils.findRequiredViewAsType(source, R.id.lineSwitchLayout, "field 'lineSwitchLayout'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bMap, "field 'mapView'", TextureMapView.class);
    target.ivRestLocation = Utils.findRequiredViewAsType(source, R.id.ivRestLocation, "field 'ivRestLocation'", ImageView.class);
  }

  @Override
  public void unbind() {
    MJNewMapFragment target = this.target;
    // Unbinding a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views once the fragment's view is gone, and from then on
    // the fragment's getters return null.
    target.statusView = null;
    target.lineSearch = null;
    target.lineAddress = null;
    target.tvAddress = null;
    target.lineRightIcon = null;
    target.ivRightIcon = null;
    target.screenRecycler = null;
    target.lineNullLocationLayout = null;
    target.tvGetLocation = null;
    target.lineSwitchLayout = null;
    target.tvConfirm = null;
    target.mapView = null;
    target.ivRestLocation = null;
  }
}
