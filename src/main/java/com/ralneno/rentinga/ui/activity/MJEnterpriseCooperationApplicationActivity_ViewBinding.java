/*
 * Attaches the nine views of the enterprise cooperation application form to
 * MJEnterpriseCooperationApplicationActivity and detaches them on unbind. Every lookup uses
 * findRequiredViewAsType, so a missing id or a mismatched view type stops binding with an
 * exception that names the field. The one-argument constructor searches the activity window's
 * decor view, so the content view must already be set when it runs.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.ralneno.rentinga.R;

public class MJEnterpriseCooperationApplicationActivity_ViewBinding implements Unbinder {
  private MJEnterpriseCooperationApplicationActivity target;

  public MJEnterpriseCooperationApplicationActivity_ViewBinding(
      MJEnterpriseCooperationApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MJEnterpriseCooperationApplicationActivity_ViewBinding(
      MJEnterpriseCooperationApplicationActivity target, View source) {
    this.target = target;

    target.lineChooseCity = Utils.findRequiredViewAsType(source, R.id.lineChooseCity, "field 'lineChooseCity'", LinearLayout.class);
    // tvChooseCity is bound as an EditText, matching its declared type in the activity.
    target.tvChooseCity = Utils.findRequiredViewAsType(source, R.id.tvChooseCity, "field 'tvChooseCity'", EditText.class);
    target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.editCompanyName, "field 'editCompanyName'", EditText.class);
    target.lineCompanySize = Utils.findRequiredViewAsType(source, R.id.lineCompanySize, "field 'lineCompanySize'", LinearLayout.class);
    target.editCompanySize = Utils.findRequiredViewAsType(source, R.id.editCompanySize, "field 'editCompanySize'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.tvSubmitApplication = Utils.findRequiredViewAsType(source, R.id.tvSubmitApplication, "field 'tvSubmitApplication'", TextView.class);
    // The field labelsView is filled from id labels; since the id and the field name differ,
    // renaming either one means updating this line.
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
  }

  @Override
  public void unbind() {
    MJEnterpriseCooperationApplicationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw rather than null the fields
    // a second time.
    this.target = null;

    target.lineChooseCity = null;
    target.tvChooseCity = null;
    target.editCompanyName = null;
    target.lineCompanySize = null;
    target.editCompanySize = null;
    target.editName = null;
    target.editPhone = null;
    target.tvSubmitApplication = null;
    target.labelsView = null;
  }
}
