/*
 * Runs the account screens under Robolectric against the backend returned by server(). Each test
 * checks both what the screens show and what the server stored in its users, tokens and openIds
 * maps. Every test calls server() before building any screen, then moves between screens with
 * follow, tap and waitFor. TestSupport.login sets up an account beforehand, and offline and
 * answered govern how requests are answered. Checks read ShadowToast's latest toast, so each one
 * looks only at the most recent message.
 */
package com.ralneno.rentinga;

import static com.ralneno.rentinga.TestSupport.follow;
import static com.ralneno.rentinga.TestSupport.server;
import static com.ralneno.rentinga.TestSupport.tap;
import static com.ralneno.rentinga.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralneno.rentinga.config.MJConfig;
import com.ralneno.rentinga.loading.MProgressDialog;
import com.ralneno.rentinga.mainFragment.MJMyFragment;
import com.ralneno.rentinga.model.MJTripartiteLoginInfoModel;
import com.ralneno.rentinga.ui.activity.MJChangePasswordActivity;
import com.ralneno.rentinga.ui.activity.MJSetUpActivity;
import com.ralneno.rentinga.ui.login.MJBindMobilePhoneActivity;
import com.ralneno.rentinga.ui.login.MJLoginActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.ui.login.MJRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The account jobs from the My tab: log in by SMS code or password, register, reset the password,
 * third-party login and binding a phone, and the login screens' own input checks.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends TestSupport {

    /** The tabs opened on 我的 by a tap on its tab; returns the My fragment. */
    static MJMyFragment myTab(MainTabActivity main) {
        // Tapping the tab shows the fragment, which is then found by type among the activity's
        // fragments.
        tap(main, "我的");
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MJMyFragment) {
                return (MJMyFragment) f;
            }
        }
        // Reached only when no MJMyFragment is attached, which fails the calling test.
        throw new AssertionError("no My tab");
    }

    @Test
    public void smsLoginFromMyTabShowsNickname() {
        server();
        String phone = "13800090001";
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        MJMyFragment my = myTab(main);
        // Before any login the header shows 登录/注册.
        assertEquals("登录/注册", my.getTvName().getText().toString());

        MJLoginActivity login = loginFromMyTab(main, my);
        login.getPhoneEdit().setText(phone);
        // The field groups the eleven digits 3-4-4 with spaces as they are set.
        assertEquals("138 0009 0001", login.getPhoneEdit().getText().toString());
        login.findViewById(R.id.codeTv).performClick();
        // The toast marks that the tap started the send; only then is the code the server recorded
        // for this phone read.
        waitFor(() -> "验证码正在发送,请稍后...".equals(ShadowToast.getTextOfLatestToast()));
        login.getVerCodeEdit().getCodeEdit().setText(server().lastCode(phone));
        login.findViewById(R.id.btnLogin).performClick();
        // A successful login finishes the activity, so finishing is the sign the reply was
        // handled.
        waitFor(login::isFinishing);

        String token = MyApplication.getApplication().getUserToken();
        // The saved token must be one the server issued, and it must map to the user with this
        // phone.
        int userId = server().tokens.get(token);
        assertEquals(phone, server().users.get(userId).phone);
        // The login screen returns the user id in its result intent under userId.
        assertEquals(userId, shadowOf(login).getResultIntent().getIntExtra("userId", 0));
        // New accounts are named 用户 plus the phone's last four digits: 13800090001 gives 用户0001,
        // just as 0003 and 0005 do in the other tests.
        assertEquals("用户0001", my.getTvName().getText().toString());
        assertEquals("住您所想,欢迎回家", my.getTvPhone().getText().toString());
    }

    /** Waits for a new SMS code to the phone (one other than before) and returns it. */
    static String newCode(String phone, String before) {
        // before is a code seen earlier, or null when any code will do; comparing against it keeps
        // an older code on record for this phone from being taken as the new one.
        waitFor(() -> server().lastCode(phone) != null && !server().lastCode(phone).equals(before));
        return server().lastCode(phone);
    }

    /** The My tab's login screen, from a tap on the header while logged out. */
    static MJLoginActivity loginFromMyTab(MainTabActivity main, MJMyFragment my) {
        // The header opens login only while logged out, so callers must reach this helper with no
        // user logged in.
        my.getLineInfo().performClick();
        return follow(main, MJLoginActivity.class);
    }

    @Test
    public void registerThenLogInWithPrefilledPassword() {
        server();
        String phone = "13800090002";
        MJLoginActivity login = Robolectric.buildActivity(MJLoginActivity.class).setup().get();
        login.getTvRegister().performClick();
        MJRegisterActivity register = follow(login, MJRegisterActivity.class);
        register.getPhoneEdit().setText(phone);
        register.findViewById(R.id.codeTv).performClick();
        // This phone has had no code yet, so null takes the first one recorded.
        register.getVerCodeEdit().getCodeEdit().setText(newCode(phone, null));
        register.getEditPwd().setText("abc123");
        register.findViewById(R.id.btnRegister).performClick();
        waitFor(register::isFinishing);

        // A successful register finishes its screen and leaves the login screen in password mode,
        // with the new phone and password filled in.
        assertEquals("注册成功,请登录", ShadowToast.getTextOfLatestToast());
        // In password mode the toggle reads 验证码登录, the mode it switches to.
        assertEquals("验证码登录", login.getTvLoginMode().getText().toString());
        assertEquals(MJConfig.LoginType.pswLogin, login.getLoginType());
        assertEquals("138 0009 0002", login.getPhoneEdit().getText().toString());
        // The password sits in the same edit field the SMS code uses; one field serves both modes.
        assertEquals("abc123", login.getVerCodeEdit().getCodeEdit().getText().toString());
        login.getLogin().performClick();
        waitFor(login::isFinishing);
        assertEquals(phone, server().users.get(server().tokens.get(MyApplication.getApplication().getUserToken())).phone);
    }

    @Test
    public void forgotPasswordResetBySmsThenLogInByPassword() {
        server();
        String phone = "13800090003";
        // Creates the account, logs in, then logs out, so the user exists but the My tab shows the
        // login header.
        TestSupport.login(phone);
        MJLoginHelper.getInstance().logout();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        MJMyFragment my = myTab(main);
        MJLoginActivity login = loginFromMyTab(main, my);

        login.findViewById(R.id.tvForgetPwd).performClick();
        MJChangePasswordActivity reset = follow(login, MJChangePasswordActivity.class);
        // Reached from the login screen, the reset screen lets the phone be typed.
        assertTrue(reset.getEdit_phone().isEnabled());
        reset.getEdit_phone().setText(phone);
        // TestSupport.login may already have left a code for this phone; newCode skips it, so the
        // reset uses the code sent now.
        String loginCode = server().lastCode(phone);
        reset.getVerCodeEdit().getCodeTv().performClick();
        reset.getVerCodeEdit().getCodeEdit().setText(newCode(phone, loginCode));
        reset.getEdit_pwd().setText("newpass1");
        reset.getTvConfirm().performClick();
        waitFor(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // One toggle tap switches the login screen from code mode to password mode.
        login.getTvLoginMode().performClick();
        assertEquals("验证码登录", login.getTvLoginMode().getText().toString());
        login.getPhoneEdit().setText(phone);
        login.getVerCodeEdit().getCodeEdit().setText("newpass1");
        login.getLogin().performClick();
        waitFor(login::isFinishing);
        // The My tab's header updates to the logged-in user once the login screen finishes.
        assertEquals("用户0003", my.getTvName().getText().toString());
    }

    @Test
    public void alipayLoginWithoutAlipayStaysOnLogin() {
        server();
        MJLoginActivity login = Robolectric.buildActivity(MJLoginActivity.class).setup().get();
        login.findViewById(R.id.ivAlLogin).performClick();
        // The sign is fetched, then the served AuthTask answers 4000 with no auth code (no Alipay
        // app here): the code asks no further and shows nothing.
        answered();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wechatLoginWithoutWeChatShowsItsToast() {
        server();
        MJLoginActivity login = Robolectric.buildActivity(MJLoginActivity.class).setup().get();
        login.findViewById(R.id.ivWxLogin).performClick();
        // The toast arrives asynchronously, hence waitFor; after the failure the login screen
        // stays open.
        waitFor(() -> "获取配置失败1001".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void unknownThirdPartyAccountBindsAPhone() {
        server();
        String phone = "13800090004";
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        MJMyFragment my = myTab(main);
        MJLoginActivity login = loginFromMyTab(main, my);
        // What the stand-in answers for an Alipay account no user is bound to.
        MJTripartiteLoginInfoModel unknown = new MJTripartiteLoginInfoModel();
        unknown.setOpenId("1_authcode9");
        unknown.setNickName("支付宝用户9");
        // The model goes straight into getTripartiteLoginData. Since no user holds its openId, the
        // screen opens MJBindMobilePhoneActivity instead of logging in.
        login.getTripartiteLoginData(unknown, 1);
        MJBindMobilePhoneActivity bind = follow(login, MJBindMobilePhoneActivity.class);

        bind.getEdit_phone().setText(phone);
        bind.getVerCodeEdit().getCodeTv().performClick();
        bind.getVerCodeEdit().getCodeEdit().setText(newCode(phone, null));
        bind.findViewById(R.id.tvConfirm).performClick();
        waitFor(bind::isFinishing);

        // Binding finishes the login screen as well as the bind screen.
        assertTrue(login.isFinishing());
        int userId = server().tokens.get(MyApplication.getApplication().getUserToken());
        assertEquals(phone, server().users.get(userId).phone);
        // Binding sets the phone on the new user and links the openId to that user id. The
        // third-party nickname becomes the display name, in place of the 用户 form.
        assertTrue(server().users.get(userId).alipayAssoc);
        assertEquals(Integer.valueOf(userId), server().openIds.get("1_authcode9"));
        assertEquals("支付宝用户9", my.getTvName().getText().toString());
    }

    @Test
    public void logOutFromSettingsShowsLoginOnMyTab() {
        server();
        // Logged in before MainTabActivity is built, so the My tab opens with the user's name.
        TestSupport.login("13800090005");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        MJMyFragment my = myTab(main);
        assertEquals("用户0005", my.getTvName().getText().toString());

        main.findViewById(R.id.ivSet).performClick();
        MJSetUpActivity setUp = follow(main, MJSetUpActivity.class);
        // RecyclerView only creates views for rows near the visible area, so scrolling to the last
        // row gives the 退出登录 row a view to tap.
        setUp.getRecyclerView().scrollToPosition(setUp.getRecyclerView().getAdapter().getItemCount() - 1);
        tap(setUp, "退出登录");
        tap(setUp, "确定");
        // Advances the main looper one second so the work posted by the confirm has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(setUp.isFinishing());
        // Logout clears the saved token to an empty string.
        assertEquals("", MyApplication.getApplication().getUserToken());

        // Logout restarts MainTabActivity with reset=true; building that intent shows the new
        // instance comes up logged out.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertTrue(restart.getBooleanExtra("reset", false));
        MainTabActivity again = Robolectric.buildActivity(MainTabActivity.class, restart).setup().get();
        assertEquals("登录/注册", myTab(again).getTvName().getText().toString());
    }

    @Test
    public void ownInputChecksShowTheirMessages() {
        server();
        MJLoginActivity login = Robolectric.buildActivity(MJLoginActivity.class).setup().get();
        // Each case fills in the earlier fields so the next check is reached: phone present, phone
        // valid, code or password, then the agreement box.
        login.getLogin().performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the phone check.
        login.getPhoneEdit().setText("1380009");
        login.getLogin().performClick();
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        login.getPhoneEdit().setText("13800090006");
        // Two digits fail the code check.
        login.getVerCodeEdit().getCodeEdit().setText("12");
        login.getLogin().performClick();
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        login.getTvLoginMode().performClick();
        // After switching to password mode, three characters fail and six pass.
        login.getVerCodeEdit().getCodeEdit().setText("abc");
        login.getLogin().performClick();
        assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
        login.getVerCodeEdit().getCodeEdit().setText("abcdef");
        // With a valid phone and a six-character password, only the unchecked agreement is left to
        // fail.
        login.getCkIsChecked().setChecked(false);
        login.getLogin().performClick();
        assertEquals("未同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());

        login.getTvRegister().performClick();
        MJRegisterActivity register = follow(login, MJRegisterActivity.class);
        register.getPhoneEdit().setText("13800090006");
        register.getVerCodeEdit().getCodeEdit().setText("123456");
        // Five characters fail, since register needs at least six.
        register.getEditPwd().setText("12345");
        register.findViewById(R.id.btnRegister).performClick();
        assertEquals("密码长度至少6位", ShadowToast.getTextOfLatestToast());

        MJChangePasswordActivity reset = Robolectric.buildActivity(MJChangePasswordActivity.class).setup().get();
        reset.getEdit_phone().setText("13800090006");
        // The reset screen words its code failure 验证码错误, unlike login's 验证码不正确.
        reset.getVerCodeEdit().getCodeEdit().setText("123");
        reset.getTvConfirm().performClick();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        MJBindMobilePhoneActivity bind = Robolectric.buildActivity(MJBindMobilePhoneActivity.class).setup().get();
        bind.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入需要绑定的手机号", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        // None of the rejected attempts created a user for 13800090006.
        assertTrue(server().users.values().stream().noneMatch(u -> u.phone.equals("13800090006")));

        // With no network the login fails, and its progress dialog closes again.
        offline();
        // The same login screen still holds 13800090006 and abcdef in password mode, so with the
        // box checked the request goes out.
        login.getCkIsChecked().setChecked(true);
        login.getLogin().performClick();
        // The progress dialog opens as the request goes out and must close once the failure is
        // answered.
        assertTrue(MProgressDialog.isShowing());
        answered();
        assertFalse(MProgressDialog.isShowing());
    }
}
