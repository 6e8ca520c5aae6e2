/*
 * Dropdown with a single vertical list of MJHouseTypeListModel items from the caller. onCreate
 * binds the RecyclerView through initView, attaches an adapter created with an empty list, and
 * then hands it the caller's list through setNewData. No click handling is set here.
 */
package com.ralneno.rentinga.ui.xpopup;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJHouseTypeAdapter;
import com.ralneno.rentinga.model.MJHouseTypeListModel;

import java.util.ArrayList;
import java.util.List;

public class MJCustomHouseTypePopupView extends PartShadowPopupView {

    private Context context;

    private List<MJHouseTypeListModel> list;

    private RecyclerView recyclerView;

    private MJHouseTypeAdapter adapter;

    public MJCustomHouseTypePopupView(Context context,List<MJHouseTypeListModel> list) {
        super(context);
        this.context = context;
        this.list = list;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before the layout manager is set, since it assigns recyclerView.
        initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MJHouseTypeAdapter(R.layout.mj_item_house_type_layout,new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Replaces the adapter's empty starting list with the caller's list, after the adapter is
        // attached.
        adapter.setNewData(list);
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.mj_custom_house_type_screen_popup;
    }
}
