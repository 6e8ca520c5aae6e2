/*
 * Finds the activity's refresh layout and list view by id, stores them in its fields, and clears
 * those fields again on unbind.
 */
package com.ralneno.rentinga.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.views.MySmartRefreshLayout;

public class MJMyOrderActivity_ViewBinding implements Unbinder {
    private MJMyOrderActivity target;

    public MJMyOrderActivity_ViewBinding(MJMyOrderActivity target) {
        // With no root view given, the views are looked up in the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MJMyOrderActivity_ViewBinding(MJMyOrderActivity target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", MySmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MJMyOrderActivity target = this.target;
        // Because the first unbind already cleared target, a second unbind throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
