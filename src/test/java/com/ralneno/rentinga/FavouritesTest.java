package com.ralneno.rentinga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralneno.rentinga.server.BackendServer;
import com.ralneno.rentinga.ui.activity.MJApartmentStoreDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJCollectionListActivity;
import com.ralneno.rentinga.ui.activity.MJRoomDetailsActivity;
import com.ralneno.rentinga.ui.fragment.MJApartmentCollectionPageFragment;
import com.ralneno.rentinga.ui.fragment.MJRoomCollectionPageFragment;
import com.ralneno.rentinga.ui.login.MJLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Set;

/** Job 18: favourite an apartment and a room, then see, open and remove them in 收藏单. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private static MJRoomDetailsActivity openRoom(Intent open) {
        MJRoomDetailsActivity room = Robolectric.buildActivity(MJRoomDetailsActivity.class, open).setup().get();
        TestSupport.waitFor(() -> TestSupport.texts(room.getWindow().getDecorView()).contains("1208室"));
        return room;
    }

    /** Waits for the 收藏 button's label. */
    private static void label(Activity a, String label) {
        TestSupport.waitFor(() -> label.equals(((TextView) a.findViewById(R.id.lineCollection).findViewById(R.id.tvName)).getText().toString()));
    }

    /** Taps 收藏 and waits for the label the stand-in's answer gives. */
    private static void toggle(Activity a, String label) {
        a.findViewById(R.id.lineCollection).performClick();
        label(a, label);
    }

    private static View page(MJCollectionListActivity list, Class<? extends Fragment> type) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type);
    }

    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void favouriteThenOpenAndRemoveFromBothTabs() {
        BackendServer server = TestSupport.server();
        int userId = TestSupport.login("13800100013");
        toggle(ApartmentTest.openStore(3), "已收藏");
        Intent roomIntent = new Intent(RuntimeEnvironment.getApplication(), MJRoomDetailsActivity.class).putExtra("roomId", 301);
        toggle(openRoom(roomIntent), "已收藏");
        assertEquals(Set.of(3), server.favouriteApartments.get(userId));
        assertEquals(Set.of(301), server.favouriteRooms.get(userId));

        MJCollectionListActivity list = Robolectric.buildActivity(MJCollectionListActivity.class).setup().get();
        View apartments = page(list, MJApartmentCollectionPageFragment.class);
        TestSupport.waitFor(() -> TestSupport.texts(apartments).contains("青舍浦东店"));
        assertTrue(TestSupport.texts(apartments).contains("¥3600起/月"));

        // Opened from the list and un-favourited there, the apartment leaves the list.
        ((RecyclerView) apartments.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(3, open.getIntExtra("apartmentId", 0));
        MJApartmentStoreDetailsActivity store = Robolectric.buildActivity(MJApartmentStoreDetailsActivity.class, open).setup().get();
        label(store, "已收藏");
        toggle(store, "收藏");
        TestSupport.waitFor(() -> TestSupport.texts(apartments).contains("您还没有收藏的公寓~"));

        // The room tab: open the room for result, un-favourite it, come back: the row is gone.
        assertTrue(clickText(list.findViewById(R.id.magic_indicator), "房间收藏"));
        assertEquals(1, list.getView_pager().getCurrentItem());
        View rooms = page(list, MJRoomCollectionPageFragment.class);
        TestSupport.waitFor(() -> TestSupport.texts(rooms).contains("1208室"));
        assertTrue(TestSupport.texts(rooms).contains("一室一厅一卫/朝东"));
        ((RecyclerView) rooms.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(301, asked.intent.getIntExtra("roomId", 0));
        MJRoomDetailsActivity room = openRoom(asked.intent);
        label(room, "已收藏");
        toggle(room, "收藏");
        room.onBackPressed();
        shadowOf(list).receiveResult(asked.intent, shadowOf(room).getResultCode(), shadowOf(room).getResultIntent());
        TestSupport.waitFor(() -> TestSupport.texts(rooms).contains("您还没有收藏的房间~"));
        assertTrue(server.favouriteApartments.get(userId).isEmpty());
        assertTrue(server.favouriteRooms.get(userId).isEmpty());
    }

    @Test
    public void favouritingLoggedOutAsksToLogInFirst() {
        BackendServer server = TestSupport.server();
        MJRoomDetailsActivity room = openRoom(new Intent(RuntimeEnvironment.getApplication(), MJRoomDetailsActivity.class).putExtra("roomId", 301));
        room.findViewById(R.id.lineCollection).performClick();
        ShadowActivity.IntentForResult login = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(MJLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1, login.requestCode);
        label(room, "收藏");

        assertEquals(null, server.favouriteRooms.get(0));

        // Back from the login with OK, the same tap now favourites for the new user.
        int userId = TestSupport.login("13800100014");
        shadowOf(room).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("userId", userId));
        toggle(room, "已收藏");
        assertEquals(Set.of(301), server.favouriteRooms.get(userId));
    }
}
