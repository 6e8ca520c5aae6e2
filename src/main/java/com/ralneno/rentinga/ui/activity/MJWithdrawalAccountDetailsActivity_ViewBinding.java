/*
 * Looks up every view that MJWithdrawalAccountDetailsActivity marks with @BindView and stores each
 * one in the matching field. unbind nulls those same fields so the activity's views can be
 * released. The field list here must stay in step with the annotated fields in the activity.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJWithdrawalAccountDetailsActivity_ViewBinding implements Unbinder {
  private MJWithdrawalAccountDetailsActivity target;

  public MJWithdrawalAccountDetailsActivity_ViewBinding(MJWithdrawalAccountDetailsActivity target) {
    // Searches the window's decor view, so it must run after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MJWithdrawalAccountDetailsActivity_ViewBinding(MJWithdrawalAccountDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has the wrong type; the
    // string names the field in that error.
    target.lineReselect = Utils.findRequiredViewAsType(source, R.id.lineReselect, "field 'lineReselect'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.tvNumberName = Utils.findRequiredViewAsType(source, R.id.tvNumberName, "field 'tvNumberName'", TextView.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.editNumber, "field 'editNumber'", EditText.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.editMoney, "field 'editMoney'", EditText.class);
    target.tvAvailableAmount = Utils.findRequiredViewAsType(source, R.id.tvAvailableAmount, "field 'tvAvailableAmount'", TextView.class);
    // viewLine is kept as a plain View, so no type cast is checked.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvAllWithdrawal = Utils.findRequiredViewAsType(source, R.id.tvAllWithdrawal, "field 'tvAllWithdrawal'", TextView.class);
  }

  @Override
  public void unbind() {
    MJWithdrawalAccountDetailsActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineReselect = null;
    target.ivIcon = null;
    target.tvName = null;
    target.editName = null;
    target.tvNumberName = null;
    target.editNumber = null;
    target.editMoney = null;
    target.tvAvailableAmount = null;
    target.viewLine = null;
    target.tvAllWithdrawal = null;
  }
}
