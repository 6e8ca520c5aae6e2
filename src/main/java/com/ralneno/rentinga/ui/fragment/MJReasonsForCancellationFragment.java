/*
 * Lets the user pick a reason for cancelling the account from six fixed entries shown in a
 * RecyclerView. initView builds the list and the adapter; initListener wires item taps, the
 * confirm button and a keyboard listener, and it uses the adapter, so it relies on initView having
 * run first. Picking an item marks it in the adapter and enables the confirm button, which
 * replaces the activity's frameLayout content with MJCancellationInstructionsFragment.
 */
package com.ralneno.rentinga.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJReasonsListAdapter;
import com.ralneno.rentinga.base.BaseFragment;
import com.ralneno.rentinga.model.MJCancellationReasonsModel;
import com.ralneno.rentinga.utils.SoftKeyBoardListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 注销原因
 * */
public class MJReasonsForCancellationFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initView; initListener sets its click listener and calls updateSelectedStatus on
     * it.
     */
    private MJReasonsListAdapter reasonsListAdapter;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    //第几个Item 被选中
    private int selectPosition = -1;

    public static MJReasonsForCancellationFragment newInstance()
    {
        MJReasonsForCancellationFragment fragment = new MJReasonsForCancellationFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_j_reasons_for_cancellation;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        reasonsListAdapter = new MJReasonsListAdapter(R.layout.mj_item_cancel_reasons_layout,getListData());
        recyclerView.setAdapter(reasonsListAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();

        reasonsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MJCancellationReasonsModel model = (MJCancellationReasonsModel) adapter.getData().get(position);
                // Tapping the item that is already selected skips the update. Example: tap 2
                // updates and stores 2, tapping 2 again changes nothing, and tapping 4 then
                // updates again.
                if (selectPosition != position){
                    reasonsListAdapter.updateSelectedStatus(model);
                    // Enabling and restyling happen on the first real selection; nothing here
                    // disables the button again.
                    tvConfirm.setEnabled(true);
                    tvConfirm.setBackgroundResource(R.drawable.mj_btn_r5_202c56_bg);
                }
                selectPosition = position;
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps this screen for the instructions in the host's frameLayout, so the host
                // layout must contain that id.
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                            .replace(R.id.frameLayout, MJCancellationInstructionsFragment.newInstance())
                        .commitAllowingStateLoss();
            }
        });

        // Only the hide event is handled; when the keyboard closes, the list scrolls back to its
        // first item.
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }
            @Override
            public void keyBoardHide(int height) {
                // The null check covers a callback that arrives after the views have been unbound.
                if (recyclerView != null){
                    recyclerView.smoothScrollToPosition(0);
                }
            }
        });
    }

    /**
     * Builds a new list on each call; its order is the order shown on screen, and "other" is the
     * last item.
     */
    private List<MJCancellationReasonsModel> getListData()
    {
        List<MJCancellationReasonsModel> list = new ArrayList<>();
        list.add(new MJCancellationReasonsModel("不想用MOJO租公寓了"));

        list.add(new MJCancellationReasonsModel("已买房，不用再租公寓啦"));

        list.add(new MJCancellationReasonsModel("找到了其他合适的公寓"));

        list.add(new MJCancellationReasonsModel("担心隐私或个人信息泄露"));

        list.add(new MJCancellationReasonsModel("需要解绑手机号、身份证号等信息"));

        list.add(new MJCancellationReasonsModel("其他"));

        return list;
    }
}
