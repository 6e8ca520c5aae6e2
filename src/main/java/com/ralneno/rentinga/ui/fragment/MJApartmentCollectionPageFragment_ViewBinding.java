package com.ralneno.rentinga.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.views.MySmartRefreshLayout;

/**
 * @note 公寓--收藏夹
 */
public class MJApartmentCollectionPageFragment_ViewBinding implements Unbinder {
    private MJApartmentCollectionPageFragment target;

    /**
     * findRequiredViewAsType throws if either id is missing from the layout or has another type.
     * The message names the field.
     */
    public MJApartmentCollectionPageFragment_ViewBinding(MJApartmentCollectionPageFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", MySmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MJApartmentCollectionPageFragment target = this.target;
        // A second unbind throws. Nulling the fields stops the fragment from holding the destroyed
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
