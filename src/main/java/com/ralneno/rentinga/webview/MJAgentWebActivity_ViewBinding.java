/*
 * Binds MJAgentWebActivity's view field to the LinearLayout with id R.id.view, found in the
 * window's decor view by default or in a given source view, and clears the field on unbind.
 */
package com.ralneno.rentinga.webview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJAgentWebActivity_ViewBinding implements Unbinder {
    private MJAgentWebActivity target;

    public MJAgentWebActivity_ViewBinding(MJAgentWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MJAgentWebActivity_ViewBinding(MJAgentWebActivity target, View source) {
        this.target = target;

        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MJAgentWebActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
    }
}
