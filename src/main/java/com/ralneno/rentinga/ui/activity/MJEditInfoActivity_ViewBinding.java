/*
 * Fills the activity's editText field from the view with id editText and clears it again on
 * unbind. The one-argument constructor searches the activity window's decor view. unbind works
 * once only, because a second call finds target null and throws IllegalStateException.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJEditInfoActivity_ViewBinding implements Unbinder {
  private MJEditInfoActivity target;

  public MJEditInfoActivity_ViewBinding(MJEditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MJEditInfoActivity_ViewBinding(MJEditInfoActivity target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    MJEditInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
  }
}
