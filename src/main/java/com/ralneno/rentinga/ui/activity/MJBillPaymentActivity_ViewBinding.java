/*
 * Finds the RecyclerView of MJBillPaymentActivity by id and stores it in the activity's field.
 * unbind clears it, and a second unbind throws.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJBillPaymentActivity_ViewBinding implements Unbinder {
    private MJBillPaymentActivity target;

    public MJBillPaymentActivity_ViewBinding(MJBillPaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MJBillPaymentActivity_ViewBinding(MJBillPaymentActivity target,View view) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MJBillPaymentActivity target = this.target;
        // The check relies on target being nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

    }
}
