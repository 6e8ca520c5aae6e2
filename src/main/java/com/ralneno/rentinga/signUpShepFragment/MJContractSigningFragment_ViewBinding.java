/*
 * Wires the contract fragment's web view to the view with id web, and clears it again on unbind.
 */
package com.ralneno.rentinga.signUpShepFragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.views.MyWebView;

/**
 * Binds the contract web view by id; a second unbind throws.
 */
public class MJContractSigningFragment_ViewBinding implements Unbinder {
    private MJContractSigningFragment target;

    public MJContractSigningFragment_ViewBinding(MJContractSigningFragment target, View source) {
        // The target is kept so that unbind can clear its field later.
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", MyWebView.class);
    }

    @Override
    public void unbind() {
        MJContractSigningFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before its field is cleared, so a repeated unbind fails at the null
        // check.
        this.target = null;

        target.webView = null;
    }
}
