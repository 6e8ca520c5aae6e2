/*
 * Connects MJMakeAnAppointmentActivity's view fields to the views in its layout and later
 * disconnects them. The constructor looks up each id under a root view and assigns the view it
 * finds, cast to the field's type, to the matching field of the activity. unbind clears those same
 * fields and forgets the activity. The one-argument constructor uses the window's decor view as
 * the root, so the content view must already be set when it is called.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meetsl.scardview.SCardView;
import com.ralneno.rentinga.R;

public class MJMakeAnAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between binding and unbind; unbind treats a null here as proof of an earlier call.
   */
  private MJMakeAnAppointmentActivity target;

  public MJMakeAnAppointmentActivity_ViewBinding(MJMakeAnAppointmentActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MJMakeAnAppointmentActivity_ViewBinding(MJMakeAnAppointmentActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing under
    // source or the view is not of the given class, and the quoted field name appears in that
    // error.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", SCardView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.ivApartmentImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivApartmentImage'", RoundedImageView.class);
    target.tvApartmentName = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvApartmentName'", TextView.class);
    target.tvApartmentDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvApartmentDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.sexRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio, "field 'sexRadioGroup'", RadioGroup.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tv_sub_submit = Utils.findRequiredViewAsType(source, R.id.tv_sub_submit, "field 'tv_sub_submit'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    MJMakeAnAppointmentActivity target = this.target;
    // A second unbind fails at once instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled here, so any later use of these views by the activity
    // fails with a null reference.
    target.mAppBarLayout = null;
    target.recyclerView = null;
    target.cardView = null;
    target.labelsView = null;
    target.ivApartmentImage = null;
    target.tvApartmentName = null;
    target.tvApartmentDesc = null;
    target.tvPrice = null;
    target.editName = null;
    target.sexRadioGroup = null;
    target.editPhone = null;
    target.editContent = null;
    target.tvTime = null;
    target.tv_sub_submit = null;
    target.tv_submit = null;
  }
}
