/*
 * Finds the refresh layout and the RecyclerView of MJAppointmentRecordActivity in its view tree
 * and assigns them to its fields. unbind nulls them again and can be called only once.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MJAppointmentRecordActivity_ViewBinding implements Unbinder {
    private MJAppointmentRecordActivity target;


    public MJAppointmentRecordActivity_ViewBinding(MJAppointmentRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MJAppointmentRecordActivity_ViewBinding(MJAppointmentRecordActivity target,View view) {
        this.target = target;

        // The view id smartRefresh fills the field named smartRefreshLayout; the error text uses
        // the field name.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MJAppointmentRecordActivity target = this.target;
        // The second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
