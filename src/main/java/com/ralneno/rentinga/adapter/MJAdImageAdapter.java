/*
 * Feeds a banner carousel with ad images. Each page is a full-size, centre-cropped ImageView
 * created in code, and binding loads the ad's file URL into it through GlideUtils with a
 * placeholder image. setDatas passes new ads to the banner base class, keeps its own reference and
 * refreshes the view.
 */
package com.ralneno.rentinga.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJAdModel;
import com.ralneno.rentinga.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MJAdImageAdapter extends BannerAdapter<MJAdModel, MJAdImageAdapter.BannerViewHolder> {
    private Context context;
    /**
     * Set only in setDatas, so getListData returns null until setDatas has been called.
     */
    private List<MJAdModel> listData;

    public MJAdImageAdapter(Context context, List<MJAdModel> listData) {
        super(listData);
        this.context= context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout is inflated; the ImageView itself is the page's root view and fills the
        // banner.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, MJAdModel data, int position, int size) {
      GlideUtils.getInstance().adLoad(context,data.getFileUrl(),holder.imageView,R.mipmap.mj_mojo_image_is_null_bg);
    }

    /**
     * Holds the page's ImageView so onBindView can load into it without a view lookup.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

    @Override
    public void setDatas(List<MJAdModel> mData) {
        // Hands the list to the base banner adapter first, then records the same list for
        // getListData.
        super.setDatas(mData);
        this.listData = mData;
        notifyDataSetChanged();
    }

    public List<MJAdModel> getListData() {
        return listData;
    }
}
