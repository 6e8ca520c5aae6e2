/*
 * Assigns the mainland, non-mainland and next-step text views of MJIdentitySelectionActivity from
 * the given root view; each lookup is required, so a missing id fails at bind time. unbind
 * releases the target and its three view references.
 */
package com.ralneno.rentinga.ui.activity.studentCertification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

/**
 * Binds the two identity options and the next-step button from the root view. A second unbind
 * throws.
 */
public class MJIdentitySelectionActivity_ViewBinding implements Unbinder {
    private MJIdentitySelectionActivity target;

    public MJIdentitySelectionActivity_ViewBinding(MJIdentitySelectionActivity target, View source) {
        this.target = target;

        // The quoted field names only label the error raised when an id is missing or of the wrong
        // type.
        target.tvMainland = Utils.findRequiredViewAsType(source, R.id.tvMainland, "field 'tvMainland'", TextView.class);
        target.tvNonContinental = Utils.findRequiredViewAsType(source, R.id.tvNonContinental, "field 'tvNonContinental'", TextView.class);
        target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    }

    @Override
    public void unbind() {
        MJIdentitySelectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a later unbind hits the null check instead of touching
        // views again.
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views once they are
        // unbound.
        target.tvMainland = null;
        target.tvNonContinental = null;
        target.tvNextStep = null;
    }
}
