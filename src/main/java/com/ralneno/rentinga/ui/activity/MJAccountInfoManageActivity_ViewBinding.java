/*
 * Assigns the activity's RecyclerView field from the given view tree, which is the decor view by
 * default. It fails if R.id.recyclerView is missing or is not a RecyclerView. unbind clears the
 * field, and calling it twice throws IllegalStateException.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJAccountInfoManageActivity_ViewBinding implements Unbinder {
    private MJAccountInfoManageActivity target;

    @UiThread
    public MJAccountInfoManageActivity_ViewBinding(MJAccountInfoManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MJAccountInfoManageActivity_ViewBinding(MJAccountInfoManageActivity target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MJAccountInfoManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
