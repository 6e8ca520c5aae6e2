/*
 * Resolves the five view fields of the apartment list screen from a view tree, which is the decor
 * view when only the activity is given. statusView is fetched as a plain View, and the others are
 * checked against their declared types. Any missing ID or wrong type fails at once. unbind nulls
 * all five fields and throws IllegalStateException if called again after the target was cleared.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.views.MySmartRefreshLayout;

public class MJApartmentListActivity_ViewBinding implements Unbinder {
    private MJApartmentListActivity target;

    @UiThread
    public MJApartmentListActivity_ViewBinding(MJApartmentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MJApartmentListActivity_ViewBinding(MJApartmentListActivity target, View source) {
        this.target = target;
        target.statusView = Utils.findRequiredView(source, R.id.top_view, "field 'statusView'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", LinearLayout.class);
        target.lineSearch = Utils.findRequiredViewAsType(source, R.id.lineCentreSearch, "field 'lineSearch'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", MySmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MJApartmentListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusView = null;
        target.ivBack = null;
        target.lineSearch = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
