/*
 * Shows a usage-terms popup on first launch that can only be closed with its two buttons. Agreeing
 * stores isFirst as false and opens MainTabActivity. Either button finishes this activity. While
 * it lives, it listens on the default EventBus for the privacy and user agreement events and opens
 * the URL each one carries in a web page. It registers in onCreate and unregisters in onDestroy.
 */
package com.ralneno.rentinga.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.ralneno.rentinga.MainTabActivity;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.ui.xpopup.MJUseAppCustomPopup;
import com.ralneno.rentinga.utils.SpUtil;
import com.ralneno.rentinga.webview.MJAgentWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首次启动的隐私指引: 同意后记下 isFirst=false 并进入首页, 不同意则退出.
 */
public class MJPrivacyGuidePageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_j_privacy_guide_page);
        // Registered before the popup is shown, so agreement events posted while the popup is open
        // reach onMessageEvent.
        EventBus.getDefault().register(this);

        MJUseAppCustomPopup popup = new MJUseAppCustomPopup(this, "使用提示", "", "同意", "不同意");
        popup.setIOnClickListener(new MJUseAppCustomPopup.onClickListener() {
            @Override
            public void showDialogListener(int index) {
                // Only the confirm index stores the flag and opens the main screen; any other
                // index just exits.
                if (index == MJConfig.popupInquiryType.confirm) {
                    SpUtil.put("isFirst", false);
                    startActivity(new Intent(MJPrivacyGuidePageActivity.this, MainTabActivity.class));
                }
                // Runs for both buttons, so this page never stays under the main screen.
                finish();
            }
        });
        // Touching outside cannot dismiss it, so the user must choose one of the two buttons.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(popup)
                .show();
    }

    /**
     * 9 隐私政策, 10 用户协议: 链接在网页里打开.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent msgEvent) {
        if (msgEvent.code == EventCfg.EVENT_PRIVACY_AGREEMENT || msgEvent.code == EventCfg.EVENT_USER_AGREEMENT) {
            Intent intent = new Intent(this, MJAgentWebActivity.class);
            intent.putExtra("title", msgEvent.code == EventCfg.EVENT_PRIVACY_AGREEMENT ? "隐私政策" : "用户协议");
            // The event's data must be a String URL, or the cast fails.
            intent.putExtra("url", (String) msgEvent.data);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
