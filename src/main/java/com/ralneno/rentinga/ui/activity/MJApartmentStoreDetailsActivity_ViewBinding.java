/*
 * Looks up seven required views by id under a root view, casts each to its declared type and
 * stores it in the matching field of MJApartmentStoreDetailsActivity. unbind later sets those same
 * fields back to null. The binding holds the activity in target until unbind runs. unbind works
 * only once; after the first call target is null and a second call throws.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJApartmentStoreDetailsActivity_ViewBinding implements Unbinder {
    private MJApartmentStoreDetailsActivity target;

    public MJApartmentStoreDetailsActivity_ViewBinding(MJApartmentStoreDetailsActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the ids cannot be found.
        this(target, target.getWindow().getDecorView());
    }

    public MJApartmentStoreDetailsActivity_ViewBinding(MJApartmentStoreDetailsActivity target,View view) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted field name appears in that error.
        target.mainRecyclerView = Utils.findRequiredViewAsType(view, R.id.mainRecyclerView, "field 'mainRecyclerView'", RecyclerView.class);
        target.linePhone = Utils.findRequiredViewAsType(view, R.id.linePhone, "field 'linePhone'", LinearLayout.class);
        target.lineCollection = Utils.findRequiredViewAsType(view, R.id.lineCollection, "field 'lineCollection'", LinearLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvMakeAnAppointment = Utils.findRequiredViewAsType(view, R.id.tvMakeAnAppointment, "field 'tvMakeAnAppointment'", TextView.class);
        target.tvSignUpNow = Utils.findRequiredViewAsType(view, R.id.tvSignUpNow, "field 'tvSignUpNow'", TextView.class);
    }

    @Override
    public void unbind() {
        MJApartmentStoreDetailsActivity target = this.target;
        // Guards against a second unbind, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainRecyclerView = null;
        target.linePhone = null;
        target.lineCollection = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvMakeAnAppointment = null;
        target.tvSignUpNow = null;


    }
}
