/*
 * Butter Knife view binding for MainTabActivity. The constructor looks up the pager and tab bar by
 * id and assigns them to the activity's fields, and unbind() clears them.
 */
package com.ralneno.rentinga;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.views.NoScrollViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainTabActivity_ViewBinding implements Unbinder {
  private MainTabActivity target;

  public MainTabActivity_ViewBinding(MainTabActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MainTabActivity_ViewBinding(MainTabActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing from the layout or the
    // view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.mPageNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_tab, "field 'mPageNavigationView'", PageNavigationView.class);
  }

  @Override
  public void unbind() {
    MainTabActivity target = this.target;
    // target is cleared by the first unbind(), so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mPageNavigationView = null;
  }
}
