/*
 * Binds the scroll view, the button background layout and the application button of
 * MJEnterpriseCooperationActivity from the source view, and nulls them on unbind. Each lookup is
 * required, so a missing id or a view of another type fails at bind time. The scroll field is
 * looked up by id cScroll.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.views.MJCustomScrollView;

public class MJEnterpriseCooperationActivity_ViewBinding implements Unbinder {
  private MJEnterpriseCooperationActivity target;

  public MJEnterpriseCooperationActivity_ViewBinding(MJEnterpriseCooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MJEnterpriseCooperationActivity_ViewBinding(MJEnterpriseCooperationActivity target,
      View source) {
    this.target = target;

    target.customScrollView = Utils.findRequiredViewAsType(source, R.id.cScroll, "field 'customScrollView'", MJCustomScrollView.class);
    target.lineBtnBg = Utils.findRequiredViewAsType(source, R.id.lineBtnBg, "field 'lineBtnBg'", LinearLayout.class);
    target.tvApplicationForCooperation = Utils.findRequiredViewAsType(source, R.id.tvApplicationForCooperation, "field 'tvApplicationForCooperation'", TextView.class);
  }

  @Override
  public void unbind() {
    MJEnterpriseCooperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw IllegalStateException, so each binding
    // can be released only once.
    this.target = null;

    target.customScrollView = null;
    target.lineBtnBg = null;
    target.tvApplicationForCooperation = null;
  }
}
