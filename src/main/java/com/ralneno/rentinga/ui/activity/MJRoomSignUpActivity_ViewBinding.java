/*
 * Binds the room sign-up screen's header views, room-type list, floor list and room grid to the
 * activity's fields through ButterKnife. unbind clears them again.
 */
package com.ralneno.rentinga.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.R;

public class MJRoomSignUpActivity_ViewBinding implements Unbinder {
  private MJRoomSignUpActivity target;

  /**
   * Uses the window's decor view as the root for the id lookups.
   */
  public MJRoomSignUpActivity_ViewBinding(MJRoomSignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id under source and casts it to the field's type. A missing view
   * or the wrong type throws, and the quoted field name is put in the message.
   */
  public MJRoomSignUpActivity_ViewBinding(MJRoomSignUpActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.ivApartmentImage = Utils.findRequiredViewAsType(source, R.id.ivApartmentImage, "field 'ivApartmentImage'", RoundedImageView.class);
    target.tvMinimumPrice = Utils.findRequiredViewAsType(source, R.id.tvMinimumPrice, "field 'tvMinimumPrice'", TextView.class);
    target.tvApartmentShopName = Utils.findRequiredViewAsType(source, R.id.tvApartmentShopName, "field 'tvApartmentShopName'", TextView.class);
    target.tvApartmentAddress = Utils.findRequiredViewAsType(source, R.id.tvApartmentAddress, "field 'tvApartmentAddress'", TextView.class);
    target.hoHouseRy = Utils.findRequiredViewAsType(source, R.id.hoHouseRy, "field 'hoHouseRy'", RecyclerView.class);
    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tvRoomType, "field 'tvRoomType'", TextView.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_floor_left, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_house_right, "field 'rightRecyclerView'", RecyclerView.class);
  }

  /**
   * Can run only once: the target is cleared first, so a second call throws. Clearing the fields
   * stops the activity from holding its views.
   */
  @Override
  public void unbind() {
    MJRoomSignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.ivApartmentImage = null;
    target.tvMinimumPrice = null;
    target.tvApartmentShopName = null;
    target.tvApartmentAddress = null;
    target.hoHouseRy = null;
    target.tvRoomType = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
  }
}
