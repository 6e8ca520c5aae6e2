/*
 * Finds the four register-screen views inside a root view and stores each one in the screen's
 * field of the same name, then clears those fields on unbind. A view that is missing or has the
 * wrong type makes the lookup fail, and the error names the field.
 */
package com.ralneno.rentinga.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.views.VerCodeEditTextView;

public class MJRegisterActivity_ViewBinding implements Unbinder {
  private MJRegisterActivity target;

  public MJRegisterActivity_ViewBinding(MJRegisterActivity target) {
    // With no root view given, the window's decor view is used, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MJRegisterActivity_ViewBinding(MJRegisterActivity target, View source) {
    this.target = target;

    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'phoneEdit'", AppCompatEditText.class);
    target.verCodeEdit = Utils.findRequiredViewAsType(source, R.id.verCodeEdit, "field 'verCodeEdit'", VerCodeEditTextView.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    MJRegisterActivity target = this.target;
    // target is set to null below, so a second unbind call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.verCodeEdit = null;
    target.editPwd = null;
    target.btnRegister = null;
  }
}
