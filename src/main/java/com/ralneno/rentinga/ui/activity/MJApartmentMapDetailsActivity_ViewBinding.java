/*
 * Binds MJApartmentMapDetailsActivity's map view (R.id.bMap) and rest-location image
 * (R.id.ivRestLocation), looked up in the window's decor view unless another source view is given,
 * and fails when either view is missing. unbind clears both fields and the target.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.ralneno.rentinga.R;

public class MJApartmentMapDetailsActivity_ViewBinding implements Unbinder {
    private MJApartmentMapDetailsActivity target;

    public MJApartmentMapDetailsActivity_ViewBinding(MJApartmentMapDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MJApartmentMapDetailsActivity_ViewBinding(MJApartmentMapDetailsActivity target, View source) {
        this.target = target;

        target.tMapView = Utils.findRequiredViewAsType(source, R.id.bMap, "field 'tMapView'", TextureMapView.class);
        target.ivRestLocation = Utils.findRequiredViewAsType(source, R.id.ivRestLocation, "field 'ivRestLocation'", ImageView.class);
    }

    @Override
    public void unbind() {
        MJApartmentMapDetailsActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tMapView = null;
        target.ivRestLocation = null;
    }
}
