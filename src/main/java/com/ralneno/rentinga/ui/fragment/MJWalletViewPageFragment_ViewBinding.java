/*
 * Connects the wallet record page's refresh layout and list fields to views found in the inflated
 * layout, and clears them on unbind.
 */
package com.ralneno.rentinga.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.views.MySmartRefreshLayout;

/**
 * @note 各个分类下的收支记录
 */
public class MJWalletViewPageFragment_ViewBinding implements Unbinder {
    private MJWalletViewPageFragment target;

    public MJWalletViewPageFragment_ViewBinding(MJWalletViewPageFragment target, View source) {
        this.target = target;

        // Throws if the layout has no smartRefreshLayout view or if that view is not a
        // MySmartRefreshLayout.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", MySmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MJWalletViewPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After the first unbind, target is null, so a repeat call throws.
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
