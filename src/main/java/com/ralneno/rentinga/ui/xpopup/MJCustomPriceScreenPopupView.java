/*
 * Dropdown for filtering by price. It holds a vertical list of MJPriceScreenModel options from the
 * caller, plus a double slide seek bar and a number text view from the layout. onCreate binds the
 * list to MJPriceScreenAdapter; the seek bar and the text view are only looked up, and no
 * listeners are attached to them here.
 */
package com.ralneno.rentinga.ui.xpopup;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJPriceScreenAdapter;
import com.ralneno.rentinga.model.MJPriceScreenModel;
import com.ralneno.rentinga.views.DoubleSlideSeekBar;

import java.util.List;

public class MJCustomPriceScreenPopupView extends PartShadowPopupView {

    private Context context;

    private List<MJPriceScreenModel> list;

    private DoubleSlideSeekBar seekBar;

    private RecyclerView recyclerView;

    private TextView tvNumberText;


    private MJPriceScreenAdapter adapter;

    public MJCustomPriceScreenPopupView(Context context, List<MJPriceScreenModel> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        tvNumberText = findViewById(R.id.tvNumberText);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The caller's list goes straight into the adapter constructor, so no setNewData call
        // follows.
        adapter = new MJPriceScreenAdapter(R.layout.mj_item_price_list_layout,list);
        recyclerView.setAdapter(adapter);

        // seekBar is assigned last, after the list is set up; nothing else in this class reads it.
        seekBar = findViewById(R.id.seekBar);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.mj_custom_price_screen_popup;
    }
}
