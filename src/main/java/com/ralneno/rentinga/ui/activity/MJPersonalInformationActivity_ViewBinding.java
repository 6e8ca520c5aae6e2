/*
 * Looks up the personal-information screen's RecyclerView by id, from the activity's decor view or
 * a given root. The lookup throws when the view is absent or of another type. unbind() clears the
 * field and the target and throws if called again.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJPersonalInformationActivity_ViewBinding implements Unbinder {
  private MJPersonalInformationActivity target;

  public MJPersonalInformationActivity_ViewBinding(MJPersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MJPersonalInformationActivity_ViewBinding(MJPersonalInformationActivity target,
      View source) {
    this.target = target;

    target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.mainRecyclerView, "field 'mainRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MJPersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRecyclerView = null;
  }
}
