/*
 * Collects a student's identity details for one of two certification kinds and submits them
 * through the presenter. The kind comes from the "type" extra, which is read in
 * initBeForContentView; the toolbar title, the visible fields and the submit checks all branch on
 * it. A submit either sends the model with the verification code, for mainland, or passes the
 * chosen certificate photo's path and the model to the presenter's compression step. The presenter
 * reports back through getAuthenticationData. On success, the cached user is marked as a student,
 * an event is posted, and activities other than MJPersonalInformationActivity are closed along
 * with this one.
 */
package com.ralneno.rentinga.ui.activity.studentCertification;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.model.MJAuthenticationModel;
import com.ralneno.rentinga.model.MJImageModel;
import com.ralneno.rentinga.model.MJUserDataModel;
import com.ralneno.rentinga.model.MsgEvent;
import com.ralneno.rentinga.presenter.MJCertificationInformationPresenter;
import com.ralneno.rentinga.ui.AppManager;
import com.ralneno.rentinga.ui.activity.HwImagePagerActivity;
import com.ralneno.rentinga.ui.activity.MJPersonalInformationActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.FileUtil;
import com.ralneno.rentinga.utils.GlideUtils;
import com.ralneno.rentinga.utils.TimeUtils;
import com.ralneno.rentinga.utils.aliUploadImage.OssAlyHelper;
import com.ralneno.rentinga.webview.MJAgentWebActivity;
import com.ralneno.rentinga.widgets.SimToolbar;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MJCertificationInformationActivity extends BaseActivity<MJCertificationInformationPresenter> implements View.OnClickListener {

    /**
     * onActivityResult only handles results that carry this request code and RESULT_OK.
     */
    public static int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 1;
    @BindView(R.id.ivAddImage)
    ImageView ivAddImage;
    @BindView(R.id.lineVerificationCode)
    LinearLayout lineVerificationCode;
    @BindView(R.id.tvXueXin)
    TextView tvXueXin;
    @BindView(R.id.editZxCode)
    EditText editZxCode;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.tvCertificatesType)
    TextView tvCertificatesType;
    @BindView(R.id.editCardNumber)
    EditText editCardNumber;
    @BindView(R.id.editSchoolName)
    EditText editSchoolName;
    @BindView(R.id.editEducation)
    EditText editEducation;
    @BindView(R.id.editTime)
    EditText editTime;
    @BindView(R.id.ckIsChecked)
    CheckBox ckIsChecked;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.uploadLayout)
    LinearLayout uploadLayout;
    @BindView(R.id.ivExamples)
    RoundedImageView ivExamples;
    @BindView(R.id.ivReplace)
    ImageView ivReplace;
    @BindView(R.id.ivEducationImage)
    RoundedImageView ivEducationImage;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.viewXxLine)
    View viewXxLine;
    /**
     * Certification kind, compared against the MJConfig.StudentCertificationType constants; it
     * stays 0 when the launching intent has no extras.
     */
    public int type;
    /**
     * Local file path of the picked certificate image, set in onActivityResult; it is null until a
     * photo is chosen, and a nonContinental submit is refused while it is empty.
     */
    private String path;

    /**
     * Keys for the image list, start index and image size handed to HwImagePagerActivity when the
     * example image is tapped.
     */
    private String INTENT_IMG_URLS = "img_urls";
    private String INTENT_POSITION = "position";
    private String INTENT_IMAGE_SIZE = "image_size";

    /**
     * Accessor for the help link whose text, colour and enabled state onTextChanged resets when
     * the code field is cleared.
     */
    public TextView getTvXueXin() {
        return tvXueXin;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_j_certification_information;
    }

    @Override
    protected boolean isNeedImmersive() {
        return true;
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        Bundle bundle = getIntent().getExtras();
        // With no extras bundle, type keeps its default 0, which matches neither branch that tests
        // for mainland.
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();

        // Any value other than mainland, including the default 0, gets the second title.
        if (type == MJConfig.StudentCertificationType.mainland) {
            ((SimToolbar) toolbar).setCusMainTitle("大陆高校学生认证");
        } else {
            ((SimToolbar) toolbar).setCusMainTitle("港澳台以及国外高校学生认证");
        }
    }

    @Override
    public void initView() {

        // Mainland keeps the verification-code row and hides the upload area. Other kinds hide the
        // code row and its help link, show the upload area, and load the example image with a
        // placeholder drawable.
        if (type == MJConfig.StudentCertificationType.mainland) {
            uploadLayout.setVisibility(View.GONE);
            tvCertificatesType.setEnabled(false);
        } else {
            uploadLayout.setVisibility(View.VISIBLE);
            lineVerificationCode.setVisibility(View.GONE);
            tvXueXin.setVisibility(View.GONE);
            GlideUtils.getInstance().load(context, "https://assets.example/app/example.jpg",
                    ivExamples,R.mipmap.mj_mojo_image_is_null_bg);
        }

        mPresenter.initAgreement(tvAgreement);
        mPresenter.setEditTextInputSpace(editZxCode); //EditText特殊字符去除
        mPresenter.setEditTextInputSpace(editName); //EditText特殊字符去除
        mPresenter.setEditTextInputSpace(editCardNumber); //EditText特殊字符去除
        mPresenter.setEditTextInputSpace(editSchoolName); //EditText特殊字符去除

        // Education and graduation time are filled from the popups opened in onClick rather than
        // typed.
        mPresenter.disableCopyAndPaste(editEducation);  //禁止复制粘贴
        mPresenter.disableCopyAndPaste(editTime);
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvXueXin.setOnClickListener(this);
        tvCertificatesType.setOnClickListener(this);
        editEducation.setOnClickListener(this);
        editTime.setOnClickListener(this);
        ivExamples.setOnClickListener(this);
        ivAddImage.setOnClickListener(this);
        ivReplace.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        // The code is checked with the presenter each time the field loses focus while holding
        // non-blank text, so every such blur sends one request.
        editZxCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String verificationCode = editZxCode.getText().toString().trim();
                if (!hasFocus && !TextUtils.isEmpty(verificationCode)) {
                    mPresenter.reqXxCodeVerification(verificationCode);
                }
            }
        });

        editZxCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the field is cleared, the help link and the divider below it go back to
                // their starting colour, text and enabled state.
                String verificationCode = editZxCode.getText().toString().trim();
                if (TextUtils.isEmpty(verificationCode)) {
                    tvXueXin.setTextColor(getResources().getColor(R.color.color_f5c146));
                    tvXueXin.setText("如何获取学信网在线验证码…");
                    tvXueXin.setEnabled(true);

                    viewXxLine.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Receives the submission outcome and does nothing on failure. On success it updates and saves
     * the cached user so later reads see the student state. It then posts
     * EVENT_STUDENT_CERTIFICATION_SUCCESS with an empty payload, closes the other activities and
     * finishes this one.
     */
    public void getAuthenticationData(boolean successful) {
        if (successful) {
            MJUserDataModel dataModel = MJLoginHelper.getInstance().getUser();
            // With no cached user, only the toast, the event and the activity closing happen.
            if (dataModel != null) {
                dataModel.setStudentState(true);
                MJLoginHelper.getInstance().saveUser(dataModel);
            }

            showToast("认证成功");
            EventBus.getDefault().post(new MsgEvent(EventCfg.EVENT_STUDENT_CERTIFICATION_SUCCESS, ""));
            AppManager.getInstance().finishOthersActivity(MJPersonalInformationActivity.class);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvXueXin:
                //如何获取学信网在线验证码…
                goToActivity(MJCodeStepActivity.class);
                break;

            case R.id.tvCertificatesType:
                //证件类型
                mPresenter.showCertificatesPopup(tvCertificatesType.getText().toString().trim(), new MJCertificationInformationPresenter.onClickListenerInterface() {
                    @Override
                    public void onSelectClick(Object object, View view) {
                        tvCertificatesType.setText((String) object);
                    }
                });

                break;

            case R.id.editEducation:
                //学历
                mPresenter.showEducationPopup(editEducation.getText().toString().trim(), new MJCertificationInformationPresenter.onClickListenerInterface() {
                    @Override
                    public void onSelectClick(Object object, View view) {

                        editEducation.setText((String) object);
                    }
                });
                break;

            case R.id.editTime:
                //毕业时间
                mPresenter.showDatePopup(editTime.getText().toString().trim(), new MJCertificationInformationPresenter.onClickListenerInterface() {
                    @Override
                    public void onSelectClick(Object object, View view) {

                        // The picked Date is formatted with "yyyy年MM月", so a date in March 2024
                        // becomes "2024年03月".
                        editTime.setText(TimeUtils.getDataString((Date) object, "yyyy年MM月"));

                    }
                });
                break;

            case R.id.ivExamples:
                //示例
                HwImagePagerActivity.ImageSize imageSize = new HwImagePagerActivity.ImageSize(0, 0);
                List<MJImageModel> mImageList = new ArrayList<>();
                MJImageModel imageModel = new MJImageModel("https://assets.example/app/example.jpg");
                mImageList.add(imageModel);

                Intent intent = new Intent(context, HwImagePagerActivity.class);
                intent.putExtra(INTENT_IMG_URLS, new ArrayList<>(mImageList));
                intent.putExtra(INTENT_POSITION, 0);
                intent.putExtra(INTENT_IMAGE_SIZE, imageSize);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.anim_image_fade_in, R.anim.anim_image_fade_out);

                break;
            case R.id.ivAddImage:
            case R.id.ivReplace:
                //图片添加或者替换
                OssAlyHelper.getInstance().initToken();
                mPresenter.selectPic();
                break;

            case R.id.tvSubmit:
                //提交
                String zxCode = editZxCode.getText().toString().trim();
                String name = editName.getText().toString().trim();
                String cardNumber = editCardNumber.getText().toString().trim();
                String schoolName = editSchoolName.getText().toString().trim();
                String education = editEducation.getText().toString().trim();
                String time = editTime.getText().toString().trim();

                // The verification code is required only for mainland, and the certificate image
                // only for nonContinental.
                if (type == MJConfig.StudentCertificationType.mainland) {
                    if (TextUtils.isEmpty(zxCode)) {
                        showToast("请输入学信网验证码");
                        return;
                    }
                }

                if (TextUtils.isEmpty(name)) {
                    showToast("请输入您的姓名");
                    return;
                }

                if (TextUtils.isEmpty(cardNumber)) {
                    showToast("请输入您的证件号码");
                    return;
                }

                if (TextUtils.isEmpty(schoolName)) {
                    showToast("请输入您的毕业学院");
                    return;
                }

                if (TextUtils.isEmpty(education)) {
                    showToast("请选择您的学历");
                    return;
                }

                if (TextUtils.isEmpty(time)) {
                    showToast("请选择您的毕业时间");
                    return;
                }

                if (type == MJConfig.StudentCertificationType.nonContinental) {
                    if (TextUtils.isEmpty(path)) {
                        showToast("请添加学历证书图片");
                        return;
                    }
                }

                if (!ckIsChecked.isChecked()) {
                    showToast("未同意用户授权声明");
                    return;
                }

                // Nothing is sent when no user is cached or the user id is not positive; the click
                // then ends without a message.
                MJUserDataModel userData = MJLoginHelper.getInstance().getUser();
                if (userData != null && userData.getUserId() > 0) {
                    MJAuthenticationModel authenticationModel = new MJAuthenticationModel();
                    authenticationModel.setType(4);
                    authenticationModel.setUserId(userData.getUserId());
                    authenticationModel.setUserName(name);
                    authenticationModel.setUserIdentification(cardNumber);
                    authenticationModel.setSchool(schoolName);
                    authenticationModel.setStudentGrade(education);
                    authenticationModel.setGraduateDate(time);
                    // Mainland sends the model with the code straight away. The other branch hands
                    // the image path and the model to LuBanCompressImage instead.
                    if (type == MJConfig.StudentCertificationType.mainland) {
                        authenticationModel.setXueXinWebCode(zxCode);
                        mPresenter.reqAuthenticationData(authenticationModel);
                    } else {
                        mPresenter.LuBanCompressImage(path, authenticationModel);
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when no result Intent came back, as happens when the picker is dismissed.
        if (data == null) return;
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);

            // Only the first chosen Uri is used. It is previewed at once, the add icon is swapped
            // for the replace icon, and its file path is resolved for the submit check.
            if (uris != null && uris.size() > 0) {

                ivEducationImage.setImageURI(uris.get(0));
                ivAddImage.setVisibility(View.GONE);
                ivReplace.setVisibility(View.VISIBLE);

                path = FileUtil.getRealFilePath(context, uris.get(0));
            }
        }
    }

    /**
     * EventBus delivers events on the main thread. Only EVENT_AUTHORIZATION_STATEMENT is handled:
     * it opens the web activity with a fixed title and the event data, cast to String, as the url.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent messageEvent) {
        Bundle bundle = new Bundle();

        switch (messageEvent.code) {
            case EventCfg.EVENT_AUTHORIZATION_STATEMENT:
                //用户授权声明
                bundle.putString("title", "用户授权声明");
                bundle.putString("url", (String) messageEvent.data);
                goToActivity(MJAgentWebActivity.class, bundle);
                break;
        }
    }

    /**
     * Accessor for the divider under the verification-code field, which onTextChanged recolours.
     */
    public View getViewXxLine() {
        return viewXxLine;
    }
}
