/*
 * Contract detail screen. The contract id comes from the launching intent's extras, and initData
 * asks the presenter to fetch that contract. The result comes back through getContractDetailsData.
 * The header and footer are inflated in initView and their text views are kept as fields, so
 * initView must have run before data arrives, or the fill methods write to null views.
 */
package com.ralneno.rentinga.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJContractDetailsAdapter;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.model.MJContractDetailsModel;
import com.ralneno.rentinga.presenter.MJContractDetailsPresenter;
import com.ralneno.rentinga.utils.TimeUtils;
import com.ralneno.rentinga.widgets.SimToolbar;

import java.util.ArrayList;

/*
 *
 *   文档说明
 *   use:租约详情
 */
public class MJContractDetailsActivity extends BaseActivity<MJContractDetailsPresenter> implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MJContractDetailsAdapter adapter;

    /**
     * Stays 0 when there are no extras or they have no "id" key, and 0 is still passed to the
     * presenter.
     */
    private int id;

    //   文档说明  头部信息
    private RoundedImageView ivImage;
    private TextView tvName;
    private TextView tvLeaseTerm;
    private TextView tvPrice;
    private TextView tvStatus;

    //   文档说明  尾部信息
    private TextView tvCardNumber;
    private TextView tvPhone;

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("id", 0);
        }
    }


    @Override
    protected void initToolBar() {
        super.initToolBar();
        ((SimToolbar) toolbar).setCusMainTitle("合同详情");
    }

    @Override
    public void initView() {
        //   文档说明  初始化列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list, so only the header and footer show until rows are
        // supplied.
        adapter = new MJContractDetailsAdapter(R.layout.mj_item_contract_details_layout, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        //   文档说明  添加头部
        View headView = LayoutInflater.from(context).inflate(R.layout.mj_item_contract_details_head_info_layout, null);
        ivImage = headView.findViewById(R.id.ivImage);
        tvName = headView.findViewById(R.id.tvName);
        tvLeaseTerm = headView.findViewById(R.id.tvLeaseTerm);
        tvPrice = headView.findViewById(R.id.tvPrice);
        tvStatus = headView.findViewById(R.id.tvStatus);

        //   文档说明  添加尾部
        View footView = LayoutInflater.from(context).inflate(R.layout.mj_item_contract_detalis_foot_info_layout, null);
        tvCardNumber = footView.findViewById(R.id.tvCardNumber);
        tvPhone = footView.findViewById(R.id.tvPhone);

        // Attaching the views to the adapter makes them scroll with the rows as the first and last
        // items.
        adapter.setHeaderView(headView);
        adapter.setFooterView(footView);
    }


    @Override
    protected void initData() {
        super.initData();
        mPresenter.reqContractDetailsApi(id);
    }


    @Override
    protected void initListener() {
        super.initListener();
    }


    @Override
    public void onClick(View v) {
    }

    public void getContractDetailsData(MJContractDetailsModel data) {
        // A null result leaves the header and footer with their layout's initial contents.
        if (data != null){
            //   文档说明  初始化头部
            initHeadData(data);
            //   文档说明  初始化尾部
            initFootData(data);
        }
    }



    public void initHeadData(MJContractDetailsModel data){

        tvName.setText(data.getApartmentName());

        String startDate = TimeUtils.getDataString(data.getStartDate());
        String endDate = TimeUtils.getDataString(data.getEndDate());

        // The two formatted dates are joined by " 至 ", giving a "start 至 end" line.
        tvLeaseTerm.setText(startDate+" 至 "+endDate);
        // For example, a unit price of 1500 is shown as "¥ 1500/月".
        tvPrice.setText("¥ " + data.getUnitPrice() + "/月");
        tvStatus.setText(data.getContractStateName());

        // State 20 gets color_999999, state 0 gets color_f5c146, and every other state gets
        // color_ff2149.
        if (data.getContractState() == 20){
            tvStatus.setTextColor(getResources().getColor(R.color.color_999999));
        }else if (data.getContractState() == 0){
            tvStatus.setTextColor(getResources().getColor(R.color.color_f5c146));
        }else {
            tvStatus.setTextColor(getResources().getColor(R.color.color_ff2149));
        }
    }

    public void initFootData(MJContractDetailsModel data){

        tvCardNumber.setText(data.getUserIdentificaiton());
        tvPhone.setText(data.getPhoneNum());

    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_contract_details;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
