/*
 * Exercises MainTabActivity's fragments against the BackendServer. It covers home banners and
 * city-filtered apartments, the city picker's effect on the home list, the life tab's article
 * paging and web links, and the my tab's hotline popup. tabs() builds the activity and waits for
 * the home list. The helpers find fragments by type, switch tabs by clicking bottom_tab children,
 * and read or tap adapter rows, offsetting by one for the header. Some tests hold the server's
 * monitor to hold back its replies or to edit its seed, and the seed is restored in finally.
 */
package com.ralneno.rentinga;

import static com.ralneno.rentinga.TestSupport.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.ralneno.rentinga.mainFragment.MJHomeFragment;
import com.ralneno.rentinga.mainFragment.MJLifeFragment;
import com.ralneno.rentinga.model.MJApartmentModel;
import com.ralneno.rentinga.model.MJArticleActivityModel;
import com.ralneno.rentinga.server.BackendServer;
import com.ralneno.rentinga.ui.activity.MJApartmentStoreDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJChooseCityActivity;
import com.ralneno.rentinga.ui.activity.MJSearchActivity;
import com.ralneno.rentinga.ui.login.MJLoginActivity;
import com.ralneno.rentinga.webview.MJAgentWebActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * The tabs: Home's banners and recommended apartments, choosing the city, the Life tab's articles,
 * and the My tab's customer-service hotline.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends TestSupport {

    /** The tabs as the guide opens them, with Home's list loaded. */
    private static MainTabActivity tabs() {
        // The backend is set up before the activity exists, so the home requests find it.
        TestSupport.server();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(MyApplication.getAppContext(), MainTabActivity.class)).setup().get();
        // The item count includes the header, so more than one means data rows have arrived.
        TestSupport.waitFor(() -> home(main).getHome_recyclerView().getAdapter().getItemCount() > 1);
        return main;
    }

    private static <F extends Fragment> F fragment(MainTabActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Failing with AssertionError rather than returning null turns a missing fragment into a
        // clear test failure.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static MJHomeFragment home(MainTabActivity main) {
        return fragment(main, MJHomeFragment.class);
    }

    private static void tab(MainTabActivity main, int index) {
        // Lets outstanding requests be answered first, then clicks the tab; a waitFor whose
        // condition is already true gives the click's queued work one pass.
        TestSupport.answered();
        ((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(index).performClick();
        TestSupport.waitFor(() -> true);
    }

    private static List<?> rows(RecyclerView list) {
        // getData holds only data rows, without the header, so its index is one less than the
        // adapter position.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Taps data row i (after the header) of a list. */
    private static void tapRow(RecyclerView list, int i) {
        // Data row i sits at adapter position i + 1 because of the header, for example row 0 at
        // position 1; scrolling first gets its view holder bound.
        list.scrollToPosition(i + 1);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(i + 1) != null);
        list.findViewHolderForAdapterPosition(i + 1).itemView.performClick();
    }

    @Test
    public void homeShowsBannersAndCityApartmentsAndOpensStore() {
        MainTabActivity main = tabs();
        MJHomeFragment home = home(main);
        TestSupport.waitFor(() -> home.getmBanner().getRealCount() == 3);
        assertEquals("上海", ((TextView) home.getView().findViewById(R.id.tvAddress)).getText().toString());
        List<?> rows = rows(home.getHome_recyclerView());
        assertEquals(3, rows.size());
        for (Object row : rows) {
            // Each recommended row must belong to the current city, checked against the backend's
            // own apartment record.
            assertEquals("上海", TestSupport.server().apartments.get(((MJApartmentModel) row).getId()).city);
        }
        // The first screen shows the city once; past the banner the title bar comes, and its search box opens search.
        assertEquals(1, Collections.frequency(TestSupport.texts(home.getView()), "上海"));
        home.getHome_recyclerView().scrollBy(0, 900);
        TestSupport.touch(home.getView().findViewById(R.id.lineCentreSearch));
        assertEquals(MJSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tapRow(home.getHome_recyclerView(), 0);
        assertEquals("安居公寓静安店", ((TextView) home.getHome_recyclerView().findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.tvShopTitle)).getText().toString());
        // Its picture comes from the stand-in, in place of the grey placeholder.
        ImageView picture = home.getHome_recyclerView().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivLeftImage);
        // Polls until the first pixel no longer has the placeholder's colour.
        TestSupport.waitFor(() -> ((RoundedDrawable) picture.getDrawable()).getSourceBitmap().getPixel(0, 0) != 0xffe6e6e6);
        // The search start has already been taken off the queue, so the next recorded intent is
        // the store opened by the row tap.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(MJApartmentStoreDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(((MJApartmentModel) rows.get(0)).getId(), store.getIntExtra("apartmentId", 0));
        MJApartmentStoreDetailsActivity details = Robolectric.buildActivity(MJApartmentStoreDetailsActivity.class, store).setup().get();
        TestSupport.waitFor(() -> TestSupport.texts(details.getWindow().getDecorView()).contains("上海市静安区南京西路1000号"));
    }

    @Test
    public void homeAnswersArrivingWhileMyTabIsShownFillHomeList() {
        BackendServer server = TestSupport.server();
        MainTabActivity main;
        MJHomeFragment home;
        // The stand-in answers nothing until 我的 is shown, which destroys Home's view.
        synchronized (server) {
            main = Robolectric.buildActivity(MainTabActivity.class,
                    new Intent(MyApplication.getAppContext(), MainTabActivity.class)).setup().get();
            home = home(main);
            ((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(3).performClick();
            TestSupport.waitFor(() -> true);
            // A null view confirms that Home's view is gone before any reply can arrive.
            assertNull(home.getView());
        }
        // Leaving the synchronized block lets the backend reply, and answered waits until it has.
        TestSupport.answered();
        tab(main, 0);
        // The same fragment instance is back, so the replies that came while its view was gone
        // must now show in the recreated list.
        assertSame(home, home(main));
        RecyclerView list = home.getHome_recyclerView();
        // A single header shows that recreating the view did not add a second one.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
        assertEquals(3, rows(list).size());
        for (Object row : rows(list)) {
            assertEquals("上海", server.apartments.get(((MJApartmentModel) row).getId()).city);
        }
    }

    @Test
    public void choosingCityChangesHomeAndReloadsList() {
        MainTabActivity main = tabs();
        MJHomeFragment home = home(main);
        TextView address = home.getView().findViewById(R.id.tvAddress);

        // Going back without choosing keeps the city (the preselected label alone is no switch).
        home.getView().findViewById(R.id.lineAddress).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        MJChooseCityActivity city = Robolectric.buildActivity(MJChooseCityActivity.class, open).setup().get();
        ViewGroup labels = city.findViewById(R.id.labels);
        // Four city labels load, with the current city preselected at index 0.
        TestSupport.waitFor(() -> labels.getChildCount() == 4);
        assertTrue(labels.getChildAt(0).isSelected());
        assertEquals("上海", ((TextView) labels.getChildAt(0)).getText().toString());
        // The test feeds no result back, yet the later change to 北京 still shows in Home's address
        // and in getThisCity.
        city.findViewById(R.id.toolbar_leftRl).performClick();
        assertTrue(city.isFinishing());
        TestSupport.waitFor(() -> true);
        assertEquals("上海", address.getText().toString());

        home.getView().findViewById(R.id.lineAddress).performClick();
        MJChooseCityActivity cityAgain = Robolectric.buildActivity(MJChooseCityActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ViewGroup labelsAgain = cityAgain.findViewById(R.id.labels);
        TestSupport.waitFor(() -> labelsAgain.getChildCount() == 4);
        assertEquals("北京", ((TextView) labelsAgain.getChildAt(1)).getText().toString());
        labelsAgain.getChildAt(1).performClick();
        // The tapped label takes a different text colour from the old selection.
        assertNotEquals(((TextView) labelsAgain.getChildAt(0)).getCurrentTextColor(), ((TextView) labelsAgain.getChildAt(1)).getCurrentTextColor());
        assertEquals("北京", ((TextView) cityAgain.findViewById(R.id.tvCity)).getText().toString());
        cityAgain.findViewById(R.id.toolbar_leftRl).performClick();
        assertTrue(cityAgain.isFinishing());

        assertEquals("北京", MyApplication.getApplication().getThisCity());
        assertEquals("北京", address.getText().toString());
        // For 北京 the reloaded list holds one row, apartment 4, replacing the three 上海 rows.
        TestSupport.waitFor(() -> rows(home.getHome_recyclerView()).size() == 1
                && ((MJApartmentModel) rows(home.getHome_recyclerView()).get(0)).getId() == 4);

        // A city without recommended apartments lists none, not those of the city before.
        home.getView().findViewById(R.id.lineAddress).performClick();
        MJChooseCityActivity cityLast = Robolectric.buildActivity(MJChooseCityActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TestSupport.tap(cityLast, "广州");
        cityLast.findViewById(R.id.toolbar_leftRl).performClick();
        // answered waits for the reload, so an empty list means the old rows were cleared, not
        // just not yet replaced.
        TestSupport.answered();
        assertEquals("广州", address.getText().toString());
        assertEquals(0, rows(home.getHome_recyclerView()).size());
    }

    @Test
    public void lifeTabPagesArticlesAndOpensWebPage() {
        BackendServer server = TestSupport.server();
        // 30 older articles with long texts, so the seed's three (the newest without a page) and these fill more than a page.
        String content = "周末社群活动,欢迎新老住户报名参加。".repeat(20);
        JsonArray articles;
        synchronized (server) {
            // The seed is edited under the server's lock, so no reply reads it half-changed.
            articles = server.seed.getAsJsonArray("articles");
            for (int i = 0; i < 30; i++) {
                // Each copy starts from the first seed article and gets its own id from 800 on.
                // Its createTime is a little older each time, and its articleUrl is empty, so it
                // has no page.
                JsonObject a = articles.get(0).getAsJsonObject().deepCopy();
                a.addProperty("id", 800 + i);
                a.addProperty("createTime", 1600000000000L - i);
                a.addProperty("articleUrl", "");
                a.addProperty("content", content);
                articles.add(a);
            }
        }
        try {
            MainTabActivity main = tabs();
            tab(main, 2);
            MJLifeFragment life = fragment(main, MJLifeFragment.class);
            RecyclerView list = life.getLifeRecyclerView();
            // The first page holds 30 of the 33 articles, and the banner shows one item.
            TestSupport.waitFor(() -> rows(list).size() == 30 && life.getBanner().getRealCount() == 1);
            // Their texts arrive whole, though the reply (some 30 KB) is read 4096 bytes at a time.
            for (Object row : rows(list).subList(3, 30)) assertEquals(content, ((MJArticleActivityModel) row).getContent());

            // Pull up at the end of the list: page 2 is appended.
            list.scrollToPosition(30);
            // The list must rest at the bottom before the drag, or the gesture would not count as
            // a pull-up.
            TestSupport.waitFor(() -> !list.canScrollVertically(1));
            View refresh = main.findViewById(R.id.smartRefreshLayout);
            long t = SystemClock.uptimeMillis();
            // A hand-made drag goes down at y 300, moves up in 20-pixel steps to 0, then lifts, so
            // the refresh layout loads more.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
            for (int y = 280; y >= 0; y -= 20) {
                refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
            // 33 rows means page 2 appended the remaining three.
            TestSupport.waitFor(() -> rows(list).size() == 33);

            // An article without a page opens nothing; one with a page opens the web screen.
            tapRow(list, 0);
            assertNull(shadowOf(main).getNextStartedActivity());
            tapRow(list, 1);
            Intent web = shadowOf(main).getNextStartedActivity();
            assertEquals(MJAgentWebActivity.class.getName(), web.getComponent().getClassName());
            // The article's page and image are both built on the backend's base URL.
            assertEquals(server.baseUrl() + "/article/2", web.getStringExtra("url"));
            assertEquals(server.baseUrl() + "/img/art2.png", web.getStringExtra("image"));
        } finally {
            // Trims back to the seed's three articles even when an assertion fails, so the seed is
            // as before for whatever runs next.
            synchronized (server) {
                while (articles.size() > 3) articles.remove(3);
            }
        }
    }

    @Test
    public void hotlineAsksThenDialsNumber() {
        MainTabActivity main = tabs();
        // Index 3 is the my tab, where the headset icon lives.
        tab(main, 3);
        // Logged out, the headset opens the login screen.
        main.findViewById(R.id.ivCs).performClick();
        assertEquals(MJLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // After login the same headset shows the hotline popup instead of the login screen.
        TestSupport.login("13800080001");
        main.findViewById(R.id.ivCs).performClick();
        List<String> shown = TestSupport.texts(main.getWindow().getDecorView());
        assertTrue(shown.contains("客服热线"));
        assertTrue(shown.contains("130-0000-0000"));
        // 再想想 closes the popup and dials nothing.
        popup(main).findViewById(R.id.tvCancel).performClick();
        assertFalse(TestSupport.texts(main.getWindow().getDecorView()).contains("客服热线"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // The popup is opened again because 再想想 closed it.
        main.findViewById(R.id.ivCs).performClick();
        TextView dial = popup(main).findViewById(R.id.tvConfirm);
        assertEquals("拨号", dial.getText().toString());
        dial.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        // The dashes of the shown number are dropped in the tel: URI, and ACTION_DIAL only fills
        // in the dialler without placing the call.
        assertEquals("tel:13000000000", intent.getDataString());
    }
}
