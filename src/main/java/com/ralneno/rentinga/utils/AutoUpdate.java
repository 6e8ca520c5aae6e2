/*
 * Asks the server whether a newer app version exists and, if one does, shows an update popup.
 * After the user confirms, the APK is downloaded on a background thread and its progress is shown
 * in a ProgressDialog. Progress and completion go to downHandler as messages, and on completion
 * the installer is launched. Call getInstance first so that context and activity are set, then
 * requestVersionData. downloadUrl, mSavePath, progress, mProgress and cancelUpdate are shared
 * between the callback, the download thread and the handler.
 */
package com.ralneno.rentinga.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.loading.MDialogConfig;
import com.ralneno.rentinga.loading.MProgressDialog;
import com.ralneno.rentinga.model.MJAppUpdateModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.xpopup.MJAppUpdateCustomPopup;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 更新管理
 */
public class AutoUpdate {

    /**
     * Static and replaced on every getInstance call, so popups, dialogs and the install intent
     * always use the most recent caller's context and activity.
     */
    private static Context context;
    private static Activity activity;
    private static AutoUpdate autoUpdate;
    /**
     * Message codes that the download thread sends to downHandler.
     */
    private final int DOWNLOAD = 1;
    // 下载结束
    private final int DOWNLOAD_FINISH = 2;
    /**
     * Percentage written by the download thread and read by downHandler when it handles a DOWNLOAD
     * message.
     */
    private int progress;
    private ProgressDialog mProgress;
    // 保存路径
    private String mSavePath;
    // 下载链接地址
    private String downloadUrl = "";
    // 是否取消更新
    private boolean cancelUpdate = false;
    private MJAppUpdateModel updateModel;
    private MDialogConfig dialogConfig;

    public AutoUpdate() {
    }

    /**
     * Creates the instance on the first call only. Later calls return the same object but still
     * replace the static context and activity.
     */
    public static AutoUpdate getInstance(Context context, Activity activity) {
        AutoUpdate.context = context;
        AutoUpdate.activity = activity;
        if (autoUpdate == null) {
            autoUpdate = new AutoUpdate();
        }
        return autoUpdate;
    }

    /**
     * 请求版本更新数据
     */
    public void requestVersionData(String versions, boolean isToast) {
        // isToast selects an interactive check, which shows a loading dialog and toasts. When it
        // is false, the check runs silently unless an update is found.
        if (isToast) {
            showProgressDlg("");
        }

        // The version string is appended straight onto the endpoint constant with no separator
        // added here.
        OkGoUtil.getInstance().get(ApiConfig.mj_app_version_update + versions
                , AutoUpdate.this, new MJCallback<ResponseModel<MJAppUpdateModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel<MJAppUpdateModel>> response) {
                if (isToast) {
                    dismissProgressDlg();
                }
                // A non-success status shows a toast only when the server's message is non-empty
                // and isToast is true.
                if (response.body().status == HttpRequestCode.SUCCESS) {
                    MJAppUpdateModel updateModel = response.body().data;
                    if (updateModel.getUpdateOrNot()) {
                        int type = updateModel.getType();
                        // type为1时强制更新
                        boolean isBack = type == 1 ? false : true;
                        downloadUrl = updateModel.getUrl();
                        MJAppUpdateCustomPopup customPopup = new MJAppUpdateCustomPopup(context, updateModel);
                        new XPopup.Builder(context)
                                .dismissOnTouchOutside(isBack)
                                .setPopupCallback(new MySimpleCallback(isBack))
                                .asCustom(customPopup)
                                .show();
                        customPopup.setIOnClickListener(new MJAppUpdateCustomPopup.onClickListener() {
                            @Override
                            public void showDialogListener(int Index) {
                                // Index 1 starts the download. Index 2 closes the activity only
                                // for a forced update (type 1). Any other index does nothing here.
                                if (Index == 1) {
                                    mProgress = new ProgressDialog(activity); // 进度条
                                    mProgress.setMax(100);
                                    mProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                    mProgress.setMessage("正在更新,请稍后...");
                                    mProgress.setCancelable(false);
                                    // 不可取消
                                    mProgress.setCancelable(false);

                                    // 检查存储写入权限
                                    if (ContextCompat.checkSelfPermission(activity,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        // Requires activity to be a FragmentActivity, because the
                                        // cast throws otherwise. If permission is denied, the
                                        // update popup stays open and a toast is shown.
                                        new RxPermissions((FragmentActivity) activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .subscribe(new Consumer<Boolean>() {
                                                    @Override
                                                    public void accept(Boolean granted) throws Exception {
                                                        if (granted) {
                                                            customPopup.popupDismiss();
                                                            mProgress.show();
                                                            /**点击下载后即开启线程下载更新**/
                                                            new downloadApkThread().start();
                                                        } else {
                                                            ToastUtils.getInstance().showToast("权限被禁止,请重新获取权限");
                                                        }
                                                    }
                                                });
                                    } else {
                                        customPopup.popupDismiss();
                                        mProgress.show();
                                        /**点击下载后即开启线程下载更新**/
                                        new downloadApkThread().start();
                                    }
                                } else if (Index == 2) {
                                    if (type == 1) {
                                        activity.finish();
                                    }
                                }
                            }
                        });
                    } else {
                        if (isToast) ToastUtils.getInstance().showToast("当前已是最新版本");
                    }
                } else {
                    if (!TextUtils.isEmpty(response.body().message)) {
                        if (isToast) ToastUtils.getInstance().showToast(response.body().message);
                    }
                }
            }

            @Override
            public void onError(Response<ResponseModel<MJAppUpdateModel>> response) {
                super.onError(response);
                if (isToast) {
                    dismissProgressDlg();
                }
            }
        });
    }

    /**
     * Writes the response body to download/version.apk under external storage, replacing any
     * earlier file. Progress and completion are posted to downHandler rather than applied to the
     * dialog from this thread. If storage is not mounted, nothing is downloaded.
     */
    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            // 单例复用时重置上次下载结束的标记
            cancelUpdate = false;
            try {
                // 判断SD卡是否挂载
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    // 获得存储卡的路径
                    String sdpath = Environment.getExternalStorageDirectory().toString() + "/";
                    // For example, a storage root of /storage/emulated/0 gives
                    // /storage/emulated/0/download.
                    mSavePath = sdpath + "download";
                    URL url = new URL(downloadUrl);
                    // 创建连接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    // 创建输入流
                    InputStream is = conn.getInputStream();

                    File file = new File(mSavePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File apkFile = new File(mSavePath, "version.apk");
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    do {
                        // The loop ends when read returns 0 or less, which marks the end of the
                        // stream. It also ends once cancelUpdate becomes true.
                        int numread = is.read(buf);
                        count += numread;
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        downHandler.sendEmptyMessage(DOWNLOAD);
                        // The finish message is posted before the dialog is dismissed, so
                        // installApk runs on the handler's thread after this iteration.
                        if (numread <= 0) {
                            // 下载完成
                            downHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            // 取消下载对话框显示
                            cancelUpdate = true;
                            mProgress.dismiss();
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, numread);
                    } while (!cancelUpdate);

                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                // Both failure paths close the progress dialog and show the same retry toast.
                e.printStackTrace();
                mProgress.dismiss();
                ToastUtils.getInstance().showToast("下载失败,请稍后重试");
            } catch (IOException e) {
                e.printStackTrace();
                mProgress.dismiss();
                ToastUtils.getInstance().showToast("下载失败,请稍后重试");
            }
        }
    }

    /**
     * 下载进度及完成处理
     **/
    private Handler downHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Because this Handler is built without a Looper, it is bound to the thread that
            // constructed the AutoUpdate, and messages from the download thread are handled there.
            switch (msg.what) {
                case DOWNLOAD:
                    // 设置进度条
                    mProgress.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH:
                    // 安装文件
                    installApk();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 安装apk文件
     */
    private void installApk() {
        // Uses the same directory and file name as the download thread, so mSavePath must already
        // be set by a download before this runs.
        File file = new File(mSavePath, "version.apk");
        Intent intent;
        // Below Android O the installer is opened with ACTION_VIEW, and from O onward with
        // ACTION_INSTALL_PACKAGE.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            intent = new Intent(Intent.ACTION_VIEW);
        } else {
            intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        }
        // From Android N, a file URI cannot be handed to another app. The APK is therefore shared
        // through FileProvider, under this authority with a read grant, while older versions get a
        // plain file URI.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(activity, "com.ralneno.rentinga.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }

    /**
     * dialogConfig is built once and reused, with touch-outside cancel on. The WeakReference is
     * dereferenced at once, so the dialog simply receives the current static context.
     */
    public void showProgressDlg(String msg) {
        if (dialogConfig == null) {
            dialogConfig = new MDialogConfig.Builder().isCanceledOnTouchOutside(true).build();
        }
        MProgressDialog.showProgress(new WeakReference<>(context).get(), msg, dialogConfig);
    }

    public void dismissProgressDlg() {
        MProgressDialog.dismissProgress();
    }

    /**
     * Only onBackPressed matters. It returns true, which consumes the back press, when isBack is
     * false, meaning a forced update.
     */
    public static class MySimpleCallback implements XPopupCallback {
        private boolean isBack = false;

        MySimpleCallback(boolean isBack) {
            this.isBack = isBack;
        }

        @Override
        public void onShow(BasePopupView popupView) {
        }

        @Override
        public void onDismiss(BasePopupView popupView) {
        }

        @Override
        public void beforeShow(BasePopupView popupView) {
        }

        @Override
        public void beforeDismiss(BasePopupView popupView) {
        }

        @Override
        public boolean onBackPressed(BasePopupView popupView) {
            return !isBack;
        }

        @Override
        public void onKeyBoardStateChanged(BasePopupView popupView, int height) {
        }

        @Override
        public void onDrag(BasePopupView popupView, int fraction, float centerX, boolean isLeft) {
        }

        @Override
        public void onCreated(BasePopupView popupView) {
        }
    }
}
