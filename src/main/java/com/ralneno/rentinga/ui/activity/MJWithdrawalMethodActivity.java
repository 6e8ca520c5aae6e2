/*
 * Lists the three payout methods and handles a tap in one of two ways. With typeName "选择不跳转模式" it
 * returns the chosen label to the caller and closes. Otherwise it opens
 * MJWithdrawalAccountDetailsActivity with that label as the "name" extra. The list is built
 * locally in getList, and the adapter marks the tapped item as selected before either path runs.
 */
package com.ralneno.rentinga.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJWithdrawalMethodAdapter;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.model.MJWithdrawalMethodModel;
import com.ralneno.rentinga.widgets.SimToolbar;

import java.util.ArrayList;
import java.util.List;

public class MJWithdrawalMethodActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MJWithdrawalMethodAdapter methodAdapter;
    /**
     * Default mode when no extras are passed: picking opens the details screen.
     */
    private String typeName = "选择跳转模式";

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_withdrawal_method;
    }

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // Any extras bundle replaces the default with whatever is stored under "typeName".
            typeName = extras.getString("typeName");
        }
    }

    @Override
    protected void initToolBar() {
        super.initToolBar(R.id.toolbar);
        SimToolbar simToolbar = (SimToolbar) toolbar;
        simToolbar.setCusMainTitle("提现方式");
    }

    @Override
    public void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // getList supplies a fixed list, so no request is needed before showing it.
        methodAdapter = new MJWithdrawalMethodAdapter(R.layout.mj_withd_method_layout, getList());
        recyclerView.setAdapter(methodAdapter);

    }

    @Override
    protected void initListener() {
        super.initListener();
        methodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MJWithdrawalMethodModel model = (MJWithdrawalMethodModel) adapter.getData().get(position);
                // Updates the selected-state highlight before the screen closes or navigates away.
                methodAdapter.updateSelectedStatus(model);
                if(typeName.equals("选择不跳转模式")){
                    // The caller reads the "name" extra in onActivityResult and clears the account
                    // number it holds.
                    setResult(RESULT_OK, new Intent().putExtra("name", model.getName()));
                    finish();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("name",model.getName());
                    // This activity stays on the back stack, so returning shows the list again.
                    goToActivity(MJWithdrawalAccountDetailsActivity.class, bundle);
                }

            }
        });
    }

    /**
     * Order is bank card, WeChat, Alipay; the labels must match the strings
     * MJWithdrawalAccountDetailsActivity compares against.
     */
    public List<MJWithdrawalMethodModel> getList(){
        List<MJWithdrawalMethodModel> mlist = new ArrayList<>();
        mlist.add(new MJWithdrawalMethodModel(R.mipmap.mj_yhk_withdrawal_icon,"银行卡"));
        mlist.add(new MJWithdrawalMethodModel(R.mipmap.mj_wx_withdrawal_icon,"微信"));
        mlist.add(new MJWithdrawalMethodModel(R.mipmap.mj_zfb_withdrawal_icon,"支付宝"));
        return mlist;
    }
}
