/*
 * Shows the web page named by the intent extras "title", "url" and "image" in an AgentWeb view,
 * and lets the user share it. initBeForContentView reads the extras into fields that initToolBar
 * and initView then use. initView builds the web view and, when an image URL is given, downloads
 * it with OkGo into shareBitmap. The toolbar's right button opens a share popup that either sends
 * a web-page message through the WeChat SDK on a background thread or copies the URL to the
 * clipboard. Lifecycle and key events are forwarded to AgentWeb, and onDestroy recycles
 * shareBitmap.
 */
package com.ralneno.rentinga.webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.MyApplication;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.ui.xpopup.MJShareCustomPopup;
import com.ralneno.rentinga.utils.DisplayUtil;
import com.ralneno.rentinga.views.ZoomImage;
import com.ralneno.rentinga.widgets.SimToolbar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 加载网页
 */
public class MJAgentWebActivity extends BaseActivity {
    /**
     * The base toolbar cast to SimToolbar in initToolBar; the web title callback writes page
     * titles into it.
     */
    private SimToolbar simToolbar;
    private AgentWeb mAgentWeb;
    private WebChromeClient mWebChromeClient;
    @BindView(R.id.view)
    LinearLayout view;
    /**
     * Bundle.getString returns null for a missing key, so image can be null as well as empty; the
     * later TextUtils.isEmpty checks treat both alike.
     */
    private String url, strTitle, image = "";
    /**
     * Thumbnail for WeChat shares: either the downloaded image or, after the first share without
     * one, a copy of the app logo.
     */
    private Bitmap shareBitmap = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_agent_web;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }


    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        // Without a bundle, url and strTitle stay null and image stays empty.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            strTitle = bundle.getString("title");
            url = bundle.getString("url");
            image = bundle.getString("image");
        }
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        simToolbar = (SimToolbar) toolbar;
        simToolbar.getBottomLine().setVisibility(View.VISIBLE);
        simToolbar.setCusRightRlVisible(true);
        simToolbar.getCusRightImg().setImageResource(R.mipmap.mj_share_icon);
        // dip2px turns 15 dp into pixels, so the share icon keeps the same physical size on every
        // screen density.
        simToolbar.getCusRightImg().getLayoutParams().height = DisplayUtil.dip2px(15f);
        simToolbar.getCusRightImg().getLayoutParams().width = DisplayUtil.dip2px(15f);
        // With an empty url, the right button keeps the visible state set by
        // setCusRightRlVisible(true) above.
        if (!TextUtils.isEmpty(url)){
            // The match is a plain substring test, so the host string hides sharing wherever it
            // appears in the url.
            if (url.contains("www.apartment-site.example")){
                //官网就不需要分享了
                simToolbar.getCusRightRl().setVisibility(View.GONE);
            }else{
                simToolbar.getCusRightRl().setVisibility(View.VISIBLE);
            }
        }
        simToolbar.getCusRightRl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on each tap. Position 0 shares to a WeChat chat, 1 shares
                // to the timeline, and any other position copies the url.
                MJShareCustomPopup customPopup = new MJShareCustomPopup(getContext());
                new XPopup.Builder(getContext())
                        .asCustom(customPopup).show();
                customPopup.setIOnClickListener(new MJShareCustomPopup.onClickListener() {
                    @Override
                    public void showDialogListener(int pos) {
                        if (pos == 0) {
                            // The progress dialog has empty text and is closed inside WXShare.
                            showProgressDlg("");
                            WXShare(0);
                        } else if (pos == 1) {
                            showProgressDlg("");
                            WXShare(1);
                        } else {
                            copyShareText(url);
                        }
                    }
                });
            }
        });
        // The activity closes only when the web view has no history to go back to; otherwise it
        // steps back one page.
        simToolbar.getCusLeftRl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAgentWeb != null) {
                    if (!mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                        finish();
                    } else {
                        mAgentWeb.getWebCreator().getWebView().goBack();
                    }
                } else {
                    finish();
                }
            }
        });

    }

    @Override
    public void initView() {
        mWebChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //显示进度
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                //获取网页标题
                if (!TextUtils.isEmpty(title)) {
                    // Titles that contain "http" are skipped, so a page whose title is only its
                    // address keeps the previous toolbar title. An empty title falls back to the
                    // extra title, then to a fixed default.
                    if (!title.contains("http")) {
                        simToolbar.setCusMainTitle(title);
                    }
                } else {
                    if  (TextUtils.isEmpty(strTitle)){
                        simToolbar.setCusMainTitle("LIVO公寓");
                    } else{
                        simToolbar.setCusMainTitle(strTitle);
                    }
                }
                super.onReceivedTitle(view, title);
            }
        };

        // AgentWeb builds its WebView inside the bound LinearLayout with a colored default
        // progress indicator, then starts loading url.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(view, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT)) //设置Web父容器
                .useDefaultIndicator(getResources().getColor(R.color.color_f5c146), 2)
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .go(url);
        // The download runs asynchronously. A share started before it finishes finds shareBitmap
        // null and falls back to the logo copy.
        if (!TextUtils.isEmpty(image)) {
            OkGo.<Bitmap>get(image)
                    .tag(this)
                    .execute(new BitmapCallback() {
                        @Override
                        public void onSuccess(Response<Bitmap> response) {
                            shareBitmap = response.body();
                        }
                    });
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If AgentWeb handles the key, the event stops here; otherwise the activity's default
        // handling runs.
        boolean keyEvent = false;
        if (mAgentWeb != null) {
            keyEvent = mAgentWeb.handleKeyEvent(keyCode, event);
        }
        if (keyEvent) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onDestroy();
        // The field is nulled after recycling so later code cannot draw from a recycled bitmap.
        if ((shareBitmap != null && !shareBitmap.isRecycled())) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        super.onDestroy();
    }


    /**
     * flag 0 sends to a WeChat chat, and any other value sends to the timeline. The message
     * carries url, strTitle and a fixed description, with shareBitmap passed through
     * ZoomImage.getZoomImage with 15 as the thumbnail.
     */
    private void WXShare(int flag){
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject object = new WXWebpageObject();
                object.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(object);
                msg.title = strTitle;
                msg.description = "更多精彩内容,尽在LIVO生活";
                if (shareBitmap != null) {
                    msg.setThumbImage(ZoomImage.getZoomImage(shareBitmap, 15));
                } else {
                    BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.mipmap.mj_app_logo_icon);
                    // With no downloaded image, a copy of the logo bitmap is stored in shareBitmap,
                    // so later shares reuse it and onDestroy recycles the copy, not the logo that
                    // the resources share.
                    shareBitmap = bd.getBitmap().copy(bd.getBitmap().getConfig(), false);
                }
                // By this point shareBitmap is non-null on both branches, so this call always has
                // a source.
                msg.setThumbImage(ZoomImage.getZoomImage(shareBitmap, 15));
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction id.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                boolean isSendSucess = MyApplication.api.sendReq(req);
                // Only a send that sendReq reports as successful closes the progress dialog opened
                // before the thread started.
                if (isSendSucess){
                    dismissProgressDlg();
                }
            }
        }).start();
    }
    // 复制剪切板
    public void copyShareText(String content) {
        // context comes from the base class; getSystemService may return null, hence the check.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("", content));
        }
        // The clip is set even for empty or null content, but the toast appears only for non-empty
        // content.
        if (!TextUtils.isEmpty(content)) {
            showToast("已复制粘贴板");
        }
    }
}
