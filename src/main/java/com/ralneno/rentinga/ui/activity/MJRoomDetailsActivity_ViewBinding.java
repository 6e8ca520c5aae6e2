/*
 * Binds the activity's @BindView fields to views in a layout. The constructor looks up each view
 * by id in the source view and assigns it to the target field; unbind clears them all. unbind can
 * run only once.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJRoomDetailsActivity_ViewBinding implements Unbinder {
    private MJRoomDetailsActivity target;

    public MJRoomDetailsActivity_ViewBinding(MJRoomDetailsActivity target) {
        // Uses the window's decor view as the source, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public MJRoomDetailsActivity_ViewBinding(MJRoomDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view is the wrong type.
        target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.mainRecyclerView, "field 'mainRecyclerView'", RecyclerView.class);
        target.rlPriceCalculation = Utils.findRequiredViewAsType(source, R.id.rlPriceCalculation, "field 'rlPriceCalculation'", RelativeLayout.class);
        target.rlPhoneZx = Utils.findRequiredViewAsType(source, R.id.rlPhoneZx, "field 'rlPhoneZx'", RelativeLayout.class);
        target.lineShop = Utils.findRequiredViewAsType(source, R.id.lineShop, "field 'lineShop'", LinearLayout.class);
        target.lineCollection = Utils.findRequiredViewAsType(source, R.id.lineCollection, "field 'lineCollection'", LinearLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvMakeAnAppointment = Utils.findRequiredViewAsType(source, R.id.tvMakeAnAppointment, "field 'tvMakeAnAppointment'", TextView.class);
        target.tvSignUpNow = Utils.findRequiredViewAsType(source, R.id.tvSignUpNow, "field 'tvSignUpNow'", TextView.class);
    }

    @Override
    public void unbind() {
        MJRoomDetailsActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here, because the target is cleared just below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mainRecyclerView = null;
        target.rlPriceCalculation = null;
        target.rlPhoneZx = null;
        target.lineShop = null;
        target.lineCollection = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvMakeAnAppointment = null;
        target.tvSignUpNow = null;
    }
}
