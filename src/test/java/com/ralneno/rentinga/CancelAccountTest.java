/*
 * Walks the whole account cancellation through separate Robolectric activities, each built from
 * the intent that the previous one started, because Robolectric records started activities instead
 * of launching them. The code screen's result is handed back to the cancel screen by hand. The
 * test then checks that the earlier settings screens finish, the token and login state are
 * cleared, and the backend drops the user. A final tap restarts the tabs with a reset flag, and
 * the rebuilt tab screen shows the logged-out label.
 */
package com.ralneno.rentinga;

import static com.ralneno.rentinga.AccountTest.myTab;
import static com.ralneno.rentinga.AccountTest.newCode;
import static com.ralneno.rentinga.TestSupport.follow;
import static com.ralneno.rentinga.TestSupport.server;
import static com.ralneno.rentinga.TestSupport.tap;
import static com.ralneno.rentinga.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ralneno.rentinga.ui.activity.MJAccountInfoManageActivity;
import com.ralneno.rentinga.ui.activity.MJCancelAccountActivity;
import com.ralneno.rentinga.ui.activity.MJSetUpActivity;
import com.ralneno.rentinga.ui.activity.MJVerificationCodeActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Cancelling the account: Settings -> 账户信息管理 -> 注销账号 -> reasons -> instructions -> code
 * screen -> success -> the tabs restart logged out, and the stand-in no longer knows the user.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest extends TestSupport {

    @Test
    public void cancelAccountWithSmsCode() {
        server();
        String phone = "13800090007";
        int userId = TestSupport.login(phone);
        // The login code is read now, before cancellation sends another, and is handed to newCode
        // together with the phone.
        String loginCode = server().lastCode(phone);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        myTab(main);
        main.findViewById(R.id.ivSet).performClick();
        MJSetUpActivity setUp = follow(main, MJSetUpActivity.class);
        tap(setUp, "账户信息管理");
        MJAccountInfoManageActivity manage = follow(setUp, MJAccountInfoManageActivity.class);
        tap(manage, "注销账号");
        MJCancelAccountActivity cancel = follow(manage, MJCancelAccountActivity.class);

        // One reason must be ticked before 下一步; the following taps use the screens' own button
        // labels in order.
        tap(cancel, "担心隐私或个人信息泄露");
        tap(cancel, "下一步");
        tap(cancel, "确认注销");
        tap(cancel, "注销");
        // The code screen is started for a result, so its intent comes from the for-result queue
        // and the screen is built from it.
        ShadowActivity.IntentForResult forCode = shadowOf(cancel).getNextStartedActivityForResult();
        assertEquals(MJVerificationCodeActivity.class.getName(), forCode.intent.getComponent().getClassName());
        MJVerificationCodeActivity codeScreen = Robolectric.buildActivity(MJVerificationCodeActivity.class, forCode.intent).setup().get();
        // The code is sent as the screen opens.
        ((EditText) codeScreen.findViewById(R.id.editCode)).setText(newCode(phone, loginCode));
        // Entering the code alone is expected to finish the screen with RESULT_OK, with no submit
        // tap.
        waitFor(codeScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(codeScreen).getResultCode());

        // Robolectric does not pass results between activities by itself; receiveResult gives the
        // OK to the cancel screen, which then completes the cancellation.
        shadowOf(cancel).receiveResult(forCode.intent, Activity.RESULT_OK, null);
        waitFor(() -> TestSupport.texts(cancel.getWindow().getDecorView()).contains("账号已注销"));
        // The settings and account screens must already be finishing, so back navigation cannot
        // land on a logged-in page.
        assertTrue(setUp.isFinishing() && manage.isFinishing());
        assertEquals("", MyApplication.getApplication().getUserToken());
        assertFalse(MJLoginHelper.getInstance().isLogin());
        assertFalse(server().users.containsKey(userId));

        tap(cancel, "完成");
        // The restart intent must carry reset=true; a new MainTabActivity built from it is what
        // the user would see.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertTrue(restart.getBooleanExtra("reset", false));
        MainTabActivity again = Robolectric.buildActivity(MainTabActivity.class, restart).setup().get();
        assertEquals("登录/注册", myTab(again).getTvName().getText().toString());
    }
}
