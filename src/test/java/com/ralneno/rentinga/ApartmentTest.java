package com.ralneno.rentinga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralneno.rentinga.server.BackendServer;
import com.ralneno.rentinga.ui.activity.MJApartmentListActivity;
import com.ralneno.rentinga.ui.activity.MJApartmentStoreDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Jobs 12-17: the apartment list, store details, the store on the map, calling, rooms. */
@RunWith(RobolectricTestRunner.class)
public class ApartmentTest {

    /** A finger drag over the view: down, ten moves by dy in all, up. */
    static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = dy > 0 ? v.getHeight() * 0.2f : v.getHeight() * 0.8f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Lets the replies in and the animations and delays run out. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    private static int rows(MJApartmentListActivity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void listPagesRefreshesAndListsOneBrand() {
        BackendServer server = TestSupport.server();
        // A city of twelve stores, for paging ten a page.
        synchronized (server) {
            for (int i = 1; i <= 12 && !server.apartments.containsKey(9100 + i); i++) {
                BackendServer.Apartment a = new BackendServer.Apartment();
                a.id = 9100 + i;
                a.city = "杭州";
                a.brand = i % 2 == 0 ? "安居" : "青舍";
                a.alias = "西湖" + i + "号店";
                a.apartmentName = a.brand + a.alias;
                a.address = a.logoUrl = a.marks = a.description = a.phoneNum = "";
                a.filesId = "apt1";
                a.priceLower = 2000 + i;
                server.apartments.put(a.id, a);
            }
        }
        MyApplication.getApplication().setThisCity("杭州");
        MJApartmentListActivity list = Robolectric.buildActivity(MJApartmentListActivity.class).setup().get();
        View refresh = list.findViewById(R.id.smartRefreshLayout);
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> rows(list) == 10);
        assertTrue(TestSupport.texts(recycler).contains("青舍西湖1号店"));

        // Pull up at the end loads the next page; an empty page keeps what is there; pull down reloads page 1.
        recycler.scrollToPosition(9);
        settle();
        drag(refresh, -400);
        TestSupport.waitFor(() -> rows(list) == 12);
        settle();
        recycler.scrollToPosition(11);
        settle();
        drag(refresh, -400);
        TestSupport.waitFor(() -> {
            settle();
            return ((SmartRefreshLayout) refresh).getState() == RefreshState.None;
        });
        assertEquals(12, rows(list));
        recycler.scrollToPosition(0);
        settle();
        drag(refresh, 400);
        TestSupport.waitFor(() -> rows(list) == 10);

        // From a marker's brand: only that brand's stores, and a row opens its store.
        Intent byBrand = new Intent(RuntimeEnvironment.getApplication(), MJApartmentListActivity.class).putExtra("brand", "安居");
        MJApartmentListActivity brand = Robolectric.buildActivity(MJApartmentListActivity.class, byBrand).setup().get();
        TestSupport.waitFor(() -> rows(brand) == 6);
        List<String> shown = TestSupport.texts(brand.findViewById(R.id.recyclerView));
        assertTrue(shown.contains("安居西湖2号店"));
        assertFalse(shown.contains("青舍西湖1号店"));
        ((RecyclerView) brand.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent store = shadowOf(brand).getNextStartedActivity();
        assertEquals(MJApartmentStoreDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(9102, store.getIntExtra("apartmentId", 0));
    }
}
