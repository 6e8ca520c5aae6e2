/*
 * An empty fragment that only inflates the layout shown once the logout has succeeded.
 */
package com.ralneno.rentinga.ui.fragment;

import android.os.Bundle;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseFragment;

/**
 * 注销成功
 * */
public class MJLogoutSucceededFragment extends BaseFragment {

    /**
     * Needs no input, so the arguments bundle stays empty.
     */
    public static MJLogoutSucceededFragment newInstance()
    {
        MJLogoutSucceededFragment fragment = new MJLogoutSucceededFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_j_logout_succeeded;
    }

    /**
     * Nothing to set up; all of the content comes from the layout.
     */
    @Override
    public void initView() {

    }
}
