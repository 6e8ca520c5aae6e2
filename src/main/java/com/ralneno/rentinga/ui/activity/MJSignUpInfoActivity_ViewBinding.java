/*
 * Connects MJSignUpInfoActivity's main list and submit button to their views by id, searching the
 * window's decor view by default, and clears both fields again on unbind.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJSignUpInfoActivity_ViewBinding implements Unbinder {
  private MJSignUpInfoActivity target;

  public MJSignUpInfoActivity_ViewBinding(MJSignUpInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MJSignUpInfoActivity_ViewBinding(MJSignUpInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
    target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.mainRecyclerView, "field 'mainRecyclerView'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    MJSignUpInfoActivity target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRecyclerView = null;
    target.tvSubmit = null;
  }
}
