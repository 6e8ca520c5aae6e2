/*
 * Lets the user pick or shoot one PNG or JPEG avatar, compresses it, uploads it to object storage
 * and then saves the new URL on the server and locally. selectPic asks for camera and storage
 * permission and opens the Matisse picker, whose result goes back to the fragment under
 * REQUEST_CODE_CHOOSE_PHOTO_ALBUM. LuBanCompressImage takes a picked path and shows a progress
 * dialog. It passes the compressed file to UploadImage, which runs the blocking upload on a pool
 * thread. Each result hops back to the UI thread and ends in reqUpdateUserInfo. mView is
 * re-checked in every async callback before the view is touched, and every failure or server reply
 * dismisses the dialog.
 */
package com.ralneno.rentinga.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJUserInfoModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.ui.fragment.MJAvatarDetailsFragment;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.GlideEngine;
import com.ralneno.rentinga.utils.GlideUtils;
import com.ralneno.rentinga.utils.aliUploadImage.IProgressListener;
import com.ralneno.rentinga.utils.aliUploadImage.OssAlyHelper;
import com.ralneno.rentinga.utils.threads.ThreadPoolProxyFactory;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MJAvatarDetailsPresenter extends BasePresenter<MJAvatarDetailsFragment> {

   //打开相册
   public void selectPic() {
      RxPermissions rxPermissions = new RxPermissions(mView);
      // The single Boolean emitted for several permissions is true only when all of them are
      // granted, so a denied storage permission blocks the camera too.
      rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(new Consumer<Boolean>() {
               @Override
               public void accept(Boolean granted) throws Exception {
                  //请求结果 是同意还是拒绝
                  if (granted) {//成功
                     startCamera();
                  } else {
                     mView.showToast("请前往系统设置打开MOJO公寓相机权限");
                  }
               }
            });
   }

   //进入相机
   private void startCamera() {

      // The picked or captured item comes back through the activity result with
      // REQUEST_CODE_CHOOSE_PHOTO_ALBUM. The capture authority string must match a FileProvider
      // authority declared for the app, or capturing a photo fails.
      Matisse.from(mView.getActivity())
            //只选择PNG和JPEG图片
            .choose(MimeType.of(MimeType.PNG, MimeType.JPEG), true)
            //允许拍照
            .capture(true)
            .captureStrategy(new CaptureStrategy(true, "com.ralneno.rentinga.fileprovider"))
            .theme(R.style.Matisse_Dracula)
            //true 显示数字 false 显示勾
            .countable(true)
            //选择一张
            .maxSelectablePerMediaType(1, 1)
            .addFilter(new Filter() {
               @Override
               protected Set<MimeType> constraintTypes() {
                  return new HashSet<MimeType>() {{
                     add(MimeType.PNG);
                     add(MimeType.JPEG);
                  }};
               }

               @Override
               public IncapableCause filter(Context context, Item item) {
                  // Returning null rejects no item, so the filter adds nothing beyond the PNG and
                  // JPEG constraint above.
                  return null;
               }

            })
            .gridExpectedSize(mView.getContext().getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
            //设置屏幕方向 竖屏
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            //缩放比例
            .thumbnailScale(0.87f)
            .imageEngine(new GlideEngine())
            .forResult(mView.REQUEST_CODE_CHOOSE_PHOTO_ALBUM);
   }

   //压缩图片
   public void LuBanCompressImage(String path) {
      if (mView == null) {
         return;
      }
      // This dialog stays up across compression, upload and the server request. Only the error
      // branches and the reply handlers close it.
      mView.showProgressDlg("");
      // With ignoreBy(100), files under 100 KB are not compressed. The predicate leaves empty
      // paths and GIFs uncompressed as well.
      Luban.with(mView.getContext())
            .load(path)
            .ignoreBy(100)
            .filter(new CompressionPredicate() {
               @Override
               public boolean apply(String path) {
                  return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
               }
            })
            .setCompressListener(new OnCompressListener() {
               @Override
               public void onStart() {
               }

               @Override
               public void onSuccess(File file) {
                  // mView is not checked here, because the upload step does not touch the view and
                  // each UI step after it checks on its own.
                  UploadImage(file.getPath());
               }

               @Override
               public void onError(Throwable e) {
                  if (mView == null) {
                     return;
                  }
                  mView.showToast("上传失败");
                  mView.dismissProgressDlg();
               }
            }).launch();
   }

   //上传图片
   private void UploadImage(String path) {
      // The upload call blocks until it finishes, so it must stay off the main thread.
      ThreadPoolProxyFactory.getNorPoolProxy().execute(new Runnable() {
         @Override
         public void run() {
            // syncUploadImage runs on the pool thread, not the main thread. Every view call inside
            // it is posted back with runOnUiThread.
            syncUploadImage(path);
         }
      });
   }

   private void syncUploadImage(String path) {
      // An empty path cannot be uploaded. The toast and dialog are posted to the UI thread because
      // this method runs on the pool thread.
      if (TextUtils.isEmpty(path)) {
         HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               if (mView == null) {
                  return;
               }
               mView.showToast("该图片不存在");
               mView.dismissProgressDlg();
            }
         });
         return;
      }
      // The call blocks and returns the object URL. A null or empty result is taken as a failed
      // upload. The progress listener is empty, so no upload progress is shown.
      String url = OssAlyHelper.getInstance().syncProgressPutObject(null, path, new IProgressListener() {
         @Override
         public void loadProgress(long progress, long fileSize) {
         }
      });

      if (TextUtils.isEmpty(url)) {
         HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               if (mView == null) {
                  return;
               }
               mView.showToast("上传失败");
               mView.dismissProgressDlg();
            }
         });
      } else {
         HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               if (mView == null) {
                  return;
               }
               MJUserDataModel mjUserDataModel = MJLoginHelper.getInstance().getUser();
               // Without a logged-in user there is no id to send, so the flow stops quietly after
               // closing the dialog.
               if (mjUserDataModel == null) {
                  mView.dismissProgressDlg();
                  return;
               }
               // Only the id and the avatar URL are set. Gson skips null fields by default, so
               // unset object fields are left out of the request body.
               MJUserInfoModel userInfoModel = new MJUserInfoModel();
               userInfoModel.setId(mjUserDataModel.getUserId());
               userInfoModel.setAvatarUrl(url);
               reqUpdateUserInfo(userInfoModel);
            }
         });
      }
   }


   //网络请求修改个人信息
   private void reqUpdateUserInfo(MJUserInfoModel request) {
      if (mView == null) {
         return;
      }
      // Sends a PUT with the presenter as the request tag and the JSON body built from the partial
      // user model.
      OkGoUtil.getInstance().put(ApiConfig.mj_register_user_api, this, new Gson().toJson(request), new MJCallback<ResponseModel<MJUserInfoModel>>() {
         @Override
         public void onSuccess(Response<ResponseModel<MJUserInfoModel>> response) {
            if (mView == null) {
               return;
            }
            mView.dismissProgressDlg();
            if (response.body().status == HttpRequestCode.SUCCESS) {
               MJUserInfoModel userInfoModel = response.body().data;
               MJUserDataModel userInfo = MJLoginHelper.getInstance().getUser();
               if (userInfo == null) {
                  return;
               }

               // The local user changes only when the server echoes back a non-empty URL.
               // Otherwise the dialog simply closes with nothing updated.
               if (!TextUtils.isEmpty(userInfoModel.getAvatarUrl())) {
                  userInfo.setAvatarUrl(userInfoModel.getAvatarUrl());
                  userInfo.setUserInfo(userInfoModel);
                  //删除相册拍照的本地 拍好之后自动保存的问题
                  mView.deleteTempPhotoFile();
                  GlideUtils.getInstance().load(mView.getContext(), userInfoModel.getAvatarUrl(), mView.getIvHeadImage(), R.mipmap.mj_mojo_image_is_null_bg);
                  // The calling activity receives the new URL under the "avatarUrl" extra, and
                  // other screens receive it through the EventBus event. After that the user is
                  // persisted.
                  mView.getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("avatarUrl", userInfo.getAvatarUrl()));
                  EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_USER_HEAD_UPDATE_SUCCESS, userInfo.getAvatarUrl()));
                  MJLoginHelper.getInstance().saveUser(userInfo);
               }
            } else {
               // A failing status shows the server message only when one is present. Otherwise the
               // user sees no feedback beyond the dialog closing.
               if (!TextUtils.isEmpty(response.body().message)) {
                  mView.showToast(response.body().message);
               }
            }
         }

         @Override
         public void onError(Response<ResponseModel<MJUserInfoModel>> response) {
            super.onError(response);
            if (mView == null) {
               return;
            }
            // This closes the dialog but shows no toast of its own.
            mView.dismissProgressDlg();
         }

         @Override
         public void onFinish() {
            super.onFinish();
         }
      });
   }
}
