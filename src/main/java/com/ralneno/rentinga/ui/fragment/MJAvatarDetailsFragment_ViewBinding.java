package com.ralneno.rentinga.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralneno.rentinga.R;

public class MJAvatarDetailsFragment_ViewBinding implements Unbinder {
    private MJAvatarDetailsFragment target;

    public MJAvatarDetailsFragment_ViewBinding(MJAvatarDetailsFragment target, View source) {
        this.target = target;

        target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        MJAvatarDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadImage = null;
    }
}
