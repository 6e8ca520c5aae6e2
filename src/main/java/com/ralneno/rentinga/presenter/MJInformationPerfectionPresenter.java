/*
 * Drives a profile-completion screen. It fetches the signed-in user's details, merges them into
 * the user cached by MJLoginHelper and hands them to the fragment. It sends edited
 * emergency-contact and roommate details back with a PUT, merges only those fields into the cache
 * and reports the outcome through MJBaseInterface. It also puts touch listeners on five input
 * fields; shortly after a finger lifts, each one moves the enclosing ScrollView so the touched
 * field sits higher and then gives that field focus. Network callbacks check mView first, so
 * replies that arrive after the view is gone are dropped.
 */
package com.ralneno.rentinga.presenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.badoo.mobile.util.WeakHandler;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.base.BasePresenter;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJUserInfoModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;
import com.ralneno.rentinga.signUpShepFragment.MJInformationPerfectionFragment;
import com.ralneno.rentinga.ui.login.MJLoginHelper;

public class MJInformationPerfectionPresenter extends BasePresenter<MJInformationPerfectionFragment> {

  /**
   * Receives the outcome of reqUpdateUserInfo: true after a SUCCESS reply when a cached user
   * exists, false for a non-success status, a missing cached user or a transport error.
   */
  public interface MJBaseInterface {
    void setResult(boolean isOk);
  }

  // req user info
  public void reqUserInfoApi() {
    OkGoUtil.getInstance().get(ApiConfig.mj_userDetail_api, this, new MJCallback<ResponseModel<MJUserInfoModel>>() {
      @Override
      public void onSuccess(Response<ResponseModel<MJUserInfoModel>> response) {
        if (mView == null){
          return;
        }
        // On a SUCCESS status with null data nothing happens: the cache is not updated and the
        // view is not called. A non-success status shows the server message as a toast only when
        // that message is non-empty.
        if (response.body().status == HttpRequestCode.SUCCESS) {
          if (response.body().data != null) {
            MJUserInfoModel userInfoModel = response.body().data;
            // The cached user is updated field by field and also given the whole info object, then
            // persisted before the view is refreshed, so later reads through MJLoginHelper see the
            // fresh profile.
            MJUserDataModel dataModel = MJLoginHelper.getInstance().getUser();
            dataModel.setAvatarUrl(userInfoModel.getAvatarUrl());
            dataModel.setNickName(userInfoModel.getNickName());
            dataModel.setSex(userInfoModel.getSex());
            dataModel.setPhone(userInfoModel.getPhone());
            dataModel.setIdState(userInfoModel.isIdState());
            dataModel.setUserInfo(userInfoModel);
            MJLoginHelper.getInstance().saveUser(dataModel);

            // update data
            mView.getUserInfoData(response.body().data);
          }
        } else {
          if (!TextUtils.isEmpty(response.body().message)) {
            mView.showToast(response.body().message);
          }
        }
      }

      @Override
      public void onFinish() {
        super.onFinish();

      }
    });
  }

  // req update user info
  public void reqUpdateUserInfo(MJUserInfoModel userInfoModel, MJBaseInterface baseInterface) {
    // With no view attached the request is never sent and baseInterface is never called.
    if (mView == null){
      return;
    }
    // The whole model is serialized to JSON and sent as the PUT body, but only the emergency and
    // roommate fields are written back to the cache below.
    String params = new Gson().toJson(userInfoModel);
    OkGoUtil.getInstance().put(ApiConfig.mj_register_user_api, this, params, new MJCallback<ResponseModel<MJUserInfoModel>>() {
      @Override
      public void onSuccess(Response<ResponseModel<MJUserInfoModel>> response) {
        if (mView == null){
          return;
        }
        if (response.body().status == HttpRequestCode.SUCCESS) {
          MJUserDataModel dataModel = MJLoginHelper.getInstance().getUser();
          if (dataModel != null) {
            MJUserInfoModel model = dataModel.getUserInfo();
            // If the cached user has no info object the merge is skipped, yet the user is still
            // saved and the result is still true.
            if (model != null) {
              // emergency data
              model.setEmergencyRelation(userInfoModel.getEmergencyRelation());
              model.setEmergencyContacter(userInfoModel.getEmergencyContacter());
              model.setEmergencyPhone(userInfoModel.getEmergencyPhone());

              // roommate data
              model.setRoommateName(userInfoModel.getRoommateName());
              model.setRoommatePhone(userInfoModel.getRoommatePhone());
              model.setRoommateIdentificaiton(userInfoModel.getRoommateIdentificaiton());
            }
            MJLoginHelper.getInstance().saveUser(dataModel);
            baseInterface.setResult(true);
          } else {
            baseInterface.setResult(false);
          }
        } else {
          if (!TextUtils.isEmpty(response.body().message)) {
            mView.showToast(response.body().message);
          }
          baseInterface.setResult(false);
        }
      }

      // Transport failures report false even after the view has detached, whereas onSuccess
      // returns before calling baseInterface in that case.
      @Override
      public void onError(Response<ResponseModel<MJUserInfoModel>> response) {
        super.onError(response);
        baseInterface.setResult(false);
      }
    });
  }

  // set default focus
  public void setDefaultFocus(View view) {
    view.setFocusable(true);
    view.requestFocus();
  }

  // set edit text occlusion
  public void setEditOcclusionTouchListener() {
    // Each listener returns false so the EditText still handles the touch itself. On ACTION_UP it
    // calls performClick and schedules a scroll and focus request 200 ms later on a new
    // WeakHandler. Calling this method needs the fragment's views to exist, because every getter
    // is dereferenced immediately.
    mView.getEditContactsName().setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
          mView.getEditContactsName().performClick();
          WeakHandler weakHandler = new WeakHandler();
          weakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              // modify scroll view
              scrollToPosition(0, mView.getTvAuthenticationStatus().getBottom());

              mView.getEditContactsName().setFocusable(true);
              mView.getEditContactsName().requestFocus();
            }
          }, 200);
        }
        return false;
      }
    });

    mView.getEditContactsPhone().setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
          mView.getEditContactsPhone().performClick();
          WeakHandler weakHandler = new WeakHandler();
          weakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              // modify scroll view
              scrollToPosition(0, mView.getTvAuthenticationStatus().getBottom());

              mView.getEditContactsPhone().setFocusable(true);
              mView.getEditContactsPhone().requestFocus();

            }
          }, 200);
        }
        return false;
      }
    });

    mView.getEditRoommateName().setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
          mView.getEditRoommateName().performClick();
          WeakHandler weakHandler = new WeakHandler();
          weakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              // modify scroll view
              scrollToPosition(0, mView.getLineContactLayout().getBottom());

              mView.getEditRoommateName().setFocusable(true);
              mView.getEditRoommateName().requestFocus();
            }
          }, 200);
        }
        return false;
      }
    });

    mView.getEditRoommatePhone().setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
          mView.getEditRoommatePhone().performClick();
          WeakHandler weakHandler = new WeakHandler();
          weakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              // modify scroll view

              scrollToPosition(0, mView.getLineContactLayout().getBottom());

              mView.getEditRoommatePhone().setFocusable(true);
              mView.getEditRoommatePhone().requestFocus();

            }
          }, 200);
        }
        return false;
      }
    });

    mView.getEditRoommateCardNum().setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
          mView.getEditRoommateCardNum().performClick();
          WeakHandler weakHandler = new WeakHandler();
          weakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              // scrollView down
              mView.getmScrollView().fullScroll(ScrollView.FOCUS_DOWN);
              mView.getEditRoommateCardNum().setFocusable(true);
              mView.getEditRoommateCardNum().requestFocus();
            }
          }, 200);
        }
        return false;
      }
    });
  }

  // scrollView animation
  private void scrollToPosition(int x,int y){
    // ObjectAnimator drives the ScrollView's scrollX and scrollY properties from their current
    // values to x and y. Both run together over 300 ms, so the change is a smooth slide rather
    // than a jump. Every caller passes x = 0.
    ObjectAnimator xTranslate = ObjectAnimator.ofInt(mView.getmScrollView(), "scrollX", x);
    ObjectAnimator yTranslate = ObjectAnimator.ofInt(mView.getmScrollView(), "scrollY", y);
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setDuration(300);
    animatorSet.playTogether(xTranslate, yTranslate);
    animatorSet.addListener( new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
    animatorSet.start();
  }

}
