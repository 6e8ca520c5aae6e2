/*
 * Drives the ID-card step of real-name authentication for its fragment. The user picks a card
 * photo from the camera or the album. LuBanCompressImage compresses it and UploadImage stores it
 * in object storage on a pool thread. In upload mode the returned URLs are collected in pairs;
 * otherwise a single URL is sent for recognition. Recognized name and number are shown in a
 * confirmation popup, and its confirm button posts them through reqUploadIDCardInfo, whose boolean
 * answer goes back to the fragment. isLoading and uploadedCount are the shared state, and most
 * callbacks check mView for null before touching the view.
 */
package com.ralneno.rentinga.presenter;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.idcardcameras.cameraCamera.GCIDCardCamera;
import com.ralneno.rentinga.model.MJAuthenticationModel;
import com.ralneno.rentinga.model.MJIDCardInfoModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.realNameAuthentication.MJUploadIDCardFragment;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.ui.xpopup.MJCustomBottomCameraRollPopupView;
import com.ralneno.rentinga.ui.xpopup.MJUseAppCustomPopup;
import com.ralneno.rentinga.utils.GlideEngine;
import com.ralneno.rentinga.utils.aliUploadImage.IProgressListener;
import com.ralneno.rentinga.utils.aliUploadImage.OssAlyHelper;
import com.ralneno.rentinga.utils.threads.ThreadPoolProxyFactory;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 上传身份证
 */
public class MJUploadIDCardPresenter extends BasePresenter<MJUploadIDCardFragment> {

    /**
     * Counts finished image uploads in the upload flow. At 2 it reports success and resets to 0.
     * Only successful uploads raise it, so each submission starts it again at 0, or a count left
     * by a failed round would carry into the next attempt.
     */
    private int uploadedCount = 0;

    //提交用户真实信息认证
    public void reqUploadIDCardInfo(MJAuthenticationModel paramModel) {
        uploadedCount = 0;
        // Spinner on and next button blanked and disabled, so the form cannot be submitted again
        // until one of the callbacks below runs.
        isLoading(true);
        // The model is serialized to JSON by Gson and posted to the same endpoint
        // reqUploadIDCardImage uses; the two differ only in how the reply reaches the fragment.
        OkGoUtil.getInstance().post(ApiConfig.mj_authentication_api, this, new Gson().toJson(paramModel), new MJCallback<ResponseModel<String>>() {
            @Override
            public void onSuccess(Response<ResponseModel<String>> response) {
                // The view can be detached before the reply arrives; returning early skips all UI
                // work.
                if (mView == null) {
                    return;
                }
                isLoading(false);
                // result stays false for any non-success status. Boolean.parseBoolean gives true
                // only for "true" in any letter case, so null or other text also yields false.
                boolean result = false;
                if(response.body().status == HttpRequestCode.SUCCESS) {
                    result = Boolean.parseBoolean(response.body().data);
                } else {
                    if (!TextUtils.isEmpty(response.body().message)) {
                        mView.showToast(response.body().message);
                    }
                }
                // Reached in both branches, so the fragment always gets an answer to a completed
                // request. For example, a failure status with a message shows the toast and then
                // reports false.
                mView.getCardNumberNameData(result, paramModel);
            }

            @Override
            public void onError(Response<ResponseModel<String>> response) {
                // The base callback's handling runs first; here only the button state is restored.
                super.onError(response);
                if (mView == null) {
                    return;
                }
                isLoading(false);
            }
        });
    }

    //上传身份证认证
    public void reqUploadIDCardImage(MJAuthenticationModel paramModel) {
        isLoading(true);
        OkGoUtil.getInstance().post(ApiConfig.mj_authentication_api, this, new Gson().toJson(paramModel), new MJCallback<ResponseModel<String>>() {
            @Override
            public void onSuccess(Response<ResponseModel<String>> response) {
                if (mView == null) {
                    return;
                }
                isLoading(false);
                // Unlike reqUploadIDCardInfo, the fragment is called only on a success status;
                // other statuses at most show a non-empty message as a toast.
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    mView.getAuthenticationData(Boolean.parseBoolean(response.body().data));
                } else {
                    if (!TextUtils.isEmpty(response.body().message)) {
                        mView.showToast(response.body().message);
                    }
                }
            }

            @Override
            public void onError(Response<ResponseModel<String>> response) {
                super.onError(response);
                if (mView == null) {
                    return;
                }
                isLoading(false);
            }
        });
    }


    /**
     * 压缩上传图片
     */
    public void LuBanCompressImage(String path, boolean isUpload) {
        // A null or empty path returns before any UI change. isUpload picks the flow: true
        // collects URLs for the two-image upload and uses the button spinner, false shows a
        // progress dialog and sends the upload on for recognition. mView is used here without a
        // check, so the view must be attached.
        if (TextUtils.isEmpty(path)) return;
        if (isUpload) {
            isLoading(true);
        } else {
            mView.showProgressDlg("");
        }
        // ignoreBy(100) makes Luban pass files under 100 KB through uncompressed.
        Luban.with(mView.getContext())
                .load(path)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false, for empty paths and for GIFs in any letter case such as
                        // "A.GIF", keeps Luban from compressing that file.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The result continues to the storage upload with the same mode flag.
                        UploadImage(file.getPath(), isUpload);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the retry toast, then undoes whichever loading UI this mode turned
                        // on.
                        uploadError();
                        if (isUpload) {
                            isLoading(false);
                        } else {
                            // Only the dialog branch needs this check; isLoading checks the view
                            // itself.
                            if (mView == null) return;
                            mView.dismissProgressDlg();
                        }
                    }
                }).launch();

    }

    /**
     * 上传图片
     *
     * @param path
     */
    private void UploadImage(final String path, final boolean isUpload) {
        //在子线程中运行
        ThreadPoolProxyFactory.getNorPoolProxy().execute(new Runnable() {
            @Override
            public void run() {
                // An empty path is handled like a failed upload in the else branch, without
                // calling the storage helper.
                if (!TextUtils.isEmpty(path)) {
                    // Synchronous put on the pool thread, which blocks until done. The progress
                    // listener is ignored, and a null or empty URL means the upload failed.
                    final String logoUrl = OssAlyHelper.getInstance().syncProgressPutObject(null, path, new IProgressListener() {
                        @Override
                        public void loadProgress(long progress, long max) {

                        }
                    });
                    if (TextUtils.isEmpty(logoUrl)) {
                        // Views may only be touched on the UI thread, so the failure handling is
                        // posted there.
                        HttpUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mView == null) return;
                                uploadError();
                                if (isUpload) {
                                    isLoading(false);
                                } else {
                                    mView.dismissProgressDlg();
                                }
                            }
                        });
                    } else {
                        // Posted to the UI thread, so uploadedCount and the fragment's URL list
                        // are changed from one thread only.
                        HttpUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isUpload) {
                                    // Upload mode expects two images per round. URLs are added in
                                    // the order uploads finish. uploadedCount is raised even when the
                                    // view is gone.
                                    uploadedCount++;
                                    if(mView == null) return;
                                    // Appended to the fragment's list; this presenter never
                                    // removes entries from it.
                                    mView.getAlImageUrl().add(logoUrl);
                                    // Example: the front image finishes first, giving count 1 and
                                    // list [front]; the back then gives count 2, uploadSuccess
                                    // runs, the spinner stops and the count returns to 0.
                                    if (uploadedCount == 2) {
                                        mView.uploadSuccess();
                                        isLoading(false);
                                        uploadedCount = 0;
                                    }
                                } else {
                                    //调用身证识别
                                    reqCardImageVerification(logoUrl);
                                }
                            }
                        });
                    }
                } else {
                    // No upload was attempted; the failure handling is the same as for an empty
                    // URL.
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mView == null) return;
                            uploadError();
                            if (isUpload) {
                                isLoading(false);
                            } else {
                                mView.dismissProgressDlg();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Shared loading toggle. true shows the progress bar and blanks and disables the next button;
     * false hides the bar and restores the button's text and enabled state. With no view it does
     * nothing, so late callbacks can call it.
     */
    private void isLoading(boolean isLoading) {
        if (mView == null) return;
        if (isLoading) {
            mView.getProgressBar().setVisibility(View.VISIBLE);
            mView.getTvOk().setText("");
            mView.getTvOk().setEnabled(false);
        } else {
            mView.getProgressBar().setVisibility(View.GONE);
            mView.getTvOk().setText("下一步");
            mView.getTvOk().setEnabled(true);
        }
    }

    /**
     * 提示
     */
    public void showMJCustomBottomCameraRollPopupView(final int side) {
        // A side of 1 selects the REQUEST_CODE_ALBUM_FACADE side with camera type 1; any other
        // value selects the REQUEST_CODE_CHOOSE_BACK side with type 2.
        MJCustomBottomCameraRollPopupView view = new MJCustomBottomCameraRollPopupView(mView.getContext());
        new XPopup.Builder(mView.getContext()).asCustom(view).show();
        // Any showNum other than camera or album does nothing.
        view.setIOnClickListener(new MJCustomBottomCameraRollPopupView.onClickListener() {
            @Override
            public void showDialogListener(int showNum) {
                if (showNum == MJConfig.popupInquiryType.camera) {//拍照
                    if (side == 1) {
                        GCIDCardCamera.create(mView).openCamera(GCIDCardCamera.TYPE_IDCARD_FRONT);
                    } else {
                        GCIDCardCamera.create(mView).openCamera(2);
                    }
                } else if (showNum == MJConfig.popupInquiryType.album) {//相册
                    if (side == 1) {
                        openAlbum(mView.REQUEST_CODE_ALBUM_FACADE);
                    } else {
                        openAlbum(mView.REQUEST_CODE_CHOOSE_BACK);
                    }
                }
            }
        });
    }

    //相册
    private void openAlbum(int requestCode) {
        // Single PNG or JPEG pick with no in-picker capture. The chosen image returns to the
        // activity result under requestCode. The captureStrategy authority must match the
        // FileProvider declared in the manifest.
        Matisse.from(mView.getActivity())
                .choose(MimeType.of(MimeType.PNG, MimeType.JPEG), true)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "com.ralneno.rentinga.fileprovider"))
                .theme(R.style.Matisse_Dracula)
                .countable(true)
                .maxSelectablePerMediaType(1, 1)
                .addFilter(new Filter() {
                    @Override
                    protected Set<MimeType> constraintTypes() {
                        // Double-brace initialization creates an anonymous HashSet subclass
                        // holding PNG and JPEG.
                        return new HashSet<MimeType>() {{
                            add(MimeType.PNG);
                            add(MimeType.JPEG);
                        }};
                    }

                    @Override
                    public IncapableCause filter(Context context, Item item) {
                        // Returning null for every item rejects nothing beyond the MIME
                        // restriction.
                        return null;
                    }
                })
                .gridExpectedSize(mView.getContext()
                        .getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.87f)
                .imageEngine(new GlideEngine())
                .forResult(requestCode);
    }

    /**
     * Only shows the retry toast; restoring the loading UI is left to each caller.
     */
    public void uploadError() {
        if (mView == null) return;
        mView.showToast("身份证上传失败,请重试");
    }

    //调用身份证识别
    private void reqCardImageVerification(String imgUrl) {
        // The bare URL string is posted as the body. The progress dialog opened in
        // LuBanCompressImage stays up until one of these callbacks runs.
        OkGoUtil.getInstance().post(ApiConfig.mj_multipart_file, this, imgUrl, new MJCallback<ResponseModel<MJIDCardInfoModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJIDCardInfoModel>> response) {
                if (mView == null) {
                    return;
                }
                mView.dismissProgressDlg();
                // data is handed over whatever the status, so the fragment receives null whenever
                // the server sends none.
                mView.cardValidationSuccessful(response.body().data);
            }

            @Override
            public void onError(Response<ResponseModel<MJIDCardInfoModel>> response) {
                super.onError(response);
                if (mView == null) {
                    return;
                }
                mView.dismissProgressDlg();
            }
        });
    }

    /**
     * 提示 重新上传
     */
    public void showRecognitionFailed() {
        // Single-button notice; the second button text is empty.
        MJUseAppCustomPopup customPopup = new MJUseAppCustomPopup(mView.getContext(), "身份证识别失败", "请重新上传清晰且正确的身份证(正面)图片", "朕知道了", "");
        new XPopup.Builder(mView.getContext()).asCustom(customPopup).show();
    }

    /**
     * 确认信息弹出框
     *
     * @param strCardNumber
     * @param strName
     */
    public void showIdentityInformation(String strCardNumber, String strName, String strSex) {
        // The name and number are shown on tab-separated lines; strSex is not displayed but is
        // still submitted on confirm.
        MJUseAppCustomPopup customPopup = new MJUseAppCustomPopup(mView.getContext(), "提交信息", "请您仔细核对身份信息,确保信息无误\n\n姓名:\t\t" + strName + "\n证件号:\t\t" + strCardNumber, "我已确认", "取消");
        new XPopup.Builder(mView.getContext()).asCustom(customPopup).show();
        customPopup.setIOnClickListener(new MJUseAppCustomPopup.onClickListener() {
            @Override
            public void showDialogListener(int num) {
                // Only the confirm button acts here; other buttons do nothing in this listener.
                if (num == MJConfig.popupInquiryType.confirm) {//确认
                    MJAuthenticationModel model = new MJAuthenticationModel();
                    MJUserDataModel user = MJLoginHelper.getInstance().getUser();
                    // With no logged-in user nothing is submitted and no message is shown.
                    if (user != null) {
                        model.setUserId(user.getUserId());
                        model.setType(1);
                        model.setUserIdentification(strCardNumber);
                        model.setUserName(strName);
                        model.setRealSex(strSex);
                        // reqUploadIDCardInfo resets uploadedCount and reports the server's answer
                        // through getCardNumberNameData.
                        reqUploadIDCardInfo(model);
                    }
                }
            }
        });
    }
}
