/*
 * Binds ten views of the withdrawal-under-review layout into the matching fields of
 * MJWithdrawalToBeReviewedFragment and clears them again in unbind. The constructor looks up each
 * id under the given source view with ButterKnife's findRequiredViewAsType, which fails at once if
 * a view is missing or has another type, so the layout must contain every listed id. The instance
 * keeps its target only until unbind, which may run once.
 */
package com.ralneno.rentinga.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJWithdrawalToBeReviewedFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards marks the bindings as already cleared.
     */
    private MJWithdrawalToBeReviewedFragment target;

    public MJWithdrawalToBeReviewedFragment_ViewBinding(MJWithdrawalToBeReviewedFragment target, View source) {
        this.target = target;

        target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.ivStatusIcon, "field 'ivStatusIcon'", ImageView.class);
        target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tvStatusName, "field 'tvStatusName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvContentSub = Utils.findRequiredViewAsType(source, R.id.tvContentSub, "field 'tvContentSub'", TextView.class);
        target.ivPaymentMethodIcon = Utils.findRequiredViewAsType(source, R.id.ivPaymentMethodIcon, "field 'ivPaymentMethodIcon'", ImageView.class);
        target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
        target.tvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalAmount, "field 'tvWithdrawalAmount'", TextView.class);
        target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tvSubmitTime, "field 'tvSubmitTime'", TextView.class);
        target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tvContinue, "field 'tvContinue'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    }

    @Override
    public void unbind() {
        MJWithdrawalToBeReviewedFragment target = this.target;
        // A second unbind call finds target null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field leaves the fragment with no references to these views after
        // unbinding.
        target.ivStatusIcon = null;
        target.tvStatusName = null;
        target.tvContent = null;
        target.tvContentSub = null;
        target.ivPaymentMethodIcon = null;
        target.tvPaymentMethod = null;
        target.tvWithdrawalAmount = null;
        target.tvSubmitTime = null;
        target.tvContinue = null;
        target.tvBack = null;
    }
}
