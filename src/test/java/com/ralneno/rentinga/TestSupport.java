package com.ralneno.rentinga;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralneno.rentinga.server.BackendServer;
import com.ralneno.rentinga.ui.login.MJLoginActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: one backend stand-in on 127.0.0.1 for the whole run, with the app's host
 * setting pointed at it, and waiting for its replies on the main looper.
 */
public final class TestSupport {
    private static BackendServer server;

    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = new BackendServer(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("rentinga.host", server.baseUrl());
            System.setProperty("rentinga.oss.endpoint", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Logs in through the login screen by SMS code (the stand-in registers a new phone on its first
     * code login), as a user does from the My tab; returns the stand-in's user id.
     */
    public static int login(String phone) {
        MJLoginActivity login = Robolectric.buildActivity(MJLoginActivity.class).setup().get();
        login.getPhoneEdit().setText(phone);
        login.findViewById(R.id.codeTv).performClick();
        waitFor(() -> server().lastCode(phone) != null);
        login.getVerCodeEdit().getCodeEdit().setText(server().lastCode(phone));
        login.getCkIsChecked().setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> !TextUtils.isEmpty(MyApplication.getApplication().getUserToken()));
        return MJLoginHelper.getInstance().getUser().getUserId();
    }

    /** The texts of every shown TextView under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Writes target/screens/NAME.png of the activity's window as a user would see it. */
    public static void screenshot(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
