/*
 * Shows a booking form for viewing one apartment: a card with the apartment's image, name, tags,
 * address and starting price, then name, sex, phone, time and note fields. The apartment arrives
 * in the intent either as a full serialized model, which fills the card at once, or as a bare id,
 * which initData uses to request the details. initApartmentData is public and fills the card
 * whenever it is given a model. Picking a time stores a timestamp, and any of three submit buttons
 * hands control to the presenter. Focus flags kept by the name and note fields decide which submit
 * button shows while the soft keyboard is open.
 */
package com.ralneno.rentinga.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meetsl.scardview.SCardView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJPureScrollAdapter;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.model.MJApartmentStoreDetailsModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.presenter.MJMapAnAppointmentPresenter;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.ui.xpopup.MJUseAppCustomPopup;
import com.ralneno.rentinga.utils.GlideUtils;
import com.ralneno.rentinga.utils.InputMethodUtils;
import com.ralneno.rentinga.utils.SoftKeyBoardListener;
import com.ralneno.rentinga.utils.TimeUtils;
import com.ralneno.rentinga.widgets.SimToolbar;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 房源预约看房界面
 */
public class MJMakeAnAppointmentActivity extends BaseActivity<MJMapAnAppointmentPresenter> implements View.OnClickListener {

    @BindView(R.id.mAppBar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.cardView)
    SCardView cardView;//公寓
    @BindView(R.id.labels)
    LabelsView labelsView;//标签
    @BindView(R.id.ivImage)
    RoundedImageView ivApartmentImage;//图片
    @BindView(R.id.tvTitle)
    TextView tvApartmentName;//公寓名称
    @BindView(R.id.tvDesc)
    TextView tvApartmentDesc;//公寓地址
    @BindView(R.id.tvPrice)
    TextView tvPrice;//公寓价格
    @BindView(R.id.editName)
    EditText editName;//姓名
    @BindView(R.id.radio)
    RadioGroup sexRadioGroup;//性别选择
    @BindView(R.id.editPhone)
    TextView editPhone;//手机号
    @BindView(R.id.editContent)
    EditText editContent;//描述内容
    @BindView(R.id.tvTime)
    TextView tvTime;//时间

    @BindView(R.id.tv_sub_submit)
    TextView tv_sub_submit;//提交
    @BindView(R.id.tv_submit)
    TextView tv_submit;//提交

    /**
     * Intent extra key for the bare apartment id; it is read only when no serialized model arrives
     * under "apartmentStoreDetailsModel".
     */
    public static final String MJ_APARTMENT_ID = "apartmentId";

    /**
     * Stays 0 when the intent carries neither a model nor this id, and any value below 1 stops
     * initData from sending a details request.
     */
    private int apartmentId = 0;//公寓id

    private SimToolbar simToolbar;
    /**
     * Starts true to match the focus that initView requests for editName; with isContentFocus it
     * picks which submit button the keyboard listener shows or hides.
     */
    private boolean isNameFocus = true;
    private boolean isContentFocus = false;
    /**
     * Value from TimeUtils.getTime for the picked date; it stays 0 until a time is chosen in the
     * popup.
     */
    private long timeStamp = 0;

    /**
     * Set either from the intent or by initApartmentData; null until one of them supplies a model.
     */
    private MJApartmentStoreDetailsModel apartmentStoreDetailsModel;
    /**
     * Name copied in initApartmentData, so it is null while the card is still empty.
     */
    private String apartmentName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_make_an_appointment;
    }

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();

        // With no extras at all, apartmentId keeps its default of 0 and no model is set.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A full model wins over the id extra, because the return below skips reading
            // MJ_APARTMENT_ID.
            apartmentStoreDetailsModel = (MJApartmentStoreDetailsModel) bundle.getSerializable("apartmentStoreDetailsModel");
            if (apartmentStoreDetailsModel != null) {
                apartmentId = apartmentStoreDetailsModel.getId();
                return;
            }
            // Only an id was passed, so the model and the card come from the details loaded
            // later.
            apartmentId = bundle.getInt(MJ_APARTMENT_ID, 0);
        }
    }

    @Override
    protected boolean isNeedImmersive() {
        return false;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // Kept as a field because initListener attaches a click handler to the toolbar's right
        // area, which needs this method to have run first.
        simToolbar = (SimToolbar) toolbar;
        simToolbar.setCusMainTitle("预约看房");
        simToolbar.getCusRightRl().setVisibility(View.VISIBLE);
        simToolbar.getCusRightTv().setText("提交");
        // The right-hand "提交" text starts hidden and appears only while the keyboard is up and the
        // name field has focus.
        simToolbar.getCusRightTv().setVisibility(View.GONE);
        simToolbar.getCusRightTv().setTextSize(15);
        simToolbar.getCusRightTv().setTextColor(context.getResources().getColor(R.color.color_202c56));
    }

    @Override
    public void initView() {
        // Does nothing when only an id was passed, since the model is still null at this point.
        initApartmentData(apartmentStoreDetailsModel);

        editName.requestFocus();
        ((RadioButton) sexRadioGroup.getChildAt(0)).setChecked(true);

        // 初始化布局 LinearLayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(MJMakeAnAppointmentActivity.this);

        // 设置布局管理器
        recyclerView.setLayoutManager(mLayoutManager);
        // 设置adapter
        MJPureScrollAdapter mAdapter = new MJPureScrollAdapter();
        recyclerView.setAdapter(mAdapter);

        // Fills in the phone from the logged-in user; with no user the field is left empty.
        MJUserDataModel mjUserModel = MJLoginHelper.getInstance().getUser();
        if (mjUserModel != null) {
            editPhone.setText(mjUserModel.getPhone());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests details for any positive id, even when a full model already came in the intent.
        if (apartmentId > 0) {
            mPresenter.reqApartmentDetailApi(apartmentId);
        }
    }

    /**
     * Shows a success popup naming the booked apartment, then clears the name, time text and note
     * so another booking can be entered; it reads apartmentStoreDetailsModel, so a model must have
     * been set by then.
     */
    public void submitSuccess(String stringData) {
        MJUseAppCustomPopup mjUseAppCustomPopup = new MJUseAppCustomPopup(getContext(), "预约成功",
                "已为您预约了 [" + apartmentStoreDetailsModel.getApartmentName() + "] 为了到店后能及时安排您看房,希望您能在约定时间到来,谢谢！"
                , "朕知道了~", "");
        new XPopup.Builder(getContext()).asCustom(mjUseAppCustomPopup).show();

        editName.setText("");
        tvTime.setText("");
        editContent.setText("");
    }

    @Override
    protected void initListener() {
        super.initListener();

        tvTime.setOnClickListener(this);
        simToolbar.getCusRightRl().setOnClickListener(this);
        tv_sub_submit.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        // Tracks whether the name field holds focus; the keyboard listener reads this flag to
        // toggle the toolbar's submit text.
        editName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    isNameFocus = true;
                } else {
                    isNameFocus = false;
                }
            }
        });

        // When the note field gains focus the app bar collapses, and keyBoardHide expands it
        // again.
        editContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    isContentFocus = true;
                    mAppBarLayout.setExpanded(false);
                } else {
                    isContentFocus = false;
                }
            }
        });

        // Tapping a field that already has focus raises no focus change, so this click handler
        // collapses the app bar in that case.
        editContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 描述输入框有焦点时收起顶部栏
                if (isContentFocus) {
                    mAppBarLayout.setExpanded(false);
                }
            }
        });

        // 软键盘监听
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // 显示提交按钮
                if (isContentFocus) {
                    tv_sub_submit.setVisibility(View.VISIBLE);
                }
                if (isNameFocus) {
                    simToolbar.getCusRightTv().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                // 描述输入框有焦点时展开顶部栏
                if (isContentFocus) {
                    mAppBarLayout.setExpanded(true);
                }
                // 隐藏提交按钮
                if (isContentFocus) {
                    tv_sub_submit.setVisibility(View.GONE);
                }
                if (isNameFocus) {
                    simToolbar.getCusRightTv().setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTime:
                // Closes the keyboard first so it does not stay open over the time picker popup.
                InputMethodUtils.hideInputMethod(getActivity());
                mPresenter.showTimePopup("", new MJMapAnAppointmentPresenter.onClickListenerInterface() {
                    @Override
                    public void onSelectClick(Object data, View view) {
                        // The popup returns a Date; it is kept as a number for getTimeStamp and
                        // shown as text from TimeUtils.getData2String.
                        final Date date = (Date) data;
                        timeStamp = TimeUtils.getTime(date);
                        tvTime.setText(TimeUtils.getData2String(date));
                    }
                });
                break;
            // The toolbar's right area, the floating button above the keyboard and the form's own
            // button all lead to the same presenter validation.
            case R.id.toolbar_rightRl:
            case R.id.tv_sub_submit:
            case R.id.tv_submit:
                mPresenter.validationSubmit();
                break;
        }
    }

    /**
     * 初始化房源信息
     */
    public void initApartmentData(MJApartmentStoreDetailsModel model) {
        // A null model leaves the card and the stored model unchanged.
        if (model == null) {
            return;
        }
        // Replaces the stored model, so later calls such as submitSuccess use the newest details.
        apartmentStoreDetailsModel = model;
        GlideUtils.getInstance().load(context, model.getLogoUrl(), ivApartmentImage, R.mipmap.mj_mojo_image_is_null_bg);
        tvApartmentName.setText(model.getApartmentName());
        apartmentName = model.getApartmentName();
        // Tags come from one comma-separated string: for example "subway,furnished" gives two
        // labels, "subway" and "furnished".
        String[] split = model.getMarks().replace("", "").split(",");
        List<String> strings = Arrays.asList(split);
        labelsView.setLabels(strings);
        tvApartmentDesc.setText(model.getAddress());
        // A lowest price of 1500 shows as "¥1500/月起".
        tvPrice.setText("¥" + model.getPriceLower() + "/月起");
    }

    /**
     * Getters give outside code the form's views and the values collected on this screen.
     */
    public LabelsView getLabelsView() {
        return labelsView;
    }

    public EditText getEditName() {
        return editName;
    }

    public RadioGroup getSexRadioGroup() {
        return sexRadioGroup;
    }

    public EditText getEditContent() {
        return editContent;
    }

    public int getApartmentId() {
        return apartmentId;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    /**
     * 0 until a time has been picked.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    public MJApartmentStoreDetailsModel getApartmentStoreDetailsModel() {
        return apartmentStoreDetailsModel;
    }
}
