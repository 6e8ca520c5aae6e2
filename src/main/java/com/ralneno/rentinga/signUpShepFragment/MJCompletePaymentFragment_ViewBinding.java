/*
 * Binds the payment fragment's three views. The constructor finds each one by id under the given
 * root and assigns it to the matching field, failing when a view is missing or has the wrong type;
 * unbind sets those fields back to null.
 */
package com.ralneno.rentinga.signUpShepFragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ralneno.rentinga.R;

public class MJCompletePaymentFragment_ViewBinding implements Unbinder {
    private MJCompletePaymentFragment target;

    public MJCompletePaymentFragment_ViewBinding(MJCompletePaymentFragment target, View source) {
        this.target = target;

        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.mCountdownView, "field 'countdownView'", CountdownView.class);
        target.payRecyclerView = Utils.findRequiredViewAsType(source, R.id.payRecyclerView, "field 'payRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MJCompletePaymentFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalPrice = null;
        target.countdownView = null;
        target.payRecyclerView = null;
    }
}
