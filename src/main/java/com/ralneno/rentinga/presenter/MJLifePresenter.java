/*
 * Loads content for the life screen: banner images and a list of articles or activities. Each list
 * comes from a GET whose path segments carry the request parameters, and the results are passed to
 * the fragment. An optional progress dialog covers each request. initGroupBanner builds the
 * banner's adapter, which getAdImageAdapter later hands to callers.
 */
package com.ralneno.rentinga.presenter;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.adapter.MJMyAdImageAdapter;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.mainFragment.MJLifeFragment;
import com.ralneno.rentinga.model.MJArticleActivityListModel;
import com.ralneno.rentinga.model.MJFileModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class MJLifePresenter extends BasePresenter<MJLifeFragment> {
  /**
   * Null until initGroupBanner runs; getAdImageAdapter returns whatever is stored here, including
   * null before that call.
   */
  private MJMyAdImageAdapter adImageAdapter;
  public void reqBannerApi(String types, boolean isShow) {
    if (mView == null){
      return;
    }

    if (isShow) {
      mView.showProgressDlg("");
    }

    // The path is the base URL, then the types value, then a fixed trailing 1. For example, types
    // "2" gives base + "2/1". A non-success status is dropped silently, with no toast.
    OkGoUtil.getInstance().get(ApiConfig.mj_multipartFile_api + types + "/" + 1, this, new MJCallback<ResponseModel<List<MJFileModel>>>() {
      @Override
      public void onSuccess(Response<ResponseModel<List<MJFileModel>>> response) {
        if (mView == null) {
          return;
        }
        if (response.body().status == HttpRequestCode.SUCCESS) {
          mView.getBannerListData(response.body().data);
        }
      }

      @Override
      public void onError(Response<ResponseModel<List<MJFileModel>>> response) {
        super.onError(response);
        if (mView == null) {
          return;
        }

        // The dialog is dismissed only when it was shown. Both onError and onFinish do this.
        if (isShow) {
          mView.dismissProgressDlg();
        }
      }

      @Override
      public void onFinish() {
        super.onFinish();
        if (mView == null) {
          return;
        }

        if (isShow) {
          mView.dismissProgressDlg();
        }
      }
    });
  }

  public void reqArtActivityApi(int artType, int ActivityType, boolean isShow) {
    // Unlike reqBannerApi, a missing view does not stop the request; only the dialog is skipped.
    if (mView != null) {
      if (isShow) {
        mView.showProgressDlg("");
      }
    }
    // The path ends with artType, ActivityType and a fixed 30. For example, 1 and 2 give base +
    // "1/2/30".
    OkGoUtil.getInstance().get(ApiConfig.mj_art_activity_api + artType + "/" + ActivityType + "/" + 30, this, new MJCallback<ResponseModel<MJArticleActivityListModel>>() {
      @Override
      public void onSuccess(Response<ResponseModel<MJArticleActivityListModel>> response) {
        if (mView == null) {
          return;
        }
        if (response.body().status == HttpRequestCode.SUCCESS) {
          mView.getArtActivityListData(response.body().data);
        } else {
          if (!TextUtils.isEmpty(response.body().message)){
            mView.showToast(response.body().message);
          }
        }
      }

      @Override
      public void onError(Response<ResponseModel<MJArticleActivityListModel>> response) {
        super.onError(response);
        if (mView == null){
          return;
        }
        // reqFinish runs here and again in onFinish. Here the dialog is dismissed without checking
        // isShow.
        mView.reqFinish();
        mView.dismissProgressDlg();
      }

      @Override
      public void onFinish() {
        super.onFinish();
        if (mView == null){
          return;
        }
        mView.reqFinish();
        if (isShow) {
          mView.dismissProgressDlg();
        }
      }
    });
  }

  // 初始化banner
  public void initGroupBanner() {
    // The adapter starts with an empty list. mView must be attached, because getContext and
    // getBanner are called directly. setIndicator and start are chained onto the value returned by
    // setAdapter.
    adImageAdapter = new MJMyAdImageAdapter(mView.getContext(), new ArrayList<>());
    mView.getBanner().setAdapter(adImageAdapter, true).setIndicator(new CircleIndicator(mView.getContext())).start();

  }

  public MJMyAdImageAdapter getAdImageAdapter() {
    return adImageAdapter;
  }
}
