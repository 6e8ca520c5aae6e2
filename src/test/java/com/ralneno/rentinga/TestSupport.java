package com.ralneno.rentinga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.lzy.okgo.OkGo;
import com.ralneno.rentinga.loading.MProgressDialog;
import com.ralneno.rentinga.server.BackendServer;
import com.ralneno.rentinga.ui.login.MJLoginActivity;
import com.ralneno.rentinga.ui.login.MJLoginHelper;
import com.ralneno.rentinga.utils.AutoUpdate;
import com.ralneno.rentinga.utils.threads.ThreadPoolProxy;
import com.ralneno.rentinga.utils.threads.ThreadPoolProxyFactory;
import com.ralneno.rentinga.wxapi.WXEntryActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;

/**
 * Shared by the tests: one backend stand-in on 127.0.0.1 for the whole run (one for each Robolectric
 * sandbox), with the app's host setting pointed at it, and waiting for its replies on the main looper; and the small steps a
 * user takes on a screen (find and tap a text, follow to the next screen, popups, drags, pickers).
 * The test classes extend it for {@link #tearDown()}.
 */
public class TestSupport {
    /**
     * Created on the first call to server() and then reused. A static field is per class loader,
     * so each Robolectric sandbox gets its own.
     */
    private static BackendServer server;

    /**
     * After each test: lets every request it sent be answered and delivered, then drops what a test
     * leaves in static fields (the progress dialog, EventBus's subscribers, the cached user, the
     * update checker, the WeChat login listener, started location clients), so that none of it
     * reaches the next test.
     */
    @After
    public void tearDown() throws ReflectiveOperationException {
        // Pending replies are delivered first. A reply arriving after the fields are cleared could
        // otherwise set them again.
        answered();
        field(MProgressDialog.class, "mDialog").set(null, null);
        field(EventBus.class, "defaultInstance").set(null, null);
        field(MJLoginHelper.class, "instance").set(null, null);
        field(AutoUpdate.class, "autoUpdate").set(null, null);
        field(WXEntryActivity.class, "mWXLoginInterface").set(null, null);
        ((List<?>) field(LocationClient.class, "STARTED").get(null)).clear();
    }

    /**
     * getDeclaredField looks only in this class, not in its superclasses, and throws
     * NoSuchFieldException for an unknown name. setAccessible allows reading and writing private
     * static fields.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Runs the main looper until every request sent so far is answered and its reply delivered,
     * and the app's pool (payment SDK calls, uploads) has no work left.
     */
    public static void answered() {
        // Both must be idle at the same check, because a reply from OkGo can hand work to the
        // pool, and work in the pool can send requests.
        waitFor(() -> OkGo.getInstance().getRunning().isEmpty() && idle(ThreadPoolProxyFactory.getNorPoolProxy()));
        // One more looper pass runs the callbacks posted by the replies that just finished.
        waitFor(() -> true);
    }

    private static boolean idle(ThreadPoolProxy pool) {
        try {
            ThreadPoolExecutor executor = (ThreadPoolExecutor) field(ThreadPoolProxy.class, "executor").get(pool);
            // A pool whose executor has not been created yet counts as idle. && binds tighter than
            // ||, so an existing executor must have no active tasks and an empty queue.
            return executor == null || executor.getActiveCount() == 0 && executor.getQueue().isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * From now on in this test the app has no network: each request fails as a dropped connection
     * does. Returns the client that had it, for setOkHttpClient to bring it back.
     */
    public static OkHttpClient offline() {
        OkHttpClient online = OkGo.getInstance().getOkHttpClient();
        // The interceptor throws before any call reaches the network. newBuilder keeps the rest of
        // the client's settings.
        OkGo.getInstance().setOkHttpClient(online.newBuilder()
                .addInterceptor(chain -> { throw new ConnectException("offline"); }).build());
        return online;
    }

    public static synchronized BackendServer server() {
        // Synchronized lazy start. Port 0 lets the system choose a free port, which baseUrl then
        // reports.
        if (server == null) {
            try {
                server = new BackendServer(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // Each Robolectric sandbox has its own stand-in, so every call points the settings at this one.
        System.setProperty("rentinga.host", server.baseUrl());
        System.setProperty("rentinga.oss.endpoint", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 15 s of wall time, after which fail throws an AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Queued main-looper work runs before each check. So waitFor(() -> true) amounts to
            // one idle pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // The short sleep gives OkHttp's threads time to post their replies to the looper.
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
        // The agreement box is checked before the login is tapped.
        login.getCkIsChecked().setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        // A non-empty token marks the login as finished, and the user is then read from
        // MJLoginHelper.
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
        // A view that is not visible is skipped together with its whole subtree. Only each view's
        // own visibility is checked as the walk goes down.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Empty texts are kept as well, so the list follows the layout one entry per shown
            // TextView.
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
        // The window must be laid out first, because a width or height of 0 makes createBitmap
        // throw. The path is relative to the working directory.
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

    /** The activity's whole window. */
    public static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts of every shown TextView on the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(decor(activity));
    }

    /** Whether the activity's window shows a TextView with exactly this text. */
    public static boolean shows(Activity activity, String text) {
        return texts(activity).contains(text);
    }

    /** The text of the activity's TextView with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The topmost shown TextView under the view with exactly this text, or null. */
    public static View find(View v, String text) {
        // isShown also requires every ancestor to be visible and attached. A view is matched
        // before its children.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        // Children are searched from last to first, so a later child, drawn on top, wins. For a
        // view that is not a ViewGroup the loop starts at -1 and does not run.
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Waits for every request sent so far to be answered ({@link #answered()}) and for the topmost
     * shown text under the view, taps it or the nearest view around it that takes taps, and lets the main looper run;
     * returns what performClick returned.
     */
    public static boolean tap(View root, String text) {
        answered();
        // The text may show only after a reply arrives, so the test waits for it before tapping.
        waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        boolean clicked = v.performClick();
        waitFor(() -> true);
        return clicked;
    }

    /** Taps the text on the activity's window, as {@link #tap(View, String)}. */
    public static boolean tap(Activity activity, String text) {
        return tap(decor(activity), text);
    }

    /**
     * A finger's tap on the middle of the view once laid out, dispatched to its window at that spot:
     * whatever lies there gets it (nothing, if the view has no room or is off the screen).
     */
    public static void touch(View v) {
        waitFor(() -> true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre of the view in window coordinates. For example, a view at (0, 100) that is
        // 200 by 50 gives x = 100 and y = 125.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same spot, so it counts as a tap, not a long
        // press or a move.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }

    /** The list row (item view of its RecyclerView) that holds the view. */
    public static View row(View view) {
        // Climbs until the parent is the RecyclerView, so the result is the row's item view. A
        // view outside any RecyclerView ends in an exception.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Builds the activity with the intent, set up and resumed. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Builds the activity the screen started last, which must be of the given class. */
    public static <T extends Activity> T follow(Activity screen, Class<T> next) {
        // getNextStartedActivity removes the intent it returns. If nothing was started it returns
        // null, and the next line throws.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return open(next, intent);
    }

    /** Taps the button until the screen (once its data is there) starts the next one, and builds that. */
    public static <T extends Activity> T tapThrough(Activity screen, int buttonId, Class<T> next) {
        waitFor(() -> {
            // The button is tapped again on every poll until a start is recorded. peek does not
            // remove the intent, so follow can still take it.
            screen.findViewById(buttonId).performClick();
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        return follow(screen, next);
    }

    /** The popup shown last over the activity's content. */
    public static View popup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A popup added to the content frame is its last child. With no popup shown, this returns
        // the screen's own layout.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** A finger drag over the view: down, ten moves by dy in all, up (dy < 0 pulls a list up for more). */
    public static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        // A drag upward starts at 80% of the height so the finger has room to move. For a height
        // of 1000 and dy of -300 it starts at y 800, moves through 770, 740 and on to 500, and
        // lifts at 500.
        float x = v.getWidth() / 2f, y = v.getHeight() * (dy > 0 ? 0.2f : 0.8f);
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart each cover a tenth of dy.
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Turns the picker's shown wheels to the values, in order, and taps 确定. */
    public static void pick(View picker, int... values) {
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker, wheels);
        // Values go to the visible wheels in layout order. More values than wheels throw, and
        // wheels beyond the values keep their settings.
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        tap(picker, "确定");
    }

    private static void wheels(View v, List<NumberPicker> out) {
        // Only the picker's own visibility is checked. The walk still goes into hidden groups.
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) out.add((NumberPicker) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** Writes a noisy JPEG picture, as a camera saves one, and closes the stream. */
    public static void jpeg(OutputStream out, int size) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        // The seed is the size, so the same size always draws the same picture.
        Random random = new Random(size);
        // Every pixel gets a random colour. Noise like this keeps the JPEG large.
        for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) image.setRGB(x, y, random.nextInt(0xFFFFFF));
        ImageIO.write(image, "jpg", out);
        // The stream is closed here, including streams the caller opened.
        out.close();
    }

    /** Writes such a picture to the file, making its folders; returns the file. */
    public static File jpeg(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        jpeg(new FileOutputStream(file), size);
        return file;
    }

    /** The gallery picker the screen opened answers with this file. */
    public static void pick(Activity screen, File file) {
        // Takes the picker start the screen made and answers it with RESULT_OK and the file's Uri
        // as data.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** A picture that can't be decoded: 150 KB of zeros in the camera folder. */
    public static File damagedPhoto() throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "broken.jpg");
        file.getParentFile().mkdirs();
        // 150 * 1024 = 153,600 zero bytes, with no JPEG header.
        Files.write(file.toPath(), new byte[150 * 1024]);
        return file;
    }

    /**
     * Answers the picker the screen opened by its camera, as a camera app does: writes the picture
     * to the camera's output Uri and answers RESULT_OK with no intent; the picker's answer goes back
     * to the screen.
     */
    public static void takePhoto(Activity screen) throws IOException {
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The picker is built from the screen's start. It then starts a chooser for a result, and
        // the chooser's first initial intent is the camera's.
        MatisseActivity picker = open(MatisseActivity.class, pick.intent);
        ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        Intent camera = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // The picture is written through the content resolver to the output Uri the picker gave
        // the camera.
        jpeg(screen.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), 300);
        // A camera answers RESULT_OK with no data intent, so the picker must take the picture from
        // its own output Uri.
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        // Whatever the picker answered is passed on to the screen that started it.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** FileProvider caches its roots statically, but each Robolectric test has new directories. */
    public static void freshFileProvider() throws Exception {
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        // With the cache emptied, a newly created provider resolves its roots against this test's
        // directories.
        Robolectric.buildContentProvider(FileProvider.class).create();
    }
}
