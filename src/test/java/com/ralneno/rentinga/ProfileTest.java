package com.ralneno.rentinga;

import static com.ralneno.rentinga.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.ralneno.rentinga.config.MJRequestCodeCfg;
import com.ralneno.rentinga.loading.MProgressDialog;
import com.ralneno.rentinga.mainFragment.MJMyFragment;
import com.ralneno.rentinga.ui.activity.*;
import com.ralneno.rentinga.ui.fragment.MJMainFragmentActivity;
import com.ralneno.rentinga.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Personal information, avatar and emergency contact. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends TestSupport {

    @Test
    public void nicknameSexAndBirthdayAreSavedAndTheMyTabKeepsTheName() {
        server();
        int userId = login("13800120011");
        // The tab screen is built with the extra reset set to true and then set up.
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class, new Intent().putExtra("reset", true)).setup();
        // The My fragment is found among the tab fragments. get() throws if none of them is an
        // MJMyFragment.
        MJMyFragment my = (MJMyFragment) tabs.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MJMyFragment).findFirst().get();
        // This waits for the My tab's slogan before tapping the row that opens personal
        // information.
        waitFor(() -> shows(tabs.get(), "住您所想,欢迎回家"));
        my.getView().findViewById(R.id.lineInfo).performClick();
        var info = follow(tabs.get(), MJPersonalInformationActivity.class);

        // tap first waits until every request sent so far has been answered, so the info screen
        // has loaded before 昵称 is tapped.
        tap(info, "昵称");
        var edit = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MJRequestCodeCfg.REQUEST_EDIT_REQUEST_CODE, edit.requestCode);
        var editor = open(MJEditInfoActivity.class, edit.intent);
        EditText text = editor.findViewById(R.id.editText);
        // Three spaces count as empty. Saving is refused with a toast and the editor stays open.
        text.setText("   ");
        editor.findViewById(R.id.title_bar_menu).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        text.setText("小明");
        editor.findViewById(R.id.title_bar_menu).performClick();
        waitFor(editor::isFinishing);
        assertEquals("小明", server().users.get(userId).nickName);
        shadowOf(info).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor(() -> shows(info, "小明"));
        // The My tab shows the new name at once, and again after a pause and resume.
        assertEquals("小明", my.getTvName().getText().toString());
        tabs.pause().resume();
        assertEquals("小明", my.getTvName().getText().toString());

        tap(info, "性别");
        // The sex picker's wheel sits on the info window. Setting its value to 1 is stored as sex
        // 2 and shown as 女.
        pick(info.getWindow().getDecorView(), 1);
        waitFor(() -> server().users.get(userId).sex == 2 && shows(info, "女"));

        tap(info, "生日");
        // The date dialog's wheels are found in layout order and set to year 1995, month 6 and day
        // 15. The screen then shows 1995-06-15.
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 1995, 6, 15);
        waitFor(() -> shows(info, "1995-06-15"));
        waitFor(() -> TimeUtils.getDataString(server().users.get(userId).birthday).equals("1995-06-15"));
    }

    @Test
    public void avatarIsPickedOrTakenCompressedUploadedAndSaved() throws Exception {
        server();
        int userId = login("13800120012");
        // Each test gets new directories, and FileProvider would otherwise resolve them against
        // roots cached by an earlier test.
        freshFileProvider();
        // With these permissions granted, the picker and the camera open without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        var info = open(MJPersonalInformationActivity.class, new Intent());
        info.findViewById(R.id.ivHead).performClick();
        var avatar = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MJRequestCodeCfg.REQUEST_USER_HEAD_CODE, avatar.requestCode);
        // The screen for the head image is the one the info screen started for a result.
        var host = open(MJMainFragmentActivity.class, avatar.intent);

        host.findViewById(R.id.ivHeadImage).performClick();
        // A 700-pixel JPEG of random noise compresses poorly, so it is large. The compressed
        // upload can then be shown to be smaller.
        File photo = jpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "head.jpg"), 700);
        // The gallery answers RESULT_OK with the file's Uri, and upload and save follow from that.
        pick(host, photo);

        waitFor(() -> !server().users.get(userId).avatarUrl.isEmpty());
        String url = server().users.get(userId).avatarUrl;
        byte[] uploaded = server().uploads.get(Uri.parse(url).getPath());
        // Upload and save are shown by three things: the upload is smaller than the file, and it
        // starts with the JPEG start-of-image bytes 0xFF and 0xD8.
        assertTrue(uploaded.length < photo.length() && (uploaded[0] & 0xFF) == 0xFF && (uploaded[1] & 0xFF) == 0xD8);
        waitFor(() -> shadowOf(host).getResultIntent() != null);
        // The host screen hands the new URL back to the info screen under avatarUrl.
        assertEquals(url, shadowOf(host).getResultIntent().getStringExtra("avatarUrl"));

        // A damaged picture can't be compressed: the user is told, and the progress dialog closes.
        host.findViewById(R.id.ivHeadImage).performClick();
        // The damaged picture is 150 KB of zeros, with no JPEG header to decode.
        pick(host, damagedPhoto());
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MProgressDialog.isShowing());

        // Again by the picker's camera: the photo taken is uploaded and saved the same way.
        host.findViewById(R.id.ivHeadImage).performClick();
        takePhoto(host);
        // A URL different from the first one shows that the camera photo was saved as the new
        // avatar.
        waitFor(() -> !url.equals(server().users.get(userId).avatarUrl));
        assertTrue(server().uploads.containsKey(Uri.parse(server().users.get(userId).avatarUrl).getPath()));
    }

    @Test
    public void emergencyContactAsksToSaveUnsavedEdits() {
        server();
        int userId = login("13800120013");
        var contact = open(MJEmergencyContactActivity.class, new Intent());
        contact.getEtName().setText("李四");
        contact.getEtPhone().setText("13900000000");
        // Saving with no relationship is refused with a toast naming the missing field.
        contact.findViewById(R.id.toolbar_rightRl).performClick();
        assertEquals("请填写你们的关系", ShadowToast.getTextOfLatestToast());
        // Leaving with unsaved edits asks whether to save them.
        contact.findViewById(R.id.toolbar_leftRl).performClick();
        assertTrue(shows(contact, "是否保存本次修改的信息"));
        tap(contact, "不保存");
        assertTrue(contact.isFinishing());
        // Choosing 不保存 writes nothing, so a new user's phone stays empty.
        assertEquals("", server().users.get(userId).emergencyPhone);

        var again = open(MJEmergencyContactActivity.class, new Intent());
        again.getEtRelationship().setText("父子");
        again.getEtName().setText("李四");
        again.getEtPhone().setText("13900000000");
        again.findViewById(R.id.toolbar_leftRl).performClick();
        // Choosing 保存 saves all three fields, and the screen finishes once that is answered.
        tap(again, "保存");
        waitFor(again::isFinishing);
        var u = server().users.get(userId);
        // The three fields are joined with slashes so that one assertion shows all of them.
        assertEquals("父子/李四/13900000000", u.emergencyRelation + "/" + u.emergencyContacter + "/" + u.emergencyPhone);
    }
}
