/*
 * Connects the step activity's fields to views in its layout. The one-argument constructor
 * searches the window's decor view, so it works only after the content view is set, while the
 * two-argument form searches any given root. unbind nulls the same fields and works once per
 * binding.
 */
package com.ralneno.rentinga.signUpShepFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.views.ViewPagerEx;

public class MJSignUpStepActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. It is null after unbind, so a second unbind call throws.
   */
  private MJSignUpStepActivity target;

  public MJSignUpStepActivity_ViewBinding(MJSignUpStepActivity target) {
    // Delegates to the two-argument constructor, so both forms use one list of lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MJSignUpStepActivity_ViewBinding(MJSignUpStepActivity target, View source) {
    this.target = target;

    // A view that is missing or has the wrong type makes ButterKnife throw, and the quoted field
    // text appears in that error.
    target.ivImageBg1 = Utils.findRequiredViewAsType(source, R.id.ivImageBg1, "field 'ivImageBg1'", RoundedImageView.class);
    target.ivImageBg2 = Utils.findRequiredViewAsType(source, R.id.ivImageBg2, "field 'ivImageBg2'", RoundedImageView.class);
    target.ivImageBg3 = Utils.findRequiredViewAsType(source, R.id.ivImageBg3, "field 'ivImageBg3'", RoundedImageView.class);
    target.tvShepNumBer1 = Utils.findRequiredViewAsType(source, R.id.tvShepNumBer1, "field 'tvShepNumBer1'", TextView.class);
    target.tvShepNumBer2 = Utils.findRequiredViewAsType(source, R.id.tvShepNumBer2, "field 'tvShepNumBer2'", TextView.class);
    target.tvShepNumBer3 = Utils.findRequiredViewAsType(source, R.id.tvShepNumBer3, "field 'tvShepNumBer3'", TextView.class);
    target.ivImageOk1 = Utils.findRequiredViewAsType(source, R.id.ivImageOk1, "field 'ivImageOk1'", ImageView.class);
    target.ivImageOk2 = Utils.findRequiredViewAsType(source, R.id.ivImageOk2, "field 'ivImageOk2'", ImageView.class);
    target.ivImageOk3 = Utils.findRequiredViewAsType(source, R.id.ivImageOk3, "field 'ivImageOk3'", ImageView.class);
    // The step lines are plain View fields, so the lookup does no type check.
    target.stepLine1 = Utils.findRequiredView(source, R.id.stepLine1, "field 'stepLine1'");
    target.stepLine2 = Utils.findRequiredView(source, R.id.stepLine2, "field 'stepLine2'");
    target.tvShepName1 = Utils.findRequiredViewAsType(source, R.id.tvShepName1, "field 'tvShepName1'", TextView.class);
    target.tvShepName2 = Utils.findRequiredViewAsType(source, R.id.tvShepName2, "field 'tvShepName2'", TextView.class);
    target.tvShepName3 = Utils.findRequiredViewAsType(source, R.id.tvShepName3, "field 'tvShepName3'", TextView.class);
    // The field name differs from the layout id (mViewPager goes to viewPager, and below tvName
    // goes to btnName), so renaming either side means updating this pairing.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'viewPager'", ViewPagerEx.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.relativeBtnOk = Utils.findRequiredViewAsType(source, R.id.relativeBtnOk, "field 'relativeBtnOk'", RelativeLayout.class);
    target.btnName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'btnName'", TextView.class);
  }

  @Override
  public void unbind() {
    MJSignUpStepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any second call fails at the check above.
    this.target = null;

    // Every field assigned in the constructor is nulled, and the activity's getters return null
    // after this.
    target.ivImageBg1 = null;
    target.ivImageBg2 = null;
    target.ivImageBg3 = null;
    target.tvShepNumBer1 = null;
    target.tvShepNumBer2 = null;
    target.tvShepNumBer3 = null;
    target.ivImageOk1 = null;
    target.ivImageOk2 = null;
    target.ivImageOk3 = null;
    target.stepLine1 = null;
    target.stepLine2 = null;
    target.tvShepName1 = null;
    target.tvShepName2 = null;
    target.tvShepName3 = null;
    target.viewPager = null;
    target.progressBar = null;
    target.relativeBtnOk = null;
    target.btnName = null;
  }
}
