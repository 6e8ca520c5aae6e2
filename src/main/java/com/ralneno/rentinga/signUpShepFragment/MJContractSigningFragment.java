/*
 * Contract step of the sign-up flow: initView sets up the web view and then loads the contract
 * terms page into it.
 */
package com.ralneno.rentinga.signUpShepFragment;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseFragment;
import com.ralneno.rentinga.presenter.MJContractSigningPresenter;
import com.ralneno.rentinga.views.MyWebView;

/**
 * <p>合同签约</p>
 */
public class MJContractSigningFragment extends BaseFragment<MJContractSigningPresenter> {
    @BindView(R.id.web)
    MyWebView webView;

    public static MJContractSigningFragment newInstance() {
        MJContractSigningFragment fragment = new MJContractSigningFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /******************************   继承    **************************************/
    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_j_contract_signing;
    }

    @Override
    public void initView() {
        // Settings are applied before loadUrl, so the first page load already uses them.
        initWebViewSetting();
        webView.loadUrl("https://www.rental.example/contractTerms");
    }

    private void initWebViewSetting() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode fits the page to the screen width.
        webSetting.setUseWideViewPort(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setLoadWithOverviewMode(true);

        //设置默认编码
        webSetting.setDefaultTextEncodingName("UTF-8");
        //所加载的页面无缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSetting.setAppCacheEnabled(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setSavePassword(false);
        webSetting.setSaveFormData(false);

        webSetting.setDomStorageEnabled(true);
        webSetting.setAppCacheMaxSize(8 * 1024 * 1024);
        // Pages loaded from file URLs may not read other files or other origins.
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        // setMixedContentMode exists only from API 21, hence the version check; it blocks HTTP
        // resources inside HTTPS pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Zoom and the scroll bars are turned off, and the view is not marked as a scroll
        // container.
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
