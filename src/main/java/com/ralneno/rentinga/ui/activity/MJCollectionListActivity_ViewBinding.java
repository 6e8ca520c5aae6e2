/*
 * Binds the magic indicator and view pager of MJCollectionListActivity by id. When no source view
 * is given, it searches the activity window's decor view. It fails if either view is missing or
 * has another type. unbind nulls both fields, and because target is cleared on the first call, a
 * second call throws IllegalStateException.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MJCollectionListActivity_ViewBinding implements Unbinder {
  private MJCollectionListActivity target;

  public MJCollectionListActivity_ViewBinding(MJCollectionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MJCollectionListActivity_ViewBinding(MJCollectionListActivity target, View source) {
    this.target = target;

    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MJCollectionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.view_pager = null;
  }
}
