/*
 * Shows the current avatar from the headUrl argument and hands taps to the presenter's selectPic.
 * A picked image returns through onActivityResult. The fragment resolves the first URI to a file
 * path, notes whether that file lies in this app's external files directory, and passes the path
 * to the presenter for compression. deleteTempPhotoFile later removes only such app-owned files.
 */
package com.ralneno.rentinga.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseFragment;
import com.ralneno.rentinga.presenter.MJAvatarDetailsPresenter;
import com.ralneno.rentinga.utils.FileUtil;
import com.ralneno.rentinga.utils.GlideUtils;
import com.ralneno.rentinga.widgets.SimToolbar;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

/**
 * 头像详情: 显示当前头像, 点击更换(相册/拍照 -> 压缩 -> 上传 -> 更新资料)
 */
public class MJAvatarDetailsFragment extends BaseFragment<MJAvatarDetailsPresenter> {
    private ImageView ivHeadImage;

    /**
     * onActivityResult reacts only to this code together with RESULT_OK; other results are
     * ignored.
     */
    public final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 23;
    /**
     * The picked photo when it is a temporary file of this app (a camera capture); null otherwise.
     */
    private String tempPhotoPath;

    public static MJAvatarDetailsFragment newInstance(Bundle args) {
        MJAvatarDetailsFragment fragment = new MJAvatarDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_j_avatar_details;
    }

    @Override
    protected int initToolBar() {
        super.initToolBar(R.id.toolbar);
        ((SimToolbar) toolbar).setCusMainTitle("个人头像");
        // The returned 0 carries no id; the toolbar is bound through the superclass call above.
        return 0;
    }

    @Override
    public void initView() {
        ivHeadImage = findView(R.id.ivHeadImage);
        String headUrl = getArguments() == null ? null : getArguments().getString("headUrl");
        // A missing argument or URL still loads, and the placeholder icon stands in.
        GlideUtils.getInstance().load(context, headUrl, ivHeadImage, R.mipmap.mj_default_head_icon);
        ivHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.selectPic();
            }
        });
    }

    public ImageView getIvHeadImage() {
        return ivHeadImage;
    }

    /**
     * Clears the path after deleting, so a second call does nothing.
     */
    public void deleteTempPhotoFile() {
        if (tempPhotoPath != null) {
            new File(tempPhotoPath).delete();
            tempPhotoPath = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == Activity.RESULT_OK) {
            // Only the first selected image is used.
            List<Uri> selected = Matisse.obtainResult(data);
            if (selected == null || selected.isEmpty()) {
                return;
            }
            String path = FileUtil.getRealFilePath(context, selected.get(0));
            if (TextUtils.isEmpty(path)) {
                showToast("该图片不存在");
                return;
            }
            File appFiles = context.getExternalFilesDir(null);
            // Example: a file under getExternalFilesDir(null) is kept as temporary, while a
            // gallery file elsewhere gives null, so the user's own photo is never deleted.
            tempPhotoPath = appFiles != null && path.startsWith(appFiles.getPath()) ? path : null;
            mPresenter.LuBanCompressImage(path);
        }
    }
}
