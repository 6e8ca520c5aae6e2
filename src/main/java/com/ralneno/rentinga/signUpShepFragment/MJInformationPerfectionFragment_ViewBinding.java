/*
 * Connects the information form's layout to the fragment's fields. The constructor looks up each
 * required view by id under the given root and stores it on the fragment, and unbind later sets
 * those same fields to null. The fragment can read these fields only after the constructor has
 * run, and unbind works once per binding.
 */
package com.ralneno.rentinga.signUpShepFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJInformationPerfectionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields this binding fills. It becomes null on unbind, which is how a
   * repeated unbind is detected.
   */
  private MJInformationPerfectionFragment target;

  public MJInformationPerfectionFragment_ViewBinding(MJInformationPerfectionFragment target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and checks the view against the given class. If the
    // view is missing or has another type, ButterKnife throws, and the quoted field text appears
    // in that error, so layout ids and field names must be changed together.
    target.lineAllLayout = Utils.findRequiredViewAsType(source, R.id.lineAllLayout, "field 'lineAllLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.tvAuthenticationStatus = Utils.findRequiredViewAsType(source, R.id.tvAuthenticationStatus, "field 'tvAuthenticationStatus'", TextView.class);
    target.editContactsNameRelationship = Utils.findRequiredViewAsType(source, R.id.editContactsNameRelationship, "field 'editContactsNameRelationship'", EditText.class);
    target.editContactsName = Utils.findRequiredViewAsType(source, R.id.editContactsName, "field 'editContactsName'", EditText.class);
    target.editContactsPhone = Utils.findRequiredViewAsType(source, R.id.editContactsPhone, "field 'editContactsPhone'", EditText.class);
    target.editRoommateName = Utils.findRequiredViewAsType(source, R.id.editRoommateName, "field 'editRoommateName'", EditText.class);
    target.editRoommatePhone = Utils.findRequiredViewAsType(source, R.id.editRoommatePhone, "field 'editRoommatePhone'", EditText.class);
    target.editRoommateCardNum = Utils.findRequiredViewAsType(source, R.id.editRoommateCardNum, "field 'editRoommateCardNum'", EditText.class);
    target.lineContactLayout = Utils.findRequiredViewAsType(source, R.id.lineContactLayout, "field 'lineContactLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MJInformationPerfectionFragment target = this.target;
    // The target is cleared before the fields, so any second call throws here rather than running
    // the field clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, and code that reads them after unbind
    // sees null.
    target.lineAllLayout = null;
    target.mScrollView = null;
    target.tvAuthenticationStatus = null;
    target.editContactsNameRelationship = null;
    target.editContactsName = null;
    target.editContactsPhone = null;
    target.editRoommateName = null;
    target.editRoommatePhone = null;
    target.editRoommateCardNum = null;
    target.lineContactLayout = null;
  }
}
