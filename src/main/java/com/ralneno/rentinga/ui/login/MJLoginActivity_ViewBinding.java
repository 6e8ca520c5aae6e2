/*
 * Binds fifteen views of the login layout into MJLoginActivity's fields and nulls them all in
 * unbind, which may run only once. Each lookup fails at once if its id is missing or, for typed
 * lookups, the view has another type. Several field names differ from their ids, so renaming
 * either side means changing the matching lookup here as well.
 */
package com.ralneno.rentinga.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.views.VerCodeEditTextView;

public class MJLoginActivity_ViewBinding implements Unbinder {
    private MJLoginActivity target;

    public MJLoginActivity_ViewBinding(MJLoginActivity target) {
        // With only the activity given, lookups search its whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MJLoginActivity_ViewBinding(MJLoginActivity target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.lineTopLogo = Utils.findRequiredViewAsType(source, R.id.lineTopLogo, "field 'lineTopLogo'", LinearLayout.class);
        // The id loginScrollview is stored in the field nestedScrollView.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.loginScrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.tvLoginMode = Utils.findRequiredViewAsType(source, R.id.tvLoginMode, "field 'tvLoginMode'", TextView.class);
        target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
        target.ckIsChecked = Utils.findRequiredViewAsType(source, R.id.ckIsChecked, "field 'ckIsChecked'", CheckBox.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
        // The id edit_phone maps to phoneEdit and must be an AppCompatEditText.
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'phoneEdit'", AppCompatEditText.class);
        // Untyped lookup, since viewCodeTop is a plain View.
        target.viewCodeTop = Utils.findRequiredView(source, R.id.viewCodeTop, "field 'viewCodeTop'");
        target.verCodeEdit = Utils.findRequiredViewAsType(source, R.id.verCodeEdit, "field 'verCodeEdit'", VerCodeEditTextView.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.codeTv, "field 'codeTv'", TextView.class);
        // The id btnLogin maps to mBtnLogin.
        target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
        target.ivAlLogin = Utils.findRequiredViewAsType(source, R.id.ivAlLogin, "field 'ivAlLogin'", ImageView.class);
        target.ivWxLogin = Utils.findRequiredViewAsType(source, R.id.ivWxLogin, "field 'ivWxLogin'", ImageView.class);
    }

    @Override
    public void unbind() {
        MJLoginActivity target = this.target;
        // A second unbind throws rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.lineTopLogo = null;
        target.nestedScrollView = null;
        target.tvLoginMode = null;
        target.tvForgetPwd = null;
        target.tvRegister = null;
        target.ckIsChecked = null;
        target.tvAgreement = null;
        target.phoneEdit = null;
        target.viewCodeTop = null;
        target.verCodeEdit = null;
        target.codeTv = null;
        target.mBtnLogin = null;
        target.ivAlLogin = null;
        target.ivWxLogin = null;
    }
}
