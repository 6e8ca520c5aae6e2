/*
 * Shows the steps for getting the online verification code, and copies a fixed web address to the
 * clipboard when viewCopy is tapped. The toolbar title matches the mainland certification screen.
 */
package com.ralneno.rentinga.ui.activity.studentCertification;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.widgets.SimToolbar;

public class MJCodeStepActivity extends BaseActivity {

    @BindView(R.id.viewCopy)
    View viewCopy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_code_step;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        ((SimToolbar) toolbar).setCusMainTitle("大陆高校学生认证");
    }

    @Override
    public void initView() {
        viewCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the fixed address that the instructions refer to.
                copyShareText("chsi.com.cn");
            }
        });
    }

    /**
     * 复制分享数据
     */
    public void copyShareText(String content) {
        // The clipboard service may be null, in which case nothing is copied. The clip is stored
        // with an empty label.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager!=null)
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", content));
        // The toast depends only on the content being non-empty, so it appears even when no
        // clipboard was available.
        if (!TextUtils.isEmpty(content))
            showToast("网址已复制粘贴板");
    }
}
