package com.ralneno.rentinga.ui.activity.studentCertification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJStudentCertificationHomeActivity_ViewBinding implements Unbinder {
    private MJStudentCertificationHomeActivity target;

    public MJStudentCertificationHomeActivity_ViewBinding(MJStudentCertificationHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MJStudentCertificationHomeActivity_ViewBinding(MJStudentCertificationHomeActivity target, View source) {
        this.target = target;

        target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    }

    @Override
    public void unbind() {
        MJStudentCertificationHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNextStep = null;
    }
}
