/*
 * Fills MJSetUpActivity's single RecyclerView field from the required id under a root view, which
 * defaults to the window's decor view, and clears it on unbind. The id must exist with that type,
 * and a second unbind throws.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJSetUpActivity_ViewBinding implements Unbinder {
  private MJSetUpActivity target;

  @UiThread
  public MJSetUpActivity_ViewBinding(MJSetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MJSetUpActivity_ViewBinding(MJSetUpActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MJSetUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, getRecyclerView returns null.
    target.recyclerView = null;
  }
}
