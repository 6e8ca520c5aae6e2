/*
 * Shows one apartment's rooms grouped by floor, with a floor list on the left and a two-column
 * room grid on the right that follow each other. The apartment model and room-type list come in as
 * intent extras. initView passes them to the presenter and builds both lists, and initData asks
 * the presenter for rooms by apartment id, room type name and category. getRoomListData turns the
 * returned floors into one flat list of title and room rows and maps each floor to its title row.
 * Scrolling the grid selects the matching floor, tapping a floor scrolls the grid, and tapping a
 * room opens the room details screen.
 */
package com.ralneno.rentinga.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJFloorLeftAdapter;
import com.ralneno.rentinga.adapter.MJHouseRightAdapter;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.base.adapter.SimpleRecyclerAdapter;
import com.ralneno.rentinga.model.MJApartmentStoreDetailsModel;
import com.ralneno.rentinga.model.MJOnRentRoomTypeModel;
import com.ralneno.rentinga.model.MJRoomItemModel;
import com.ralneno.rentinga.model.MJRoomListModel;
import com.ralneno.rentinga.presenter.MJRoomSignUpPresenter;
import com.ralneno.rentinga.ui.AppManager;
import com.ralneno.rentinga.utils.MyUtils;
import com.ralneno.rentinga.widgets.SimToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 几楼选房/预定 界面
 */
public class MJRoomSignUpActivity extends BaseActivity<MJRoomSignUpPresenter> {

    @BindView(R.id.mAppBar)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.ivApartmentImage)
    RoundedImageView ivApartmentImage;

    @BindView(R.id.tvMinimumPrice)
    TextView tvMinimumPrice;

    @BindView(R.id.tvApartmentShopName)
    TextView tvApartmentShopName;

    @BindView(R.id.tvApartmentAddress)
    TextView tvApartmentAddress;

    @BindView(R.id.hoHouseRy)
    RecyclerView hoHouseRy;

    @BindView(R.id.tvRoomType)
    TextView tvRoomType;

    /**
     * Floor list on the left; its item i is floor i of the last result given to getRoomListData.
     */
    @BindView(R.id.rv_floor_left)
    RecyclerView leftRecyclerView;

    /**
     * Room grid on the right, holding mRightList: a title row for each floor, followed by that
     * floor's rooms.
     */
    @BindView(R.id.rv_house_right)
    RecyclerView rightRecyclerView;

    //携带过来的公寓对象
    private MJApartmentStoreDetailsModel apartmentModel = null;

    //公寓ID
    private int apartmentId = 0;

    //房型名称
    private String roomTypeName;

    //公寓分类
    private int roomCategory;

    private MJFloorLeftAdapter leftAdapter;
    private MJHouseRightAdapter rightAdapter;
    /**
     * Flat rows for the right grid: viewType 0 marks a floor title whose position is its floor
     * index, and viewType 1 marks a room. Room rows get no position here, and the checks below
     * treat -1 as "no floor".
     */
    private List<MJRoomItemModel> mRightList;

    //楼层位置 -> 右边列表中对应标题的位置
    private Map<Integer, Integer> indexMap;

    //携带过来的房型集合
    private List<MJOnRentRoomTypeModel> roomTypeList = null;

    /**
     * Runs before the layout is set. Without extras, or without the apartment model, apartmentId
     * and roomCategory stay 0 and roomTypeList stays null, and these values are still passed on to
     * the presenter.
     */
    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            //公寓详情模型
            apartmentModel = (MJApartmentStoreDetailsModel) bundle.getSerializable("apartmentStoreDetailsModel");

            if (apartmentModel != null) {
                apartmentId = apartmentModel.getId();
                roomCategory = apartmentModel.getRoomCategory();
            }

            //携带过来的房型集合
            roomTypeList = (List<MJOnRentRoomTypeModel>) bundle.getSerializable("roomTypeList");
        }
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // The cast needs the layout's toolbar to be a SimToolbar; any other toolbar type throws
        // ClassCastException here.
        SimToolbar toolbar = (SimToolbar) super.toolbar;
        toolbar.setCusMainTitle("选房预定");
        toolbar.setCusLeftImg(R.mipmap.mj_back_black_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_room_sign_up;
    }

    @Override
    public void initView() {

        //给公寓主房源相关view添加数据
        mPresenter.initApartmentData(apartmentModel);

        //给房型RecyclerView添加数据
        mPresenter.initHouseType(roomTypeList);

        //楼层选中控制
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) leftRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off on both lists, so moving the selected item only redraws
        // it and causes no crossfade flicker.
        leftAdapter = new MJFloorLeftAdapter();
        leftRecyclerView.setAdapter(leftAdapter);

        //右边recyclerView有两种布局，所以采用GridLayout，2列，标题占两列，房源占一列
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        // Title rows fill both columns and each room fills one. A floor with three rooms gives a
        // full-width title, then two rooms side by side, then one room alone.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mRightList.get(position).viewType == 0)
                    return 2;
                else
                    return 1;
            }
        });
        rightRecyclerView.setLayoutManager(manager);

        rightAdapter = new MJHouseRightAdapter();
        rightRecyclerView.setAdapter(rightAdapter);
        ((SimpleItemAnimator) rightRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        //滚动监听
        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Runs on every scroll step, including the ones that scrollToPositionWithOffset
            // causes, so a floor tap also passes back through here.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //右边recyclerView对应的layoutmanager
                GridLayoutManager mRightLayoutManager = (GridLayoutManager) rightRecyclerView.getLayoutManager();
                //获取第一个可见view的position
                int firstVisibleItem = mRightLayoutManager.findFirstVisibleItemPosition();
                // Only title rows carry a floor index here, so the left list moves and changes its
                // selection only when a floor title is the first visible row. While a room row is
                // on top, or no row at all, the left selection stays as it was.
                if (firstVisibleItem != RecyclerView.NO_POSITION && mRightList.get(firstVisibleItem).position != -1) {
                    //根据当前右边listView的位置移动左边联动listView的位置
                    MyUtils.moveToMiddle(leftRecyclerView, mRightList.get(firstVisibleItem).position);
                    //给左边指定位置的view添加选中状态
                    leftAdapter.setSelectedPosition(mRightList.get(firstVisibleItem).position);
                }
            }
        });
    }

    /**
     * roomTypeName holds only what setRoomTypeName has stored before this call; it may be null
     * otherwise.
     */
    @Override
    protected void initData() {
        super.initData();

        //调取几楼选房/预定网络请求
        mPresenter.reqRoomSelectApi(apartmentId, roomTypeName, roomCategory);
    }

    @Override
    protected boolean isNeedImmersive() {
        return true;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    /**
     * These getters expose the bound header views and the room-type list, so code outside the
     * activity can fill them.
     */
    public RecyclerView getHoHouseRy() {
        return hoHouseRy;
    }

    public RoundedImageView getIvApartmentImage() {
        return ivApartmentImage;
    }

    public TextView getTvMinimumPrice() {
        return tvMinimumPrice;
    }

    public TextView getTvApartmentShopName() {
        return tvApartmentShopName;
    }

    public TextView getTvApartmentAddress() {
        return tvApartmentAddress;
    }

    public TextView getTvRoomType() {
        return tvRoomType;
    }

    /**
     * set方法给房型名称赋值
     *
     */
    public void setRoomTypeName(String roomTypeName){
        // The stored name is compared in the room-type click handler to decide whether to reload,
        // and it is sent with the next room request.
        this.roomTypeName = roomTypeName;
    }

    /**
     * 获取几楼选房/预定 模型
     *
     */
    public void getRoomListData(List<MJRoomListModel> listModels) {
        // A null result counts as empty, so the floors and rooms of the previous type are cleared.
        if (listModels == null) listModels = new ArrayList<>();

        // A new list and map are made on every call, so rows and floor offsets from an earlier
        // room type are dropped and not mixed in.
        mRightList = new ArrayList<>();
        indexMap = new HashMap<>();
        // The left list gets the floors in the same order as the loop below, so left position i
        // matches titleItem.position i.
        leftAdapter.setListData(listModels);

        // 从后台获取的数据格式并不能满足需求，所以需要进行数据格式的转换
        for (int i = 0; i < listModels.size(); i++) {
            // 标题
            MJRoomItemModel titleItem = new MJRoomItemModel();
            // Example: floor A with two rooms and floor B with one gives rows [title 0, room,
            // room, title 1, room].
            titleItem.viewType = 0;
            titleItem.layer = listModels.get(i).getLayer();
            titleItem.position = i;
            mRightList.add(titleItem);
            // 项目
            for (int j = 0; j < listModels.get(i).getList().size(); j++) {
                MJRoomItemModel roomItem = new MJRoomItemModel();
                roomItem.viewType = 1;
                roomItem.setRoomNum(listModels.get(i).getList().get(j).getRoomNum());
                roomItem.setApartmentId(listModels.get(i).getList().get(j).getApartmentId());
                roomItem.setRoomName(listModels.get(i).getList().get(j).getRoomName());
                roomItem.setRoomPrice(listModels.get(i).getList().get(j).getRoomPrice());
                roomItem.setRoomFace(listModels.get(i).getList().get(j).getRoomFace());
                roomItem.setRoomSpace(listModels.get(i).getList().get(j).getRoomSpace());
                roomItem.setRoomLayout(listModels.get(i).getList().get(j).getRoomLayout());
                roomItem.setAvailable(listModels.get(i).getList().get(j).getAvailable());
                roomItem.setId(listModels.get(i).getList().get(j).getId());
                roomItem.setFilesId(listModels.get(i).getList().get(j).getFilesId());
                mRightList.add(roomItem);
            }
        }

        //确定左边的子项指导position，右边需要移动多少距离
        for (int i = 0; i < mRightList.size(); i++) {
            // Only title rows are mapped. For the example above this gives indexMap {0→0, 1→3},
            // which the floor click handler uses to scroll.
            if (mRightList.get(i).position != -1)
                indexMap.put(mRightList.get(i).position, i);
        }

        // The grid adapter and the span lookup both read mRightList, so they see the same rows.
        rightAdapter.setListData(mRightList);
    }

    //事件监听
    @Override
    protected void initListener() {
        super.initListener();

        //房型列表点击监听，选中之后对选中的视图做的操作
        mPresenter.getHoHouseAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The item comes from the adapter's own data at the tapped position. roomTypeName
                // is replaced only after the comparison below, so the comparison uses the earlier
                // type and a new request is made only when the type really changes.
                MJOnRentRoomTypeModel roomModel = (MJOnRentRoomTypeModel) adapter.getData().get(position);

                //更新选择的房型状态
                mPresenter.getHoHouseAdapter().updateSelectedStatus(roomModel);

                //如果两个房型名称不一样 说明有进行切换，切换的时候需要调取几楼选房接口
                if(!roomTypeName.equals(roomModel.getSelectName())) {

                    //调取几楼选房/预定接口
                    mPresenter.reqRoomSelectApi(apartmentId, roomModel.getSelectName(), roomCategory);
                }

                //给房型赋值
                roomTypeName = roomModel.getSelectName();
                tvRoomType.setText(roomModel.getSelectName());
            }
        });


        //楼层点击监听
        leftAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MJRoomListModel>() {
            // A floor tap selects and centres the floor, then uses indexMap to put its title row
            // at the top of the grid. Collapsing the app bar gives the grid more room on screen.
            @Override
            public void onItemClick(MJRoomListModel item, int position) {
                //点击左边 选中并移动到中间
                leftAdapter.setSelectedPosition(position);
                MyUtils.moveToMiddle(leftRecyclerView, position);
                ((GridLayoutManager) rightRecyclerView.getLayoutManager()).scrollToPositionWithOffset(indexMap.get(position), 0);

                //收起AppBar
                mAppBarLayout.setExpanded(false);
            }
        });

        //点击详情
        rightAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MJRoomItemModel>() {
            @Override
            public void onItemClick(MJRoomItemModel item, int position) {
                // The tapped row is marked selected even when it is a title row.
                rightAdapter.setSelectedPosition(position);

                // Title rows never get setId here, so this test lets only room rows open details.
                if (item.getId() > 0) {
                    //如果不是楼层，是具体的子房源
                    if (AppManager.getInstance().getActivity(MJRoomDetailsActivity.class) == null) {
                        Bundle bundle = new Bundle();
                        //房源Id
                        bundle.putInt("roomId", item.getId());
                        //房源文件Id
                        bundle.putString("filesId", item.getFilesId());
                        goToActivity(MJRoomDetailsActivity.class, bundle);
                    } else {
                        AppManager.getInstance().finishActivity(MJRoomDetailsActivity.class);

                        Bundle bundle = new Bundle();
                        //房源Id
                        bundle.putInt("roomId", item.getId());
                        //房源文件Id
                        bundle.putString("filesId", item.getFilesId());
                        goToActivity(MJRoomDetailsActivity.class, bundle);
                    }
                }

            }
        });
    }
}
