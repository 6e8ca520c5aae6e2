/*
 * Connects the three EditText fields of MJEmergencyContactActivity to the views with ids
 * etRelationship, etName and etPhone, and releases them on unbind. findRequiredViewAsType fails
 * when a view is missing or has another type, so the layout ids and field types must match.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJEmergencyContactActivity_ViewBinding implements Unbinder {
  private MJEmergencyContactActivity target;

  public MJEmergencyContactActivity_ViewBinding(MJEmergencyContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MJEmergencyContactActivity_ViewBinding(MJEmergencyContactActivity target, View source) {
    this.target = target;

    target.etRelationship = Utils.findRequiredViewAsType(source, R.id.etRelationship, "field 'etRelationship'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    MJEmergencyContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind call throws instead of running again.
    this.target = null;

    target.etRelationship = null;
    target.etName = null;
    target.etPhone = null;
  }
}
