/*
 * Lets the user supply the front and back ID card images from the camera or the album, and shows
 * each one as it is chosen. pathList always has two slots: index 0 is the front and index 1 is the
 * back. The Confirm tap checks both slots and the result of card recognition, then asks the
 * presenter to show either the identity information or a failure dialog. After the number and name
 * call succeeds, the fragment updates the cached user and compresses each image. uploadSuccess
 * then builds the authentication request from exactly two uploaded URLs, and getAuthenticationData
 * either moves the activity to its next page or resets the fragment for a new attempt.
 */
package com.ralneno.rentinga.realNameAuthentication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseFragment;
import com.ralneno.rentinga.idcardcameras.cameraCamera.GCIDCardCamera;
import com.ralneno.rentinga.idcardcameras.cameraUtils.GCFileUtils;
import com.ralneno.rentinga.model.MJAuthenticationModel;
import com.ralneno.rentinga.model.MJIDCardInfoModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MJUserInfoModel;
import com.ralneno.rentinga.presenter.MJUploadIDCardPresenter;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.FileUtil;
import com.ralneno.rentinga.utils.aliUploadImage.OssAlyHelper;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

/*
 * 上传身份证
 */
public class MJUploadIDCardFragment extends BaseFragment<MJUploadIDCardPresenter> implements View.OnClickListener {

    /**
     * 身份证正面
     */
    @BindView(R.id.rlCardZ)
    RelativeLayout rlCardZ;
    /**
     * 身份证反面
     */
    @BindView(R.id.rlCardF)
    RelativeLayout rlCardF;
    /**
     * 默认显示 身份证正面线条添加
     */
    @BindView(R.id.linePositiveAdd)
    LinearLayout linePositiveAdd;
    /**
     * 默认显示 身份证反面线条添加
     */
    @BindView(R.id.lineReverseSideAdd)
    LinearLayout lineReverseSideAdd;
    /**
     * 更换 身份证正面 图片
     */
    @BindView(R.id.ivReplace1)
    ImageView ivReplace1;
    /**
     * 更换 身份证反面 图片
     */
    @BindView(R.id.ivReplace2)
    ImageView ivReplace2;
    /**
     * 身份证正面 图片显示
     */
    @BindView(R.id.ivCardPositive)
    RoundedImageView ivCardPositive;
    /**
     * 身份证反面 图片显示
     */
    @BindView(R.id.ivCardReverseSide)
    RoundedImageView ivCardReverseSide;
    /**
     * 进度条
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * 确定 按钮
     */
    @BindView(R.id.tvOk)
    TextView tvOk;
    /**
     * 相册选择 正面 请求码
     */
    public int REQUEST_CODE_ALBUM_FACADE = 1;
    /**
     * 相册选择 反面 请求码
     */
    public int REQUEST_CODE_CHOOSE_BACK = 2;
    /**
     * 选择的身份证图片 本地路径（正面、反面）
     */
    private List<String> pathList;
    /**
     * 上传到阿里云 返回的图片路径
     */
    private List<String> alImageUrl;

    /**
     * 身份证识别结果
     */
    private String strCardIdentification = "";
    private String strCardName = "";
    private String strSex = "";
    /**
     * cardValidationSuccessful sets this true only for a non-null model; Confirm also needs
     * non-empty number and name before it shows the identity information.
     */
    private boolean isCardVerified = false;

    /**
     * The arguments Bundle is empty; the fragment reads no arguments.
     */
    public static MJUploadIDCardFragment newInstance() {
        MJUploadIDCardFragment fragment = new MJUploadIDCardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_m_j_upload_i_d_card;
    }

    @Override
    public void initView() {
        // Gets the upload token ready before any image can be chosen or uploaded.
        OssAlyHelper.getInstance().initToken();
        // Two null slots are needed because onActivityResult calls set(0) and set(1); set on an
        // empty ArrayList throws IndexOutOfBoundsException.
        pathList = new ArrayList<>();
        pathList.add(null);
        pathList.add(null);
    }

    @Override
    protected void initListener() {
        super.initListener();
        linePositiveAdd.setOnClickListener(this);
        lineReverseSideAdd.setOnClickListener(this);
        ivReplace1.setOnClickListener(this);
        ivReplace2.setOnClickListener(this);
        tvOk.setOnClickListener(this);

    }

    /**
     * 监听事件
     */
    @Override
    public void onClick(View view) {
        // The add and replace controls for a side share a case, so both open the same popup; the 1
        // or 2 passed on matches the request codes that onActivityResult checks.
        switch (view.getId()) {
            case R.id.linePositiveAdd: //添加 身份证正面 图片
            case R.id.ivReplace1: //更换 身份证正面 图片
                mPresenter.showMJCustomBottomCameraRollPopupView(1);
                break;
            case R.id.lineReverseSideAdd: //添加 身份证反面 图片
            case R.id.ivReplace2: //更换 身份证反面 图片
                mPresenter.showMJCustomBottomCameraRollPopupView(2);
                break;
            case R.id.tvOk: //确定
                //进行身份验证
                if (pathList == null || pathList.size() <= 0 || TextUtils.isEmpty(pathList.get(0)) || TextUtils.isEmpty(pathList.get(1))) {
                    // When both slots are empty, only the front message shows, because the front
                    // is checked first.
                    if (TextUtils.isEmpty(pathList.get(0))) {
                        showToast("请上传身份证正面图片");
                    } else if (TextUtils.isEmpty(pathList.get(1))) {
                        showToast("请上传身份证反面图片");
                    }
                } else {
                    //如果身份证识别成功
                    if (isCardVerified && !TextUtils.isEmpty(strCardIdentification) && !TextUtils.isEmpty(strCardName)) {
                        // Even with both images present, the failure dialog shows unless
                        // recognition succeeded and gave both a number and a name.
                        mPresenter.showIdentityInformation(strCardIdentification, strCardName, strSex);
                    } else {
                        mPresenter.showRecognitionFailed();
                    }
                }
                break;
        }
    }

    /**
     * 身份证识别成功或者失败
     *
     * @param mjIdCardModel 身份证 信息
     */
    public void cardValidationSuccessful(MJIDCardInfoModel mjIdCardModel) {
        // A null model counts as a failed recognition; the earlier strings stay as they were, but
        // isCardVerified being false stops Confirm from using them.
        if (mjIdCardModel != null) { //识别成功
            isCardVerified = true;
            strCardIdentification = mjIdCardModel.getIdentification();
            strCardName = mjIdCardModel.getName();
            strSex = mjIdCardModel.getRealSex();
        } else {
            isCardVerified = false;
            mPresenter.showRecognitionFailed();
        }
    }

    /**
     * 身份证号码、姓名 接口回调，成功后 压缩并上传图片
     */
    public void getCardNumberNameData(boolean isSuccess, MJAuthenticationModel mjAuthenticationModel) {
        // On success, the cached user takes the returned number and name and is saved again, and
        // then every stored path is compressed for upload.
        if (isSuccess) {
            MJUserDataModel user = MJLoginHelper.getInstance().getUser();
            if (user != null) {
                MJUserInfoModel userInfo = user.getUserInfo();
                if (userInfo != null) {
                    userInfo.setIdentificaiton(mjAuthenticationModel.getUserIdentification());
                    userInfo.setFullName(mjAuthenticationModel.getUserName());
                    user.setUserInfo(userInfo);
                }
                //更新 缓存
                MJLoginHelper.getInstance().saveUser(user);
            }
            // A fresh list is made before compression, so uploadSuccess only sees URLs from this
            // round and can demand exactly two.
            alImageUrl = new ArrayList<>();
            int size = pathList.size();
            for (int i = 0; i < size; i++) {
                // This passes true, whereas choosing an image passes false.
                mPresenter.LuBanCompressImage(pathList.get(i), true);
            }
        } else {
            showToast("身份证上传失败,请重试");
        }
    }

    /**
     * 调用 身份证认证 接口
     */
    public void uploadSuccess() {
        // Fails with a toast unless there are a user, two local paths and two uploaded URLs.
        MJAuthenticationModel mjAuthenticationModel = new MJAuthenticationModel();

        MJUserDataModel user = MJLoginHelper.getInstance().getUser();
        if (user == null || pathList == null || pathList.size() != 2 || alImageUrl == null || alImageUrl.size() != 2) {
            showToast("身份证上传失败,请重试");
            return;
        }

        mjAuthenticationModel.setUserId(user.getUserId());
        mjAuthenticationModel.setType(2);
        // Index 0 is sent as the front image and index 1 as the back, so alImageUrl must hold the
        // URLs in that order.
        mjAuthenticationModel.setUserFrontImg(alImageUrl.get(0));
        mjAuthenticationModel.setUserBackImg(alImageUrl.get(1));
        mjAuthenticationModel.setRealSex(strSex);

        mPresenter.reqUploadIDCardImage(mjAuthenticationModel);
    }

    public void getAuthenticationData(boolean isSuccess) {
        // This runs in both branches, so pathList is null afterwards and the camera cache is
        // cleared.
        emptyData();
        if (isSuccess) {
            //切换页面
            if (getActivity() != null) {
                ((MJRealNameAuthenticationActivity) getActivity()).setCurrentItem(2, true);
            }
        } else {
            showToast("身份证上传失败,请重新上传");
            //重新上传时 需要新的路径缓存
            pathList = new ArrayList<>();
            // Recreates the two null slots so that a new selection can call set again.
            pathList.add(null);
            pathList.add(null);
            //清空图片
            ivCardPositive.setImageResource(R.color.color_f7f6f3);
            ivCardReverseSide.setImageResource(R.color.color_f7f6f3);
            //还原状态
            linePositiveAdd.setVisibility(View.VISIBLE);
            lineReverseSideAdd.setVisibility(View.VISIBLE);
            ivReplace1.setVisibility(View.GONE);
            ivReplace2.setVisibility(View.GONE);
        }
    }

    /**
     * 用户 选择身份证（正面或者反面）
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageData) {
        // A camera result is recognised by GCIDCardCamera.RESULT_CODE and an album result by
        // RESULT_OK; the camera branch compares requestCode with the literals 1 and 2, which equal
        // the two request code fields.
        if (resultCode == GCIDCardCamera.RESULT_CODE) {
            // 直接调用相机拍照
            String imagePath = GCIDCardCamera.getImagePath(imageData);
            if (!TextUtils.isEmpty(imagePath)) {
                if (requestCode == 1) {
                    //修改缓存
                    pathList.set(0, imagePath);
                    //正面
                    ivCardPositive.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                    //隐藏 身份证正面 线条添加
                    linePositiveAdd.setVisibility(View.GONE);
                    //显示 身份证正面 更换照片
                    ivReplace1.setVisibility(View.VISIBLE);
                    //改变背景border 颜色 (333333)
                    rlCardZ.setBackgroundResource(R.drawable.mj_r3_333333_bg);
                    //通过Luban 进行压缩
                    mPresenter.LuBanCompressImage(imagePath, false);
                } else if (requestCode == 2) {
                    //修改缓存
                    pathList.set(1, imagePath);
                    //反面
                    ivCardReverseSide.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                    //隐藏 身份证反面 线条添加
                    lineReverseSideAdd.setVisibility(View.GONE);
                    //显示 身份证反面 更换照片
                    ivReplace2.setVisibility(View.VISIBLE);
                    //改变背景border 颜色 (333333)
                    rlCardF.setBackgroundResource(R.drawable.mj_r3_333333_bg);
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            //在手机相册里 进行选择
            List<Uri> mSelected;
            mSelected = Matisse.obtainResult(imageData);
            // Only the first selected Uri is used.
            String realFilePath = FileUtil.getRealFilePath(context, mSelected.get(0));
            if (requestCode == REQUEST_CODE_ALBUM_FACADE) {
                //修改缓存
                pathList.set(0, realFilePath);
                //正面
                ivCardPositive.setImageBitmap(BitmapFactory.decodeFile(realFilePath));
                //隐藏 身份证正面 线条添加
                linePositiveAdd.setVisibility(View.GONE);
                //显示 身份证正面 更换照片
                ivReplace1.setVisibility(View.VISIBLE);
                //改变背景border 颜色 (333333)
                rlCardZ.setBackgroundResource(R.drawable.mj_r3_333333_bg);
                //通过Luban 进行压缩
                mPresenter.LuBanCompressImage(realFilePath, false);
            } else if (requestCode == REQUEST_CODE_CHOOSE_BACK) {
                //修改缓存
                pathList.set(1, realFilePath);
                //反面
                ivCardReverseSide.setImageBitmap(BitmapFactory.decodeFile(realFilePath));
                //隐藏 身份证反面 线条添加
                lineReverseSideAdd.setVisibility(View.GONE);
                //显示 身份证反面 更换照片
                ivReplace2.setVisibility(View.VISIBLE);
                //改变背景border 颜色 (333333)
                rlCardF.setBackgroundResource(R.drawable.mj_r3_333333_bg);
            }
        }
    }

    /**
     * 清空
     */
    private void emptyData() {
        // The guard makes a repeat call do nothing; for example, onDestroyView after a successful
        // getAuthenticationData finds pathList already null.
        if (pathList != null && pathList.size() > 0) {
            pathList.clear();
            pathList = null;
            GCFileUtils.clearCache(getActivity());
        }
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getTvOk() {
        return tvOk;
    }

    /**
     * Returns the live list, not a copy; it is null until getCardNumberNameData succeeds.
     */
    public List<String> getAlImageUrl() {
        return alImageUrl;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        emptyData();
    }
}
