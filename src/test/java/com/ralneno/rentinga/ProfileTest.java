package com.ralneno.rentinga;

import static com.ralneno.rentinga.JobSteps.*;
import static com.ralneno.rentinga.TestSupport.server;
import static com.ralneno.rentinga.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.ralneno.rentinga.mainFragment.MJMyFragment;
import com.ralneno.rentinga.server.BackendServer;
import com.ralneno.rentinga.ui.activity.MJEditInfoActivity;
import com.ralneno.rentinga.ui.activity.MJEmergencyContactActivity;
import com.ralneno.rentinga.ui.activity.MJPersonalInformationActivity;
import com.ralneno.rentinga.ui.fragment.MJMainFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Job 29: personal information, avatar and emergency contact. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    static List<NumberPicker> wheels(View root, List<NumberPicker> out) {
        if (root instanceof NumberPicker && root.getVisibility() == View.VISIBLE) {
            out.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                wheels(((ViewGroup) root).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void nicknameSexAndBirthdayAreSavedAndTheMyTabKeepsTheName() {
        server();
        int userId = TestSupport.login("13800120011");
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class,
                new Intent().putExtra("reset", true)).setup();
        MainTabActivity main = tabs.get();
        waitFor(() -> shows(main, "住您所想,欢迎回家"));
        MJMyFragment my = (MJMyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MJMyFragment).findFirst().get();
        my.getView().findViewById(R.id.lineInfo).performClick();
        MJPersonalInformationActivity info = open(MJPersonalInformationActivity.class, next(main, MJPersonalInformationActivity.class));
        waitFor(() -> shows(info, "13800120011"));

        tap(info, "昵称");
        IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(3, edit.requestCode);
        MJEditInfoActivity editor = open(MJEditInfoActivity.class, edit.intent);
        assertTrue(shows(editor, "设置昵称"));
        EditText text = editor.findViewById(R.id.editText);
        text.setText("   ");
        editor.findViewById(R.id.title_bar_menu).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        text.setText("小明");
        editor.findViewById(R.id.title_bar_menu).performClick();
        waitFor(editor::isFinishing);
        assertEquals("小明", server().users.get(userId).nickName);
        shadowOf(info).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor(() -> shows(info, "小明"));
        assertEquals("小明", my.getTvName().getText().toString());
        tabs.pause().resume();
        assertEquals("小明", my.getTvName().getText().toString());

        tap(info, "性别");
        List<NumberPicker> sex = wheels(info.getWindow().getDecorView(), new ArrayList<>());
        sex.get(0).setValue(1);
        tap(info, "确定");
        waitFor(() -> server().users.get(userId).sex == 2);
        waitFor(() -> shows(info, "女"));

        tap(info, "生日");
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> date = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        date.get(0).setValue(1995);
        date.get(1).setValue(6);
        date.get(2).setValue(15);
        tap(picker.getWindow().getDecorView(), "确定");
        waitFor(() -> server().users.get(userId).birthday > 0);
        assertEquals("1995-06-15", com.ralneno.rentinga.utils.TimeUtils.getDataString(server().users.get(userId).birthday));
        waitFor(() -> shows(info, "1995-06-15"));
    }

    @Test
    public void avatarIsPickedCompressedUploadedAndSaved() throws Exception {
        server();
        int userId = TestSupport.login("13800120012");
        freshFileProvider();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MJPersonalInformationActivity info = open(MJPersonalInformationActivity.class, new Intent());
        waitFor(() -> shows(info, "13800120012"));
        info.findViewById(R.id.ivHead).performClick();
        IntentForResult avatar = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(7, avatar.requestCode);
        MJMainFragmentActivity host = open(MJMainFragmentActivity.class, avatar.intent);
        waitFor(() -> shows(host, "个人头像"));

        host.findViewById(R.id.ivHeadImage).performClick();
        IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, inner.getAction());
        File photo = jpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "head.jpg"), 700);
        assertTrue(photo.length() > 100 * 1024);
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        waitFor(() -> !server().users.get(userId).avatarUrl.isEmpty());
        String url = server().users.get(userId).avatarUrl;
        byte[] uploaded = server().uploads.get(Uri.parse(url).getPath());
        assertTrue(uploaded.length < photo.length() && (uploaded[0] & 0xFF) == 0xFF && (uploaded[1] & 0xFF) == 0xD8);
        waitFor(() -> shadowOf(host).getResultIntent() != null);
        assertEquals(url, shadowOf(host).getResultIntent().getStringExtra("avatarUrl"));
        assertTrue(photo.exists());
    }

    @Test
    public void emergencyContactAsksToSaveUnsavedEdits() {
        server();
        int userId = TestSupport.login("13800120013");
        MJEmergencyContactActivity contact = open(MJEmergencyContactActivity.class, new Intent());
        contact.getEtName().setText("李四");
        contact.getEtPhone().setText("13900000000");
        contact.findViewById(R.id.toolbar_rightRl).performClick();
        assertEquals("请填写你们的关系", ShadowToast.getTextOfLatestToast());

        contact.findViewById(R.id.toolbar_leftRl).performClick();
        assertTrue(shows(contact, "是否保存本次修改的信息"));
        tap(contact, "不保存");
        assertTrue(contact.isFinishing());
        assertEquals("", server().users.get(userId).emergencyPhone);

        MJEmergencyContactActivity again = open(MJEmergencyContactActivity.class, new Intent());
        assertEquals("", again.getEtName().getText().toString());
        again.getEtRelationship().setText("父子");
        again.getEtName().setText("李四");
        again.getEtPhone().setText("13900000000");
        again.findViewById(R.id.toolbar_leftRl).performClick();
        tap(again, "保存");
        waitFor(again::isFinishing);
        BackendServer.User user = server().users.get(userId);
        assertEquals("父子/李四/13900000000", user.emergencyRelation + "/" + user.emergencyContacter + "/" + user.emergencyPhone);
    }
}
