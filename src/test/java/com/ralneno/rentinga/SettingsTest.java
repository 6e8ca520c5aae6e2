package com.ralneno.rentinga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralneno.rentinga.server.BackendServer;
import com.ralneno.rentinga.ui.MJAboutUsActivity;
import com.ralneno.rentinga.ui.activity.MJSetUpActivity;
import com.ralneno.rentinga.ui.xpopup.MJAppUpdateCustomPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Settings (My -> settings icon, logged in): about us, clear cache, current version.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends TestSupport {

    /**
     * Searches the adapter's data linearly for the row with this name. A name not in the list runs
     * past the end and throws. The list is then scrolled to that row and the looper run until its
     * holder is bound, because rows off the screen have none.
     */
    private static RecyclerView.ViewHolder row(MJSetUpActivity set, String name) {
        RecyclerView list = set.findViewById(R.id.recyclerView);
        java.util.List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int pos = 0;
        while (!((com.ralneno.rentinga.model.MJSetModel) rows.get(pos)).getName().equals(name)) pos++;
        final int at = pos;
        list.scrollToPosition(at);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
        return list.findViewHolderForAdapterPosition(at);
    }

    /**
     * Reads the right-hand text of the named row, such as the version or the cache size.
     */
    private static String content(MJSetUpActivity set, String name) {
        return ((TextView) row(set, name).itemView.findViewById(R.id.tvContent)).getText().toString();
    }

    @Test
    public void aboutUsClearCacheAndVersionCheck() throws Exception {
        BackendServer server = TestSupport.server();
        TestSupport.login("13800080002");
        MJSetUpActivity set = Robolectric.buildActivity(MJSetUpActivity.class).setup().get();
        // One pass of the main looper lets the list lay out its rows before they are read.
        TestSupport.waitFor(() -> true);
        assertEquals("v 1.0.0", content(set, "当前版本"));
        assertEquals("暂无缓存", content(set, "清除缓存"));

        row(set, "关于我们").itemView.performClick();
        Intent about = shadowOf(set).getNextStartedActivity();
        assertEquals(MJAboutUsActivity.class.getName(), about.getComponent().getClassName());
        MJAboutUsActivity aboutUs = Robolectric.buildActivity(MJAboutUsActivity.class, about).setup().get();
        assertEquals("当前版本 1.0.0", ((TextView) aboutUs.findViewById(R.id.tvVersion)).getText().toString());

        // With no cache there is nothing to clear.
        row(set, "清除缓存").itemView.performClick();
        assertEquals("暂无缓存", ShadowToast.getTextOfLatestToast());

        // With some cache: confirm, and it is cleared.
        File cached = new File(set.getCacheDir(), "pages/page.html");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        row(set, "清除缓存").itemView.performClick();
        assertTrue(TestSupport.texts(TestSupport.popup(set)).contains("是否清楚缓存?"));
        TestSupport.popup(set).findViewById(R.id.tvConfirm).performClick();
        // Moves the looper's clock on by a second so that delayed work posted by the clearing runs
        // before the toast is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertEquals("暂无缓存", content(set, "清除缓存"));

        // The stand-in has no newer version.
        row(set, "当前版本").itemView.performClick();
        TestSupport.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // A newer version shows the update popup, which can be put off.
        JsonObject latest = server.seed.getAsJsonObject("latestVersion");
        synchronized (server) {
            latest.addProperty("version", "1.1.0");
        }
        // The finally block puts back 1.0.0 even if an assertion fails, so later tests are offered
        // no update.
        try {
            row(set, "当前版本").itemView.performClick();
            TestSupport.waitFor(() -> TestSupport.popup(set) instanceof MJAppUpdateCustomPopup);
            TextView later = TestSupport.popup(set).findViewById(R.id.tvCancel);
            assertEquals(android.view.View.VISIBLE, later.getVisibility());
            later.performClick();
            // Tapping later closes the update popup without downloading.
            assertFalse(TestSupport.popup(set) instanceof MJAppUpdateCustomPopup);

            // Updating: the download fails (the stand-in serves no package), which closes its dialog and says so.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            row(set, "当前版本").itemView.performClick();
            TestSupport.waitFor(() -> TestSupport.popup(set) instanceof MJAppUpdateCustomPopup);
            TestSupport.popup(set).findViewById(R.id.tvConfirm).performClick();
            TestSupport.waitFor(() -> "下载失败,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            // The latest dialog is the download's dialog, and it must be closed after the failure.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            synchronized (server) {
                latest.addProperty("version", "1.0.0");
            }
        }
    }
}
