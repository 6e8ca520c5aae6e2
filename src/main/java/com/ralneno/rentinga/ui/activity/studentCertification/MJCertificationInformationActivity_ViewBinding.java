/*
 * Binds the certification screen's views to its package-private fields and releases them again.
 * The constructor looks up each required id under the source view and assigns it to the matching
 * field on the target. unbind clears those fields and drops the target reference. A second call to
 * unbind throws because the target is already null.
 */
package com.ralneno.rentinga.ui.activity.studentCertification;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.R;

public class MJCertificationInformationActivity_ViewBinding implements Unbinder {
    private MJCertificationInformationActivity target;

    public MJCertificationInformationActivity_ViewBinding(MJCertificationInformationActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    public MJCertificationInformationActivity_ViewBinding(MJCertificationInformationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or has the wrong view type. The
        // quoted field name appears in that error.
        target.lineVerificationCode = Utils.findRequiredViewAsType(source, R.id.lineVerificationCode, "field 'lineVerificationCode'", LinearLayout.class);
        target.tvXueXin = Utils.findRequiredViewAsType(source, R.id.tvXueXin, "field 'tvXueXin'", TextView.class);
        // This view is bound without a type check because the field is a plain View.
        target.viewXxLine = Utils.findRequiredView(source, R.id.viewXxLine, "field 'viewXxLine'");
        target.editZxCode = Utils.findRequiredViewAsType(source, R.id.editZxCode, "field 'editZxCode'", EditText.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
        target.tvCertificatesType = Utils.findRequiredViewAsType(source, R.id.tvCertificatesType, "field 'tvCertificatesType'", TextView.class);
        target.editCardNumber = Utils.findRequiredViewAsType(source, R.id.editCardNumber, "field 'editCardNumber'", EditText.class);
        target.editSchoolName = Utils.findRequiredViewAsType(source, R.id.editSchoolName, "field 'editSchoolName'", EditText.class);
        target.editEducation = Utils.findRequiredViewAsType(source, R.id.editEducation, "field 'editEducation'", EditText.class);
        target.editTime = Utils.findRequiredViewAsType(source, R.id.editTime, "field 'editTime'", EditText.class);
        target.ckIsChecked = Utils.findRequiredViewAsType(source, R.id.ckIsChecked, "field 'ckIsChecked'", CheckBox.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
        target.uploadLayout = Utils.findRequiredViewAsType(source, R.id.uploadLayout, "field 'uploadLayout'", LinearLayout.class);
        target.ivExamples = Utils.findRequiredViewAsType(source, R.id.ivExamples, "field 'ivExamples'", RoundedImageView.class);
        target.ivAddImage = Utils.findRequiredViewAsType(source, R.id.ivAddImage, "field 'ivAddImage'", ImageView.class);
        target.ivReplace = Utils.findRequiredViewAsType(source, R.id.ivReplace, "field 'ivReplace'", ImageView.class);
        target.ivEducationImage = Utils.findRequiredViewAsType(source, R.id.ivEducationImage, "field 'ivEducationImage'", RoundedImageView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        MJCertificationInformationActivity target = this.target;
        // Guards against a second unbind; after the first one the target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the views are no longer referenced through the activity.
        target.lineVerificationCode = null;
        target.tvXueXin = null;
        target.viewXxLine = null;
        target.editZxCode = null;
        target.editName = null;
        target.tvCertificatesType = null;
        target.editCardNumber = null;
        target.editSchoolName = null;
        target.editEducation = null;
        target.editTime = null;
        target.ckIsChecked = null;
        target.tvAgreement = null;
        target.uploadLayout = null;
        target.ivExamples = null;
        target.ivAddImage = null;
        target.ivReplace = null;
        target.ivEducationImage = null;
        target.tvSubmit = null;
    }
}
