/*
 * Finds the phone field, code view, password field and confirm button of MJChangePasswordActivity
 * by id, casts each to its field type and assigns it to the activity. unbind sets all four fields
 * back to null. The binding keeps the activity in target until then, and unbind can run only once.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.views.VerCodeEditTextView;

public class MJChangePasswordActivity_ViewBinding implements Unbinder {
    private MJChangePasswordActivity target;

    public MJChangePasswordActivity_ViewBinding(MJChangePasswordActivity target) {
        // Searches from the window's decor view, so the layout must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public MJChangePasswordActivity_ViewBinding(MJChangePasswordActivity target,View view) {
        this.target = target;

        target.edit_phone = Utils.findRequiredViewAsType(view, R.id.edit_phone, "field 'edit_phone'", EditText.class);
        // The view is cast to VerCodeEditTextView; a view of any other type under this id makes
        // the lookup throw.
        target.verCodeEdit = Utils.findRequiredViewAsType(view, R.id.verCodeEdit, "field 'verCodeEdit'", VerCodeEditTextView.class);
        target.edit_pwd = Utils.findRequiredViewAsType(view, R.id.edit_pwd, "field 'edit_pwd'", EditText.class);
        target.tvConfirm = Utils.findRequiredViewAsType(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        MJChangePasswordActivity target = this.target;
        // Throws on a second call, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_phone = null;
        target.verCodeEdit = null;
        target.edit_pwd = null;
        target.tvConfirm = null;


    }
}
