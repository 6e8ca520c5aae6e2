/*
 * Third page of the real-name flow: on a tap it blocks emulators, reads device meta info from
 * ZIMFacade and passes it to the presenter. getAliRecognitionData takes a verification id and runs
 * the face check. On success it submits a type 3 authentication record for the logged-in user
 * through the same presenter. A true flag passed to getAuthenticationData moves the host activity
 * to its final step, posts the success event and marks the stored user as verified. The host must
 * be MJRealNameAuthenticationActivity, because results are applied by casting getActivity().
 */
package com.ralneno.rentinga.realNameAuthentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseFragment;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MJAuthenticationModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.presenter.MJfFaceDetectionPresenter;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.CheckIsSimulator;

import org.greenrobot.eventbus.EventBus;

public class MJFaceDetectionFragment extends BaseFragment<MJfFaceDetectionPresenter> {

    @BindView(R.id.ivFaceImage)
    ImageView ivFaceImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvStartFaceRecognition)
    TextView tvStartFaceRecognition;

    /**
     * Attaches an empty argument bundle, so no parameters reach the fragment.
     */
    public static MJFaceDetectionFragment newInstance() {
        Bundle args = new Bundle();
        MJFaceDetectionFragment fragment = new MJFaceDetectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvStartFaceRecognition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is blocked only when both checks report an emulator. If either returns
                // false, the flow goes on as for a real phone.
                if (CheckIsSimulator.isFeatures() && CheckIsSimulator.checkIsNotRealPhone()) {
                    showToast("不支持模拟器运行");
                } else {
                    // Meta info is read again on every tap, so a retry sends fresh values.
                    final String metaInfo = ZIMFacade.getMetaInfos(context);

                    // Send the device meta info to the server to obtain a verification id
                    mPresenter.reqAliHumanRecognition(metaInfo);
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * A null or empty id does nothing, and no toast is shown. A success response is submitted only
     * when a user is logged in with an id above zero; otherwise the success is dropped without a
     * message.
     */
    public void getAliRecognitionData(String zimId) {
        if (!TextUtils.isEmpty(zimId)) {
            // The verifier is built from the host activity, so this must run while the fragment is
            // attached.
            final ZIMFacade zimFacade = ZIMFacadeBuilder.create(getActivity());
            zimFacade.verify(zimId, true, new ZIMCallback() {
                @Override
                public boolean response(ZIMResponse response) {
                    // 1000 is the success code of the face verification
                    if (response != null && 1000 == response.code) {
                        MJUserDataModel userDataModel = MJLoginHelper.getInstance().getUser();
                        if (userDataModel != null && userDataModel.getUserId() > 0) {
                            MJAuthenticationModel model = new MJAuthenticationModel();
                            model.setUserId(userDataModel.getUserId());
                            // Type 3 is sent for this step, as type 1 is sent by the name and ID
                            // number page. The face image field goes out empty.
                            model.setType(3);
                            model.setUserFaceImg("");
                            mPresenter.reqAuthenticationData(model);
                        }
                    } else {
                        showToast("人脸认证失败,请重试");
                    }
                    return true;
                }
            });
        }
    }

    /**
     * On true it moves the host to index 3, which colours the last step, opens the status screen
     * and finishes the activity. finish() does not stop this method, so the event post and user
     * update below still run. On false only a toast is shown.
     */
    public void getAuthenticationData(boolean isOK) {
        if (isOK) {
            if (getActivity() != null) {
                ((MJRealNameAuthenticationActivity) getActivity()).setCurrentItem(3,true);
            }
            // Subscribers learn of the verified state through EVENT_REAL_NAME_OK, which carries no
            // payload.
            EventBus.getDefault().post(new MsgEvent<>(EventCfg.EVENT_REAL_NAME_OK, null));
            MJUserDataModel userDataModel = MJLoginHelper.getInstance().getUser();
            if (userDataModel != null) {
                // The flag is changed on the stored user and saved, so later reads through
                // MJLoginHelper see it.
                userDataModel.setIdState(true);
                MJLoginHelper.getInstance().saveUser(userDataModel);
            }
        } else {
            showToast("人脸认证失败,请重试");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_j_face_detection;
    }

    /**
     * These getters expose the bound progress bar and start button to callers outside the
     * fragment. Both are null once the view bindings are cleared.
     */
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getTvStartFaceRecognition() {
        return tvStartFaceRecognition;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
