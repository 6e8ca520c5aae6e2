/*
 * Dropdown for choosing a district in three linked columns. The left column lists the given
 * MJDisModel items; the middle shows the children of the selected left item as MJDisOneSubModel,
 * and the right shows the children of the selected middle item as MJDisTwoSubModel. Opening
 * preselects the first left item and fills the middle column from it, leaving the right column
 * empty. Each tap updates selection through the tapped column's adapter and refills or clears the
 * columns to its right, so a deeper column only shows children of the item selected one level up.
 */
package com.ralneno.rentinga.ui.xpopup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJDisLeftAdapter;
import com.ralneno.rentinga.adapter.MJDisRightAdapter;
import com.ralneno.rentinga.adapter.MJDisRightSubAdapter;
import com.ralneno.rentinga.model.MJDisModel;
import com.ralneno.rentinga.model.MJDisOneSubModel;
import com.ralneno.rentinga.model.MJDisTwoSubModel;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.widgets.SpacesItemTopBottomDecoration;

import java.util.ArrayList;
import java.util.List;

public class MJCustomDistrictScreenPopupView extends PartShadowPopupView {
    private Context context;

    private RecyclerView leftRecycle;
    private RecyclerView rightRecycle;
    private RecyclerView rightSubRecycle;

    /**
     * Owned by the caller; onCreate sets the select flag on its first element.
     */
    private List<MJDisModel> list;


    private MJDisLeftAdapter leftAdapter;
    private MJDisRightAdapter rightAdapter;
    private MJDisRightSubAdapter rightSubAdapter;


    public MJCustomDistrictScreenPopupView(Context context,List<MJDisModel> list) {
        super(context);
        this.context = context;
        this.list = list;

    }

    @Override
    protected void onCreate() {

        super.onCreate();
        leftRecycle = findViewById(R.id.leftRecycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        leftRecycle.setLayoutManager(layoutManager);

        // With a null or empty list nothing is preselected, and the middle column keeps its empty
        // starting list.
        if (list!=null && list.size()>0) list.get(0).setSelect(true);
        leftAdapter = new MJDisLeftAdapter(R.layout.mj_item_dis_left_layout,list);
        // Each column gets the same 1dp spacing, converted to pixels.
        leftRecycle.addItemDecoration(new SpacesItemTopBottomDecoration(DisplayUtil.dip2px(1.0F)));
        leftRecycle.setAdapter(leftAdapter);

        rightRecycle = findViewById(R.id.rightRecycle);
        LinearLayoutManager rightlayoutManager = new LinearLayoutManager(context);
        rightRecycle.setLayoutManager(rightlayoutManager);
        // The middle and right adapters start with empty lists and are filled later through
        // setNewData.
        rightAdapter = new MJDisRightAdapter(R.layout.mj_item_dis_right_layout,new ArrayList<>());
        rightRecycle.addItemDecoration(new SpacesItemTopBottomDecoration(DisplayUtil.dip2px(1.0F)));
        rightRecycle.setAdapter(rightAdapter);
        if (list!=null && list.size()>0) rightAdapter.setNewData(list.get(0).getChildren());

        rightSubRecycle = findViewById(R.id.rightSubRecycle);
        LinearLayoutManager rightSublayoutManager = new LinearLayoutManager(context);
        rightSubRecycle.setLayoutManager(rightSublayoutManager);
        rightSubAdapter = new MJDisRightSubAdapter(R.layout.mj_item_dis_right_sub_layout,new ArrayList<>());
        rightSubRecycle.addItemDecoration(new SpacesItemTopBottomDecoration(DisplayUtil.dip2px(1.0F)));
        rightSubRecycle.setAdapter(rightSubAdapter);

        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The model is read from the adapter's own data at the tapped position, so it
                // matches the row that was shown.
                MJDisModel disModel = (MJDisModel) adapter.getData().get(position);
                //更新选择状态
                leftAdapter.updateSelectedStatus(disModel);
                //刷新二级标题数据
                rightAdapter.setNewData(disModel.getChildren());
                //清空二级标题的选中状态
                rightAdapter.clearSelected();
                //清空三级标题数据
                rightSubAdapter.setNewData(new ArrayList<>());

            }
        });

        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MJDisOneSubModel disOneSubModel = (MJDisOneSubModel) adapter.getData().get(position);
                rightAdapter.updateSelectedStatus(disOneSubModel);
                // Replacing the right list drops the items that belonged to the previously
                // selected middle entry.
                rightSubAdapter.setNewData(disOneSubModel.getChildren());
            }
        });

        rightSubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MJDisTwoSubModel item = (MJDisTwoSubModel) adapter.getData().get(position);
                // The right column is the last level, so a tap only marks the item and loads
                // nothing further.
                rightSubAdapter.updateSelectedStatus(item);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.mj_custom_district_screen_popup;
    }
}
