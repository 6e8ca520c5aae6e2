/*
 * Connects MJChooseCityActivity to its layout. The one-argument constructor searches the activity
 * window's decor view, and the other looks up the city text view and labels view by id, checks
 * their types and assigns them to the activity. unbind clears those fields once; a second call
 * throws IllegalStateException.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.ralneno.rentinga.R;

public class MJChooseCityActivity_ViewBinding implements Unbinder {
  private MJChooseCityActivity target;

  public MJChooseCityActivity_ViewBinding(MJChooseCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MJChooseCityActivity_ViewBinding(MJChooseCityActivity target, View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
  }

  @Override
  public void unbind() {
    MJChooseCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.labelsView = null;
  }
}
