/*
 * Row adapter for contract details; its convert binds nothing, so each row shows only its inflated
 * layout whatever the model holds.
 */
package com.ralneno.rentinga.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.model.MJContractDetailsModel;

import java.util.List;

/**
 * 合同详情
 */
public class MJContractDetailsAdapter extends BaseQuickAdapter<MJContractDetailsModel, BaseViewHolder> {
    public MJContractDetailsAdapter(int layoutResId, List<MJContractDetailsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJContractDetailsModel item) {

    }
}
