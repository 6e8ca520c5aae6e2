/*
 * Presenter for the apartment list screen. It sizes a placeholder view to the status bar height
 * and requests pages of recommended apartments for the current city and a chosen brand. Results
 * are passed to the activity, which is also notified when each request ends.
 */
package com.ralneno.rentinga.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.model.MJApartmentListModel;
import com.ralneno.rentinga.model.MJScreenApartmentModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.activity.MJApartmentListActivity;
import com.ralneno.rentinga.utils.ScreenUtil;
import com.ralneno.rentinga.utils.VersionAdUtil;

public class MJHouseListPresenter extends BasePresenter<MJApartmentListActivity> {

    /**
     * 初始化状态栏
     * @param view
     * @param context
     */
    public void initStatusView(View view, Context context){
        // The height is changed only when VersionAdUtil.isLOLLIPOP() holds. Otherwise the view
        // keeps its layout height.
        if (VersionAdUtil.isLOLLIPOP()) {
            //设置状态栏高度(于顶部状态栏等高的View)
            view.getLayoutParams().height = ScreenUtil.getInstance().getStatusBarHeight(context);
        }
    }

    /**
     *  请求推荐公寓列表
     * @param pageNum  页码,即当前加载第多少页
     * @param brand  品牌
     * @param isShow  true 为显示加载中提示
     */
    public void reqScreenApartmentApi(int pageNum, String brand, final boolean isShow){
        if(null == mView) return;
        // isShow lets page loads run without a blocking dialog. The same flag decides later
        // whether to dismiss it.
        if(isShow) mView.showProgressDlg("");

        // The filter uses type 0, a fixed page size of 10 and the application's current city.
        // pageNum is sent as given.
        MJScreenApartmentModel apartmentModel = new MJScreenApartmentModel();

        //公寓类型
        apartmentModel.setType(0);
        //页码
        apartmentModel.setPageNum(pageNum);
        //页码大小,指每一页的大小
        apartmentModel.setPageCapacity(10);
        //城市
        apartmentModel.setCity(MyApplication.getApplication().getThisCity());
        //品牌
        apartmentModel.setBrand(brand);

        OkGoUtil.getInstance().post(ApiConfig.mj_getRecommendApartment_v2_api
                , this
                , new Gson().toJson(apartmentModel)
                , new MJCallback<ResponseModel<MJApartmentListModel >>() {
                    @Override
                    public void onSuccess(Response<ResponseModel<MJApartmentListModel >> response) {
                        if(null == mView) return;

                        // Successful data goes straight to the activity. On a failed status only
                        // the server message, if any, is shown.
                        if(response.body().status == HttpRequestCode.SUCCESS){
                            mView.getApartmentListData(response.body().data);
                        }else{
                            if(!TextUtils.isEmpty(response.body().message)){
                                mView.showToast(response.body().message);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<ResponseModel<MJApartmentListModel >> response) {
                        super.onError(response);
                        if(null != mView && isShow) mView.dismissProgressDlg();
                    }

                    // apartmentListReqFinish runs on both success and error, so the activity
                    // always learns that the request has ended.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if(null == mView) return;
                        if(isShow) mView.dismissProgressDlg();
                        mView.apartmentListReqFinish();
                    }
                });
    }
}
