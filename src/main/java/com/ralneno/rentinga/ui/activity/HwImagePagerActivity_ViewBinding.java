/*
 * Assigns the pager activity's three view fields by ID and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup fails at once if the ID
 * is absent or the view has another type. unbind nulls the fields, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class HwImagePagerActivity_ViewBinding implements Unbinder {
    private HwImagePagerActivity target;

    @UiThread
    public HwImagePagerActivity_ViewBinding(HwImagePagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HwImagePagerActivity_ViewBinding(HwImagePagerActivity target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        target.tvNumberIndicator = Utils.findRequiredViewAsType(source, R.id.tvNumberIndicator, "field 'tvNumberIndicator'", TextView.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HwImagePagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvNumberIndicator = null;
        target.tvClose = null;
    }
}
