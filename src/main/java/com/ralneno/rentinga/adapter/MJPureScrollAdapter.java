/*
 * Supplies an adapter with layout id 0, no data and an empty convert, so it binds nothing into any
 * row.
 */
package com.ralneno.rentinga.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MJPureScrollAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MJPureScrollAdapter() {
        super(0, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
    }
}
