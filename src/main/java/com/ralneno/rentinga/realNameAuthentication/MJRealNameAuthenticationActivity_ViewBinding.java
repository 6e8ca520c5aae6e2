/*
 * Connects the authentication activity's pager and its ten header views to the views with the same
 * ids, and nulls them all on unbind. The header views are three step icons, three labels and four
 * connector lines. The one-argument constructor looks them up from the window's decor view, so the
 * content view must already be set when it runs.
 */
package com.ralneno.rentinga.realNameAuthentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.views.ViewPagerEx;

public class MJRealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private MJRealNameAuthenticationActivity target;

  public MJRealNameAuthenticationActivity_ViewBinding(MJRealNameAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MJRealNameAuthenticationActivity_ViewBinding(MJRealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'viewPager'", ViewPagerEx.class);
    target.imageStep1 = Utils.findRequiredViewAsType(source, R.id.imageStep1, "field 'imageStep1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    // Connector lines are plain Views, so they are found without a type cast, but a missing id
    // still throws.
    target.stepLine1 = Utils.findRequiredView(source, R.id.stepLine1, "field 'stepLine1'");
    target.stepLine2 = Utils.findRequiredView(source, R.id.stepLine2, "field 'stepLine2'");
    target.imageStep2 = Utils.findRequiredViewAsType(source, R.id.imageStep2, "field 'imageStep2'", ImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tvName2, "field 'tvName2'", TextView.class);
    target.stepLine3 = Utils.findRequiredView(source, R.id.stepLine3, "field 'stepLine3'");
    target.stepLine4 = Utils.findRequiredView(source, R.id.stepLine4, "field 'stepLine4'");
    target.imageStep3 = Utils.findRequiredViewAsType(source, R.id.imageStep3, "field 'imageStep3'", ImageView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tvName3, "field 'tvName3'", TextView.class);
  }

  @Override
  public void unbind() {
    MJRealNameAuthenticationActivity target = this.target;
    // Clearing the target before the fields means a repeated unbind throws rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.imageStep1 = null;
    target.tvName1 = null;
    target.stepLine1 = null;
    target.stepLine2 = null;
    target.imageStep2 = null;
    target.tvName2 = null;
    target.stepLine3 = null;
    target.stepLine4 = null;
    target.imageStep3 = null;
    target.tvName3 = null;
  }
}
