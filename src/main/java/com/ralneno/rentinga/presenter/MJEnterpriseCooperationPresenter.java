/*
 * Presenter for the enterprise cooperation application screen. It submits the company details
 * entered by the user, and it shows two single-column wheel pickers, one for city and one for
 * company size. Each picker pre-selects the value currently in the form and hands the chosen
 * string back through a listener. The selectPosition field is shared by both pickers.
 */
package com.ralneno.rentinga.presenter;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lxj.xpopup.XPopup;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.interf.ICommonListener;
import com.ralneno.rentinga.model.MJEnterpriseCooperationModel;
import com.ralneno.rentinga.net.interfaceHandle.MJEnterpriseCooperationHandle;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.ui.activity.MJEnterpriseCooperationApplicationActivity;
import com.ralneno.rentinga.ui.xpopup.MJUseAppCustomPopup;
import com.ralneno.rentinga.utils.InputMethodUtils;

import java.util.ArrayList;
import java.util.List;

public class MJEnterpriseCooperationPresenter extends BasePresenter<MJEnterpriseCooperationApplicationActivity> {
    /**
     * Initial wheel position, shared by both pickers and kept between calls. A value that is not
     * found in a list leaves it unchanged, so it can carry over from the previous picker.
     */
    private int selectPosition = 0;

    /**********************request************************/

    /**
     * 企业信息申请接口请求
     * @param city 城市
     * @param companyName 公司名称
     * @param companyCapacity 公司规模
     * @param contactName 人员姓名
     * @param contactPhone 人员手机号
     */
    public void reqCreateEnterpriseApply(String city, String companyName, String companyCapacity, String contactName, String contactPhone){
        // With no view attached, nothing is sent and no dialog is shown.
        if(null == mView) return;
        mView.showProgressDlg("");
        // All five form values are copied into one model and sent as they are. No fields are
        // checked here.
        MJEnterpriseCooperationModel cooperationModel = new MJEnterpriseCooperationModel();
        //城市
        cooperationModel.setCity(city);
        //公司名称
        cooperationModel.setCompanyName(companyName);
        //公司规模
        cooperationModel.setCompanyCapacity(companyCapacity);
        //人员姓名
        cooperationModel.setContactName(contactName);
        //人员手机号
        cooperationModel.setContactPhone(contactPhone);

        // The handler reports a code, message and data through the listener. Only the code is used
        // below.
        MJEnterpriseCooperationHandle.getInstance().reqCreateEnterpriseApplyApi(this, cooperationModel, new ICommonListener() {
            @Override
            public void onResult(int code, String message, Object data) {
                if(null == mView) return;
                mView.dismissProgressDlg();
                // On success a thank-you popup is shown and the form is cleared. On any other code
                // the dialog is dismissed and nothing else changes.
                if(code == HttpRequestCode.SUCCESS){
                    //显示提交成功弹窗
                    MJUseAppCustomPopup customPopup = new MJUseAppCustomPopup(mView.getContext(), "提交成功", "感谢您的支持,稍后会有工作人员与您取得联系", "朕知道了~", "");
                    new XPopup.Builder(mView.getContext())
                            .asCustom(customPopup)
                            .show();
                    //清空输入框内容
                    mView.emptyLayout();
                }

            }
        });
    }

    /**********************end************************/

    //显示城市选择
    public void showCityChoicePopup(String city, final MJCertificationInformationPresenter.onClickListenerInterface onClickListenerInterface){
        //隐藏键盘
        InputMethodUtils.hideInputMethod(mView);

        // The list order defines the wheel indices: 0 Beijing, 1 Shanghai, 2 Guangzhou, 3
        // Shenzhen.
        final List<String> list = new ArrayList<>();
        list.add("北京");
        list.add("上海");
        list.add("广州");
        list.add("深圳");

        // A matching city selects its index, for example "上海" selects 1. An empty city defaults to
        // index 2.
        if(!TextUtils.isEmpty(city)){
            int size = list.size();
            for(int i = 0; i < size; i++){
                String str = list.get(i);
                if(str.equals(city)){
                    //存在
                    selectPosition = i;
                    break;
                }
            }
        }else{
            //广州
            selectPosition = 2;
        }
        //类型选择
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(mView, new OnOptionsSelectListener() {
            // options1 is the index into list. The other two levels are unused because only one
            // list is set.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = list.get(options1);
                onClickListenerInterface.onSelectClick(str, v);

            }
        })
                //选中项文字颜色
                .setTextColorCenter(mView.getContext().getResources().getColor(R.color.color_f5c146))
                .setDecorView(mView.getWindow().getDecorView().findViewById(android.R.id.content))
                //设置文字间距
                .setLineSpacingMultiplier(2.5f)
                //透明度渐变是否启用
                .isAlphaGradient(true)
                //循环滚动
                .setCyclic(true,true,true)
                //显示item个数
                .setItemVisibleCount(4)
                //点击外部是否可以取消
                .setOutSideCancelable(true)
                //当前选择位置
                .setSelectOptions(selectPosition)
                //标题名称
                .setTitleText("选择城市")
                //标题文字大小
                .setTitleSize(17)
                //标题文字颜色
                .setTitleColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))
                .setCancelColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))
                .setSubmitColor(mView.getContext().getResources().getColor(R.color.color_f5c146))
                .build();

        // Passing a single list gives a one-column picker. Wheel indices then map directly onto
        // list.
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }

    //显示 公司规模 选择
    public void showCompanySizePopup(String companySize, final MJCertificationInformationPresenter.onClickListenerInterface onClickListenerInterface){
        //隐藏键盘
        InputMethodUtils.hideInputMethod(mView);

        // Size ranges in ascending order, indices 0 to 3.
        final List<String> list = new ArrayList<>();
        list.add("0-50人");
        list.add("50-100人");
        list.add("100-1000人");
        list.add("1000人以上");

        // A matching size selects its own index. An empty value defaults to 2, the "100-1000人"
        // entry.
        if(!TextUtils.isEmpty(companySize)){
            int size = list.size();
            for(int i = 0; i < size; i++){
                String str = list.get(i);
                if(str.equals(companySize)){
                    //存在
                    selectPosition = i;
                    break;
                }
            }
        }else{
            //100-1000人
            selectPosition = 2;
        }
        //类型选择
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(mView, new OnOptionsSelectListener() {
            // The selected index is turned back into its label before it goes to the listener, so
            // callers receive text, not a position.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = list.get(options1);
                onClickListenerInterface.onSelectClick(str, v);

            }
        })
                //选中项文字颜色
                .setTextColorCenter(mView.getContext().getResources().getColor(R.color.color_f5c146))
                .setDecorView(mView.getWindow().getDecorView().findViewById(android.R.id.content))
                //设置文字间距
                .setLineSpacingMultiplier(2.5f)
                //透明度渐变是否启用
                .isAlphaGradient(true)
                //循环滚动
                .setCyclic(true,true,true)
                //显示item个数
                .setItemVisibleCount(4)
                //点击外部是否可以取消
                .setOutSideCancelable(true)
                //当前选择位置
                .setSelectOptions(selectPosition)
                //标题名称
                .setTitleText("公司规模")
                //标题文字大小
                .setTitleSize(17)
                //标题文字颜色
                .setTitleColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))
                .setCancelColor(mView.getContext().getResources().getColor(R.color.color_8c8c8c))
                .setSubmitColor(mView.getContext().getResources().getColor(R.color.color_f5c146))
                .build();

        // The list is set after build and before show, so the selectPosition passed to the builder
        // indexes into this list.
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }

}
