/*
 * Shows one apartment in a bottom popup and reports which part of it the user tapped. The model
 * comes in through the constructor. onCreate, driven by the popup library, looks up the views,
 * fills them from the model, then attaches click handlers, in that order because each step uses
 * fields set by the one before. A tap on the whole row or on the card closes the popup, and only
 * then passes a type code and the same model to the listener registered with setIOnClickListener.
 */
package com.ralneno.rentinga.ui.xpopup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.lxj.xpopup.core.BottomPopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meetsl.scardview.SCardView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJApartmentModel;
import com.ralneno.rentinga.utils.GlideUtils;

import java.util.Arrays;

public class MJCustomBottomApartmentPopupView extends BottomPopupView {

    /**
     * Null until setIOnClickListener is called; both click handlers check it, so without a
     * listener a tap only closes the popup.
     */
    private onClickListener mOnClickListener;

    public interface onClickListener {

        /**
         * type is 1 for a tap on lineAll and 2 for a tap on the card; apartmentModel is the one
         * given to the constructor.
         */
        void showDialogListener(int type,MJApartmentModel apartmentModel);
    }


    private LinearLayout lineAll;



    private TextView tvName;

    private TextView tvTitle;

    private LabelsView labels;


    private TextView tvContent;

    private TextView tvPrice;

    private SCardView sCardView;

    private RoundedImageView ivImage;

    /**
     * Must not be null, since initData reads it without a check.
     */
    private MJApartmentModel apartmentModel;

    public MJCustomBottomApartmentPopupView(Context context, MJApartmentModel apartmentModel) {
        super(context);
        this.apartmentModel = apartmentModel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initData();
        initListener();
    }

    private void initView() {
        sCardView = findViewById(R.id.card_issue);

        tvName = findViewById(R.id.tvName);
        lineAll = findViewById(R.id.lineAll);
        tvTitle = findViewById(R.id.tvTitle);
        ivImage = findViewById(R.id.ivImage);
        labels = findViewById(R.id.labels);
        tvContent = findViewById(R.id.tvContent);
        tvPrice = findViewById(R.id.tvPrice);
    }

    private void initData(){
        // Brand, the fixed text 公寓 and alias are joined with two tabs, e.g. brand A and alias B
        // give "A公寓\t\tB"; a null value prints as null.
        tvName.setText(apartmentModel.getBrand()+ "公寓" +"\t\t"+apartmentModel.getAlias());
        GlideUtils.getInstance().load(getContext(),apartmentModel.getLogoUrl(),ivImage, R.mipmap.mj_mojo_image_is_null_bg);
        tvTitle.setText(apartmentModel.getApartmentName());
        // TextUtils.isEmpty is true for null as well as "", so marks without content leave the
        // labels view as inflated; otherwise each comma-separated piece becomes one label.
        if (!TextUtils.isEmpty(apartmentModel.getMarks())){
            labels.setLabels(Arrays.asList(apartmentModel.getMarks().replace("", "").split(",")));
        }
        tvContent.setText(apartmentModel.getAddress());
        // With priceLower 1500 and priceHigher 2500 this shows "¥ 1500 ~ 2500 /月".
        tvPrice.setText("¥ "+ apartmentModel.getPriceLower()+" ~ " +apartmentModel.getPriceHigher()+ " /月");
    }

    private void initListener() {
        lineAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The callback sits in dismissWith's Runnable, so the listener is called once the
                // popup has finished closing rather than while it closes.
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnClickListener!=null) mOnClickListener.showDialogListener(1,apartmentModel);
                    }
                });
            }
        });
        sCardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnClickListener!=null) mOnClickListener.showDialogListener(2,apartmentModel);
                    }
                });
            }
        });

    }


    public void setIOnClickListener(onClickListener onClickListener){
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.mj_custom_bottom_apartment_popup;
    }
}
