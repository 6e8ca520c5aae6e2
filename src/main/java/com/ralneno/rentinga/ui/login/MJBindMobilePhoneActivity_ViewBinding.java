/*
 * Binds the phone input, the code input and the confirm view of the bind-phone layout into
 * MJBindMobilePhoneActivity's fields and nulls them again in unbind, which may be called once.
 * Each lookup fails at once if its id is missing or the view has another type.
 */
package com.ralneno.rentinga.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.views.VerCodeEditTextView;

public class MJBindMobilePhoneActivity_ViewBinding implements Unbinder {
    private MJBindMobilePhoneActivity target;

    public MJBindMobilePhoneActivity_ViewBinding(MJBindMobilePhoneActivity target) {
        // With only the activity given, lookups search its whole window starting from the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public MJBindMobilePhoneActivity_ViewBinding(MJBindMobilePhoneActivity target, View source) {
        this.target = target;

        target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
        target.verCodeEdit = Utils.findRequiredViewAsType(source, R.id.verCodeEdit, "field 'verCodeEdit'", VerCodeEditTextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        MJBindMobilePhoneActivity target = this.target;
        // Throws on a second unbind rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_phone = null;
        target.verCodeEdit = null;
        target.tvConfirm = null;
    }
}
