/*
 * Checks the apartment screens by building each one with Robolectric from the intent the previous
 * screen started, and reading their text through texts. Data comes from the BackendServer that
 * server() returns. Some tests add or change its apartments and rooms, and one reads the phone
 * calls it recorded. Replies and animations are let through with settle, waitFor or answered
 * before anything is asserted.
 */
package com.ralneno.rentinga;

import static com.ralneno.rentinga.TestSupport.drag;
import static com.ralneno.rentinga.TestSupport.texts;
import static com.ralneno.rentinga.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.ralneno.rentinga.config.MJRequestCodeCfg;
import com.ralneno.rentinga.server.BackendServer;
import com.ralneno.rentinga.ui.activity.HwImagePagerActivity;
import com.ralneno.rentinga.ui.activity.MJApartmentListActivity;
import com.ralneno.rentinga.ui.activity.MJApartmentMapDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJApartmentStoreDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJRoomDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJRoomSignUpActivity;
import com.ralneno.rentinga.ui.xpopup.MJCustomBottomMapPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The apartment list, store details, the store on the map, calling, choosing a room. */
@RunWith(RobolectricTestRunner.class)
public class ApartmentTest extends TestSupport {

    /** Lets the replies in and the animations and delays run out. */
    static void settle() {
        // Advances the main looper two seconds of virtual time, running every task posted within
        // them.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    static RecyclerView list(Activity a, int id) {
        // The id must name a RecyclerView, or the assignment fails with a cast error.
        return a.findViewById(id);
    }

    static MJApartmentStoreDetailsActivity openStore(int id) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MJApartmentStoreDetailsActivity.class).putExtra("apartmentId", id);
        MJApartmentStoreDetailsActivity store = Robolectric.buildActivity(MJApartmentStoreDetailsActivity.class, open).setup().get();
        // Waits for both the room-type rows and the 附近门店 heading, so later steps can use either.
        waitFor(() -> list(store, R.id.hoHouseRy).getChildCount() > 0 && texts(store).contains("附近门店"));
        return store;
    }

    @Test
    public void listPagesRefreshesAndListsOneBrand() {
        BackendServer server = TestSupport.server();
        synchronized (server) { // a city of twelve stores, ten a page, the last with a mark
            for (int i = 1; i <= 12; i++) {
                BackendServer.Apartment a = new BackendServer.Apartment();
                a.city = "杭州";
                // Odd i gives 青舍 and even i gives 安居, six stores each; i = 2 becomes 安居西湖2号店 with
                // id 9102.
                a.brand = i % 2 == 0 ? "安居" : "青舍";
                a.apartmentName = a.brand + "西湖" + i + "号店";
                a.alias = a.address = a.marks = a.filesId = "";
                if (i == 12) a.marks = "拎包入住";
                server.apartments.put(a.id = 9100 + i, a);
            }
        }
        // Set before the list is built, so its first load uses 杭州.
        MyApplication.getApplication().setThisCity("杭州");
        MJApartmentListActivity all = Robolectric.buildActivity(MJApartmentListActivity.class).setup().get();
        SmartRefreshLayout refresh = all.findViewById(R.id.smartRefreshLayout);
        RecyclerView rows = list(all, R.id.recyclerView);
        // Page one holds ten of the twelve stores.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertTrue(texts(rows).contains("青舍西湖1号店"));

        // Pull up at the end loads the next page; an empty page keeps what is there; pull down reloads page 1.
        for (int end : new int[]{9, 11}) {
            // The first pull, at row 9, loads stores 11 and 12. The second, at row 11, gets an
            // empty third page and must leave the twelve rows in place.
            rows.scrollToPosition(end);
            settle();
            drag(refresh, -400);
            // settle runs inside the wait because the layout returns to RefreshState.None only
            // after its load-more animation ends.
            waitFor(() -> {
                settle();
                return refresh.getState() == RefreshState.None;
            });
            assertEquals(12, rows.getAdapter().getItemCount());
        }
        rows.scrollToPosition(0);
        settle();
        // A pull down from the top replaces the twelve rows with page one again.
        drag(refresh, 400);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertFalse(texts(rows).contains("拎包入住")); // only the last store has marks; rows reused from it show none

        // From a marker's brand: only that brand's stores; a row opens its store.
        Intent byBrand = new Intent(RuntimeEnvironment.getApplication(), MJApartmentListActivity.class).putExtra("brand", "安居");
        MJApartmentListActivity brand = Robolectric.buildActivity(MJApartmentListActivity.class, byBrand).setup().get();
        // Six of the twelve stores are 安居: those with i = 2, 4, …, 12.
        waitFor(() -> list(brand, R.id.recyclerView).getAdapter().getItemCount() == 6);
        assertTrue(texts(brand).contains("安居西湖2号店"));
        assertFalse(texts(brand).contains("青舍西湖1号店"));
        list(brand, R.id.recyclerView).getChildAt(0).performClick();
        // The first row is store 9102, and tapping it passes that id as apartmentId.
        assertEquals(9102, shadowOf(brand).getNextStartedActivity().getIntExtra("apartmentId", 0));
    }

    @Test
    public void storeDetailsShowsItsPartsAndOpensGalleryAndNearbyStore() {
        TestSupport.server();
        MJApartmentStoreDetailsActivity store = openStore(1);
        // 1/3 is the banner counter: the first of three images.
        waitFor(() -> texts(store).containsAll(List.of("健身房", "洗衣房", "1/3")));
        assertTrue(texts(store).containsAll(List.of("安居公寓静安店", "¥ 3200 ~ 5600 /月", "近地铁", "精装修",
                "上海市静安区南京西路1000号", "公寓设施", "在租房型", "开间", "一居室")));

        ((RecyclerView) store.getmBanner().getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        // The banner's first page is child 0 of ViewPager2's inner RecyclerView; clicking it
        // starts the full-screen viewer, whose intent is read here.
        Intent viewer = shadowOf(store).getNextStartedActivity();
        HwImagePagerActivity full = Robolectric.buildActivity(HwImagePagerActivity.class, viewer).setup().get();
        assertTrue(texts(full).contains("1/3"));
        full.findViewById(R.id.tvClose).performClick();
        assertTrue(full.isFinishing());


        // A nearby store opens after a confirm, in place of this one.
        store.getMainRecyclerView().scrollToPosition(3);
        // After scrolling to row 3 and settling, row 2, a nearby store, has a view to click.
        settle();
        store.getMainRecyclerView().findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(texts(TestSupport.popup(store)).contains("即将离开当前门店?"));
        TestSupport.popup(store).findViewById(R.id.tvConfirm).performClick();
        assertTrue(store.isFinishing());
        // Either of the other two stores may sit in that row, so both ids are accepted.
        assertTrue(List.of(2, 3).contains(shadowOf(store).getNextStartedActivity().getIntExtra("apartmentId", 0)));
    }

    @Test
    public void storeOnTheMapHandsOffToInstalledMapAppsAndCallingRecordsThePhone() throws Exception {
        BackendServer server = TestSupport.server();
        MJApartmentStoreDetailsActivity store = openStore(1);
        store.findViewById(R.id.viewMap).performClick();
        MJApartmentMapDetailsActivity map = Robolectric.buildActivity(MJApartmentMapDetailsActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        assertTrue(texts(map).contains("安居公寓静安店"));
        BaiduMap bmap = map.getBaiMapView().getMap();
        // One marker, for this store.
        assertEquals(1, bmap.getMarkers().size());
        bmap.performMarkerClick(bmap.getMarkers().get(0));
        settle();
        // No map app is installed here, so the sheet offers only 取消, which hands off nothing.
        assertTrue(TestSupport.popup(map) instanceof MJCustomBottomMapPopupView);
        RecyclerView apps = TestSupport.popup(map).findViewById(R.id.recyclerView);
        assertEquals(List.of("取消"), texts(apps));
        apps.getChildAt(0).performClick();
        assertNull(shadowOf(map).getNextStartedActivity());
        // With 高德地图 installed, the sheet lists it and hands it the route.
        ComponentName amap = new ComponentName("com.autonavi.minimap", "com.autonavi.map.activity.SplashActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers that package with a MAIN/LAUNCHER activity, so the shadow PackageManager
        // reports it as an installed, launchable app.
        shadowOf(map.getPackageManager()).addActivityIfNotPresent(amap);
        shadowOf(map.getPackageManager()).addIntentFilterForActivity(amap, launcher);
        bmap.performMarkerClick(bmap.getMarkers().get(0));
        settle();
        assertEquals(List.of("高德地图", "取消"), texts(TestSupport.popup(map).findViewById(R.id.recyclerView)));
        TestSupport.tap(TestSupport.popup(map), "高德地图");
        assertEquals("com.autonavi.minimap", shadowOf(map).getNextStartedActivity().getPackage());

        // Calling needs a login first; then the dialer opens and the call is recorded.
        store.findViewById(R.id.linePhone).performClick();
        // While logged out, tapping call starts the login screen for a result instead of dialing.
        assertEquals(MJRequestCodeCfg.REQUEST_LOGIN_CODE, shadowOf(store).getNextStartedActivityForResult().requestCode);
        // TestSupport.login returns the new user's id, which is matched against the call record
        // below.
        int userId = TestSupport.login("13800100011");
        store.findViewById(R.id.linePhone).performClick();
        assertTrue(texts(TestSupport.popup(store)).contains("021-60000001"));
        TestSupport.popup(store).findViewById(R.id.tvCall).performClick();
        Intent dial = shadowOf(store).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no call permission.
        assertEquals(Intent.ACTION_DIAL + " tel:021-60000001", dial.getAction() + " " + dial.getDataString());
        // The record reaches the server asynchronously, so the test waits for one whose four
        // fields all match.
        waitFor(() -> server.phoneRecords.stream().anyMatch(r -> r.get("userId").getAsInt() == userId
                && r.get("apartmentId").getAsInt() == 1 && r.get("userPhone").getAsString().equals("13800100011")
                && r.get("apartmentPhone").getAsString().equals("021-60000001")));
    }

    @Test
    public void chooseRoomByTypeAndFloorThenItsDetails() {
        TestSupport.server();
        MJApartmentStoreDetailsActivity store = openStore(1);
        store.findViewById(R.id.tvSignUpNow).performClick();
        Intent chosen = shadowOf(store).getNextStartedActivity();
        // The store passes its three room types along in the intent.
        assertEquals(3, ((List<?>) chosen.getSerializableExtra("roomTypeList")).size());
        MJRoomSignUpActivity choose = Robolectric.buildActivity(MJRoomSignUpActivity.class, chosen).setup().get();
        TextView type = choose.findViewById(R.id.tvRoomType);
        waitFor(() -> texts(choose).containsAll(List.of("3层", "301室", "302室")));
        // The first type, 开间, is selected on open, with floor 3 and rooms 301 and 302.
        assertEquals("开间", type.getText().toString());
        assertTrue(texts(choose).containsAll(List.of("安居公寓静安店", "¥3200/月起", "¥ 3200元/月", "朝南", "25㎡")));

        // A type whose one room was withdrawn meanwhile shows no floors or rooms of the type before.
        BackendServer.Room twoRooms = TestSupport.server().rooms.get(104);
        // With its type blank, room 104 matches no 两居室 query, as if withdrawn between loads; the
        // type is restored once the reply has been answered.
        twoRooms.roomType = "";
        // The type row holding 两居室 is only laid out after scrolling to it.
        list(choose, R.id.hoHouseRy).scrollToPosition(2);
        TestSupport.tap(choose, "两居室");
        TestSupport.answered();
        twoRooms.roomType = "两居室";
        assertEquals("两居室", type.getText().toString());
        // The previous type's floors and rooms are cleared rather than left on screen.
        assertFalse(texts(choose).contains("301室"));
        // Scrolls back to the start so child 1 is 一居室 again.
        list(choose, R.id.hoHouseRy).scrollToPosition(0);

        // Another type reloads the floors; a floor scrolls to its rooms; a room opens its details.
        list(choose, R.id.hoHouseRy).getChildAt(1).performClick();
        // Tapping child 1, 一居室, reloads the floors, here floor 5 with room 501.
        waitFor(() -> texts(choose).containsAll(List.of("5层", "501室")));
        assertEquals("一居室", type.getText().toString());
        assertFalse(texts(choose).contains("301室"));
        // Tapping the first floor scrolls the right-hand list to that floor's rooms.
        list(choose, R.id.rv_floor_left).getChildAt(0).performClick();
        settle();
        list(choose, R.id.rv_house_right).getChildAt(1).performClick();
        Intent open = shadowOf(choose).getNextStartedActivity();
        // Child 1 of the right-hand list is room 103, whose details show 501室.
        assertEquals(103, open.getIntExtra("roomId", 0));
        MJRoomDetailsActivity room = Robolectric.buildActivity(MJRoomDetailsActivity.class, open).setup().get();
        waitFor(() -> texts(room).containsAll(List.of("空调", "洗衣机")));
        assertTrue(texts(room).containsAll(List.of("501室", "¥ 4500/月", "朝南 | 42㎡", "一室一厅一卫", "房间设施")));

        // 门店 returns to the store already open instead of opening another.
        room.findViewById(R.id.lineShop).performClick();
        // Both the room screen and the room chooser finish, uncovering the store screen, and
        // nothing new is started.
        assertTrue(room.isFinishing() && choose.isFinishing());
        assertNull(shadowOf(room).getNextStartedActivity());
    }
}
