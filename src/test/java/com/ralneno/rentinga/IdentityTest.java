/*
 * Robolectric tests drive real-name authentication and student certification through the app's own
 * screens, and check the results in the user records kept by server(). The first test uploads both
 * sides of an ID card, by the gallery and by the ID-card camera screen. It then runs face
 * recognition, first failing and then passing, and ends on the status page's countdown. The other
 * two certify a student, one by an online verification code and one by a certificate photo. Each
 * test sets recognition results on server() and on ZIMFacade before the step that needs them, and
 * @After clears them again.
 */
package com.ralneno.rentinga;

import static com.ralneno.rentinga.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.*;
import android.provider.MediaStore;
import android.widget.*;

import androidx.viewpager.widget.ViewPager;

import com.aliyun.aliyunface.api.ZIMFacade;
import com.lzy.okgo.OkGo;
import com.ralneno.rentinga.idcardcameras.cameraCamera.GCCameraActivity;
import com.ralneno.rentinga.loading.MProgressDialog;
import com.ralneno.rentinga.realNameAuthentication.*;
import com.ralneno.rentinga.ui.activity.*;
import com.ralneno.rentinga.ui.activity.studentCertification.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.time.Duration;

/** Real-name authentication and student certification. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdentityTest extends TestSupport {
    /**
     * One number serves as the recognised ID card number and as the number typed into the student
     * form, so the stored identification can be compared with it.
     */
    static final String ID = "110105199003071239";

    /**
     * Runs after every test so the next one starts with no recognised ID card, face or student
     * code, and with the face SDK reporting CODE_NOT_VERIFIED.
     */
    @After
    public void notRecognisedAgain() {
        server().setIdCardResult(null, null, null);
        server().setFaceRecognised(false);
        server().setStudentCode(null);
        ZIMFacade.setVerifyResult(ZIMFacade.CODE_NOT_VERIFIED);
    }

    /** Settings -> 实名认证. */
    static MJRealNameAuthenticationActivity openRealName() {
        var settings = open(MJSetUpActivity.class, new Intent());
        tap(settings, "实名认证");
        // Following the settings screen needs the activity it started, so the test waits until one
        // is queued.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        return follow(settings, MJRealNameAuthenticationActivity.class);
    }

    /** The gallery picker answers with a photo. */
    static void pickPhoto(Activity host, String name) throws Exception {
        // Writes a JPEG into the public DCIM directory under the given name and passes that file
        // to pick as the gallery's answer.
        pick(host, jpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name), 200));
    }

    @Test
    public void realNameWithBothIdPhotosAndFaceEndsOnTheStatusPage() throws Exception {
        server();
        int userId = login("13800120021");
        var auth = openRealName();
        ViewPager pager = auth.findViewById(R.id.mViewPager);
        // The pager opens on item 1, the ID-card upload page; it only reaches item 2, the face
        // page, after the card data is confirmed.
        assertEquals(1, pager.getCurrentItem());
        // Looks up the upload fragment's own view, so each tap on 下一步 reaches that page's button
        // and not a button of the same name on another page.
        var upload = auth.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MJUploadIDCardFragment).findFirst().get().getView();
        tap(upload, "下一步");
        assertEquals("请上传身份证正面图片", ShadowToast.getTextOfLatestToast());
        tap(auth, "点击上传人像面");
        tap(auth, "从相册选择");
        pickPhoto(auth, "front.jpg");
        // Nothing recognises the card yet, because @After left the ID-card result null, so the
        // first front photo fails.
        waitFor(() -> shows(auth, "身份证识别失败"));
        tap(auth, "朕知道了");

        // Again by the ID-card camera screen, which hands on to the device camera; now it is recognised.
        server().setIdCardResult(ID, "张三", "男");
        upload.findViewById(R.id.ivReplace1).performClick();
        tap(auth, "拍照");
        // The 拍照 choice starts GCCameraActivity for a result; the test takes that intent and
        // builds the camera screen from it.
        var camera = shadowOf(auth).getNextStartedActivityForResult();
        freshFileProvider();
        var cameraScreen = open(GCCameraActivity.class, camera.intent);
        var capture = shadowOf(cameraScreen).getNextStartedActivityForResult();
        // The camera screen asks the device camera to write to the EXTRA_OUTPUT uri, so the test
        // writes the JPEG there as a camera would.
        jpeg(auth.getContentResolver().openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), 200);
        // Results go back by hand in order: first the device camera's to the camera screen, then
        // the camera screen's result code and intent to the authentication screen.
        shadowOf(cameraScreen).receiveResult(capture.intent, Activity.RESULT_OK, null);
        shadowOf(auth).receiveResult(camera.intent, shadowOf(cameraScreen).getResultCode(), shadowOf(cameraScreen).getResultIntent());
        // Recognition runs under the progress dialog, so the test waits for the dialog to close
        // before it presses Next.
        waitFor(() -> !MProgressDialog.isShowing());
        tap(upload, "下一步");
        assertEquals("请上传身份证反面图片", ShadowToast.getTextOfLatestToast());
        tap(auth, "点击上传国徽面");
        tap(auth, "从相册选择");
        // A damaged back photo fails its upload; the user picks another and submits again.
        pick(auth, damagedPhoto());
        tap(upload, "下一步");
        // The upload only starts after the confirmation tap, and the damaged photo makes it fail
        // with a toast.
        tap(auth, "我已确认");
        waitFor(() -> "身份证上传失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        upload.findViewById(R.id.ivReplace2).performClick();
        tap(auth, "从相册选择");
        pickPhoto(auth, "back.jpg");
        tap(upload, "下一步");
        // The confirmation shows the recognised name and the ID number together in one text.
        assertTrue(texts(auth).stream().anyMatch(t -> t.contains("张三") && t.contains(ID)));
        tap(auth, "我已确认");
        waitFor(() -> pager.getCurrentItem() == 2);
        var user = server().users.get(userId);
        // Joining the three fields into one string makes a single assertion report all of them on
        // failure; idStep 2 marks the finished ID-card step.
        assertEquals(ID + "/张三/2", user.identificaiton + "/" + user.fullName + "/" + user.idStep);

        tap(auth, "开始人脸识别");
        waitFor(() -> "人脸认证失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        // A failed face attempt leaves the screen open and the user unverified.
        assertFalse(auth.isFinishing() || user.idState);
        // Both the SDK's result and the server's face flag change before the second attempt.
        ZIMFacade.setVerifyResult(1000);
        server().setFaceRecognised(true);
        tap(auth, "开始人脸识别");
        waitFor(auth::isFinishing);
        assertTrue(user.idState);
        var status = follow(auth, MJRealNameAuthenticationStatusActivity.class);
        // Twenty milliseconds of main-looper time let the status page show its first single-digit
        // countdown text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(shows(status, "实名认证已完成") && texts(status).stream().anyMatch(t -> t.matches("\\d秒后返回")));
        // Seven more seconds let the countdown run out, and the status page then finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(status.isFinishing());
    }

    /** Name, ID number, school, 本科 and a graduation month in 2024, the last two by the pickers. */
    static void fillForm(MJCertificationInformationActivity form) {
        ((EditText) form.findViewById(R.id.editName)).setText("王五");
        ((EditText) form.findViewById(R.id.editCardNumber)).setText(ID);
        ((EditText) form.findViewById(R.id.editSchoolName)).setText("复旦大学");
        // The education picker opens in the activity's window, so pick searches its decor view;
        // the graduation-month picker opens as a dialog, so pick searches the latest dialog's
        // window.
        form.findViewById(R.id.editEducation).performClick();
        pick(form.getWindow().getDecorView(), 2);
        form.findViewById(R.id.editTime).performClick();
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2024);
    }

    @Test
    public void mainlandStudentIsCertifiedByTheXuexinCode() {
        server();
        int userId = login("13800120024");
        var info = open(MJPersonalInformationActivity.class, new Intent());
        tap(info, "学生认证");
        var home = follow(info, MJStudentCertificationHomeActivity.class);
        home.findViewById(R.id.tvNextStep).performClick();
        var identity = follow(home, MJIdentitySelectionActivity.class);
        identity.findViewById(R.id.tvNextStep).performClick();
        var form = follow(identity, MJCertificationInformationActivity.class);
        assertTrue(shows(form, "大陆高校学生认证"));
        form.getTvXueXin().performClick();
        var help = follow(form, MJCodeStepActivity.class);
        // The help screen copies the verification site's address and confirms it with a toast.
        help.findViewById(R.id.viewCopy).performClick();
        assertEquals("网址已复制粘贴板", ShadowToast.getTextOfLatestToast());

        EditText code = form.findViewById(R.id.editZxCode);
        code.requestFocus();
        code.setText("ABC123");
        // Moving the focus away from the code field runs the code check; server() has no student
        // code yet, so the label shows the error.
        form.findViewById(R.id.editName).requestFocus();
        waitFor(() -> "输入的学信网在线验证码不正确!".equals(form.getTvXueXin().getText().toString()));
        server().setStudentCode("ABC123");
        fillForm(form);
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals("未同意用户授权声明", ShadowToast.getTextOfLatestToast());
        ((CheckBox) form.findViewById(R.id.ckIsChecked)).setChecked(true);
        // With no network the submission fails, and its progress dialog closes again.
        var online = offline();
        form.findViewById(R.id.tvSubmit).performClick();
        answered();
        // Even the failed submission must close its progress dialog.
        assertFalse(MProgressDialog.isShowing());
        OkGo.getInstance().setOkHttpClient(online);
        form.findViewById(R.id.tvSubmit).performClick();
        waitFor(form::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        var user = server().users.get(userId);
        // The graduation date is stored as text beginning with the picked year, 2024年.
        assertTrue(user.studentState && user.graduateDate.startsWith("2024年"));
        assertEquals("复旦大学/本科", user.school + "/" + user.studentGrade);
        // The personal information screen shows the new certified state after the submission.
        waitFor(() -> shows(info, "已认证"));
    }

    @Test
    public void studentAbroadIsCertifiedByTheCertificatePhoto() throws Exception {
        server();
        int userId = login("13800120025");
        // Camera and storage permissions are granted beforehand, so takePhoto meets no permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        freshFileProvider();
        var identity = open(MJIdentitySelectionActivity.class, new Intent());
        // Choosing non-mainland switches the form to the variant whose heading is checked next.
        identity.findViewById(R.id.tvNonContinental).performClick();
        identity.findViewById(R.id.tvNextStep).performClick();
        var form = follow(identity, MJCertificationInformationActivity.class);
        assertTrue(shows(form, "港澳台以及国外高校学生认证"));
        fillForm(form);
        ((CheckBox) form.findViewById(R.id.ckIsChecked)).setChecked(true);
        form.findViewById(R.id.tvSubmit).performClick();
        // This variant also needs a certificate photo, and submitting without one gives a toast.
        assertEquals("请添加学历证书图片", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.ivAddImage).performClick();
        takePhoto(form);
        form.findViewById(R.id.tvSubmit).performClick();
        waitFor(form::isFinishing);
        assertTrue(server().users.get(userId).studentState);
    }
}
