package com.ralneno.rentinga.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJAboutUsActivity_ViewBinding implements Unbinder {
  private MJAboutUsActivity target;

  public MJAboutUsActivity_ViewBinding(MJAboutUsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MJAboutUsActivity_ViewBinding(MJAboutUsActivity target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    MJAboutUsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
  }
}
