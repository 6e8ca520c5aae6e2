/*
 * Finds the twelve views of the order detail screen by id, stores them in the activity's fields,
 * and sets those fields to null on unbind. Every lookup is required, so a layout that lacks one of
 * these ids, or holds a view of another type under it, fails while this object is being built
 * rather than when the view is first used. After unbind the activity's view fields are null, and
 * this object refuses a second unbind.
 */
package com.ralneno.rentinga.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.R;

public class MJOrderDetailsActivity_ViewBinding implements Unbinder {
    private MJOrderDetailsActivity target;

    public MJOrderDetailsActivity_ViewBinding(MJOrderDetailsActivity target) {
        // The single-argument form looks up the views in the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MJOrderDetailsActivity_ViewBinding(MJOrderDetailsActivity target, View source) {
        this.target = target;

        // The text passed with each id names the target field and appears in the error message
        // when the view is missing or has the wrong type.
        target.ivInvalidImage = Utils.findRequiredViewAsType(source, R.id.ivInvalidImage, "field 'ivInvalidImage'", ImageView.class);
        target.tvLeaseTerm = Utils.findRequiredViewAsType(source, R.id.tvLeaseTerm, "field 'tvLeaseTerm'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRoomPrice = Utils.findRequiredViewAsType(source, R.id.tvRoomPrice, "field 'tvRoomPrice'", TextView.class);
        target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'tvDeposit'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
        target.tvPlayPrice = Utils.findRequiredViewAsType(source, R.id.tvPlayPrice, "field 'tvPlayPrice'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tvPlayTime, "field 'tvPlayTime'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MJOrderDetailsActivity target = this.target;
        // Clearing target before the fields makes any later unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivInvalidImage = null;
        target.tvLeaseTerm = null;
        target.ivImage = null;
        target.tvTitle = null;
        target.tvRoomPrice = null;
        target.tvDeposit = null;
        target.tvTotalPrice = null;
        target.tvPlayPrice = null;
        target.tvOrderStatus = null;
        target.tvCreateTime = null;
        target.tvPlayTime = null;
        target.tvUpdateTime = null;
    }
}
