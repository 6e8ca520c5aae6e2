/*
 * Binds viewCopy for the code-step screen on construction and nulls it in unbind. A second unbind
 * throws.
 */
package com.ralneno.rentinga.ui.activity.studentCertification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJCodeStepActivity_ViewBinding implements Unbinder {
    private MJCodeStepActivity target;

    public MJCodeStepActivity_ViewBinding(MJCodeStepActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MJCodeStepActivity_ViewBinding(MJCodeStepActivity target, View source) {
        this.target = target;

        target.viewCopy = Utils.findRequiredView(source, R.id.viewCopy, "field 'viewCopy'");
    }

    @Override
    public void unbind() {
        MJCodeStepActivity target = this.target;
        // The target is cleared on the first unbind, so any repeat is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewCopy = null;
    }
}
