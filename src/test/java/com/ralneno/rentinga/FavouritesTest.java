/*
 * Favourites an apartment and a room from their details screens, then checks the BackendServer's
 * per-user favourite sets and both tabs of the collection list. toggle is the shared step: it lets
 * pending requests finish before tapping, then polls the button label until it matches.
 * Un-favouriting from the list must remove rows. For the room tab this happens by passing the room
 * screen's result back to the list by hand. A second test checks that a logged-out tap asks for
 * login first, and that the OK result lets the next tap favourite for that user.
 */
package com.ralneno.rentinga;

import static com.ralneno.rentinga.TestSupport.tap;
import static com.ralneno.rentinga.TestSupport.texts;
import static com.ralneno.rentinga.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralneno.rentinga.config.MJRequestCodeCfg;
import com.ralneno.rentinga.server.BackendServer;
import com.ralneno.rentinga.ui.activity.MJApartmentStoreDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJCollectionListActivity;
import com.ralneno.rentinga.ui.activity.MJRoomDetailsActivity;
import com.ralneno.rentinga.ui.login.MJLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Set;

/** Favourite an apartment and a room, then see, open and remove them in 收藏单. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends TestSupport {

    private static MJRoomDetailsActivity openRoom(Intent open) {
        // Waits until the room's name shows, so callers get a screen whose data has loaded.
        MJRoomDetailsActivity room = Robolectric.buildActivity(MJRoomDetailsActivity.class, open).setup().get();
        waitFor(() -> texts(room).contains("1208室"));
        return room;
    }

    /**
     * Taps 收藏 if asked, once the screen's own requests (its favourite state among them) are
     * answered, then waits for the label the stand-in's answer gives.
     */
    private static void toggle(Activity a, boolean tap, String label) {
        View button = a.findViewById(R.id.lineCollection);
        if (tap) {
            answered();
            button.performClick();
        }
        // The label is read from tvName inside lineCollection, the same view that was tapped.
        waitFor(() -> label.equals(((TextView) button.findViewById(R.id.tvName)).getText().toString()));
    }

    @Test
    public void favouriteThenOpenAndRemoveFromBothTabs() {
        BackendServer server = TestSupport.server();
        int userId = TestSupport.login("13800100013");
        toggle(ApartmentTest.openStore(3), true, "已收藏");
        toggle(openRoom(new Intent(RuntimeEnvironment.getApplication(), MJRoomDetailsActivity.class).putExtra("roomId", 301)), true, "已收藏");
        // Apartment 3 and room 301 must be the only favourites in each of this user's sets.
        assertEquals(Set.of(3), server.favouriteApartments.get(userId));
        assertEquals(Set.of(301), server.favouriteRooms.get(userId));

        MJCollectionListActivity list = Robolectric.buildActivity(MJCollectionListActivity.class).setup().get();
        // Fragment 0 is the apartment tab, and fragment 1 is the room tab used further down.
        View apartments = list.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> texts(apartments).containsAll(Set.of("青舍浦东店", "¥3600起/月")));

        // Opened from the list and un-favourited there, the apartment leaves the list.
        ((RecyclerView) apartments.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        MJApartmentStoreDetailsActivity store = Robolectric.buildActivity(MJApartmentStoreDetailsActivity.class, open).setup().get();
        // First confirms the loaded state is 已收藏 without tapping, then taps once to turn it off.
        toggle(store, false, "已收藏");
        toggle(store, true, "收藏");
        waitFor(() -> texts(apartments).contains("您还没有收藏的公寓~"));

        // The room tab: the room opens for a result, is un-favourited, and its row is gone on return.
        assertTrue(tap(list.findViewById(R.id.magic_indicator), "房间收藏"));
        assertEquals(1, list.getView_pager().getCurrentItem());
        View rooms = list.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> texts(rooms).containsAll(Set.of("1208室", "一室一厅一卫/朝东")));
        ((RecyclerView) rooms.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        MJRoomDetailsActivity room = openRoom(asked.intent);
        toggle(room, false, "已收藏");
        toggle(room, true, "收藏");
        // Going back sets the result, which receiveResult copies to the list, because Robolectric
        // does not return it on its own.
        room.onBackPressed();
        shadowOf(list).receiveResult(asked.intent, shadowOf(room).getResultCode(), shadowOf(room).getResultIntent());
        waitFor(() -> texts(rooms).contains("您还没有收藏的房间~"));
        // Both of the user's sets end empty, matching the two empty-state texts.
        assertTrue(server.favouriteApartments.get(userId).isEmpty() && server.favouriteRooms.get(userId).isEmpty());
    }

    @Test
    public void favouritingLoggedOutAsksToLogInFirst() {
        BackendServer server = TestSupport.server();
        MJRoomDetailsActivity room = openRoom(new Intent(RuntimeEnvironment.getApplication(), MJRoomDetailsActivity.class).putExtra("roomId", 301));
        room.findViewById(R.id.lineCollection).performClick();
        ShadowActivity.IntentForResult login = shadowOf(room).getNextStartedActivityForResult();
        // Class name and request code are joined so that one assertion checks both.
        assertEquals(MJLoginActivity.class.getName() + " " + MJRequestCodeCfg.REQUEST_LOGIN_CODE, login.intent.getComponent().getClassName() + " " + login.requestCode);
        // Without a login the tap favourites nothing, so the label stays 收藏.
        toggle(room, false, "收藏");

        // Back from the login with OK, the same tap now favourites for the new user.
        int userId = TestSupport.login("13800100014");
        // Delivers the login result with the user id the room screen reads, and toggle then taps
        // again.
        shadowOf(room).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("userId", userId));
        toggle(room, true, "已收藏");
        assertEquals(Set.of(301), server.favouriteRooms.get(userId));
    }
}
