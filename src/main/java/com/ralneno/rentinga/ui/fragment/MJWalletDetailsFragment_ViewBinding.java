/*
 * Connects the wallet details fragment's tab indicator and pager fields to views found in the
 * inflated layout, and clears them on unbind.
 */
package com.ralneno.rentinga.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @note 钱包明细
 */
public class MJWalletDetailsFragment_ViewBinding implements Unbinder {
    private MJWalletDetailsFragment target;

    public MJWalletDetailsFragment_ViewBinding(MJWalletDetailsFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if the view is not of the expected
        // type.
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MJWalletDetailsFragment target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magic_indicator = null;
        target.view_pager = null;
    }
}
