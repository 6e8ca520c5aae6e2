/*
 * Banner adapter that shows one full-size, centre-cropped image per ad, loading each ad's file URL
 * through GlideUtils with a placeholder. The list passed to setDatas is also kept so it can be
 * read back through getListData.
 */
package com.ralneno.rentinga.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJAdModel;
import com.ralneno.rentinga.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 多功能图片
 *
 */
public class MJMyAdImageAdapter extends BannerAdapter<MJAdModel, MJMyAdImageAdapter.BannerViewHolder> {

    private Context context;
    /**
     * Set only by setDatas, so it stays null until that is called; the constructor's list goes
     * only to the base class.
     */
    private List<MJAdModel> listData;

    public MJMyAdImageAdapter(Context context, List<MJAdModel> list) {
        super(list);
        this.context = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole banner page and crops any overflow rather than leaving empty
        // bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, MJAdModel data, int position, int size) {
        GlideUtils.getInstance().load(context, data.getFileUrl(), holder.imageView, R.mipmap.mj_mojo_image_is_null_bg);
    }

    /**
     * Holds the ImageView that is itself the item view, so binding needs no view lookup.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

    @Override
    public void setDatas(List<MJAdModel> datas) {
        super.setDatas(datas);
        // Keeps the same list reference given to the base class, then refreshes every page.
        listData = datas;
        notifyDataSetChanged();
    }

    public List<MJAdModel> getListData() {
        return listData;
    }
}
