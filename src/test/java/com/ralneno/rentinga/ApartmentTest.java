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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralneno.rentinga.server.BackendServer;
import com.baidu.mapapi.map.BaiduMap;
import com.ralneno.rentinga.ui.activity.HwImagePagerActivity;
import com.ralneno.rentinga.ui.activity.MJApartmentListActivity;
import com.ralneno.rentinga.ui.activity.MJApartmentMapDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJRoomDetailsActivity;
import com.ralneno.rentinga.ui.activity.MJRoomSignUpActivity;
import com.ralneno.rentinga.ui.login.MJLoginActivity;
import com.ralneno.rentinga.ui.xpopup.MJCustomBottomMapPopupView;
import com.ralneno.rentinga.ui.activity.MJApartmentStoreDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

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

    static MJApartmentStoreDetailsActivity openStore(int id) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MJApartmentStoreDetailsActivity.class).putExtra("apartmentId", id);
        MJApartmentStoreDetailsActivity store = Robolectric.buildActivity(MJApartmentStoreDetailsActivity.class, open).setup().get();
        RecyclerView rooms = store.findViewById(R.id.hoHouseRy);
        TestSupport.waitFor(() -> rooms.getChildCount() > 0 && TestSupport.texts(store.getWindow().getDecorView()).contains("附近门店"));
        return store;
    }

    @Test
    public void storeDetailsShowsItsPartsAndOpensGalleryRoomTypesAndNearbyStore() {
        TestSupport.server();
        MJApartmentStoreDetailsActivity store = openStore(1);
        View root = store.getWindow().getDecorView();
        TestSupport.waitFor(() -> TestSupport.texts(root).containsAll(List.of("健身房", "洗衣房", "1/3")));
        assertTrue(TestSupport.texts(root).containsAll(List.of("安居公寓静安店", "¥ 3200 ~ 5600 /月", "近地铁", "精装修",
                "上海市静安区南京西路1000号", "公寓设施", "在租房型", "开间", "一居室")));

        // The gallery opens full screen.
        RecyclerView pages = (RecyclerView) store.getmBanner().getViewPager2().getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent viewer = shadowOf(store).getNextStartedActivity();
        assertEquals(HwImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        HwImagePagerActivity full = Robolectric.buildActivity(HwImagePagerActivity.class, viewer).setup().get();
        assertTrue(TestSupport.texts(full.getWindow().getDecorView()).contains("1/3"));
        full.findViewById(R.id.tvClose).performClick();
        assertTrue(full.isFinishing());

        // A room type opens room selection with the store's types.
        ((RecyclerView) store.findViewById(R.id.hoHouseRy)).getChildAt(1).performClick();
        Intent choose = shadowOf(store).getNextStartedActivity();
        assertEquals(MJRoomSignUpActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals(3, ((List<?>) choose.getSerializableExtra("roomTypeList")).size());

        // A nearby store opens after a confirm, in place of this one.
        RecyclerView main = store.getMainRecyclerView();
        main.scrollToPosition(3);
        settle();
        main.findViewHolderForAdapterPosition(2).itemView.performClick();
        View confirm = SearchTest.popup(store);
        assertTrue(TestSupport.texts(confirm).contains("即将离开当前门店?"));
        confirm.findViewById(R.id.tvConfirm).performClick();
        assertTrue(store.isFinishing());
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(MJApartmentStoreDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(List.of(2, 3).contains(next.getIntExtra("apartmentId", 0)));
    }

    @Test
    public void storeOnTheMapHandsOffToInstalledMapAppsAndCallingRecordsThePhone() {
        BackendServer server = TestSupport.server();
        MJApartmentStoreDetailsActivity store = openStore(1);
        store.findViewById(R.id.viewMap).performClick();
        Intent onMap = shadowOf(store).getNextStartedActivity();
        MJApartmentMapDetailsActivity map = Robolectric.buildActivity(MJApartmentMapDetailsActivity.class, onMap).setup().get();
        assertTrue(TestSupport.texts(map.getWindow().getDecorView()).contains("安居公寓静安店"));
        BaiduMap bmap = map.getBaiMapView().getMap();
        assertEquals(1, bmap.getMarkers().size());
        bmap.performMarkerClick(bmap.getMarkers().get(0));
        settle();
        View sheet = SearchTest.popup(map);
        assertTrue(sheet instanceof MJCustomBottomMapPopupView);
        // No map app is installed here, so the sheet offers only 取消, which hands off nothing.
        RecyclerView apps = sheet.findViewById(R.id.recyclerView);
        assertEquals(1, apps.getAdapter().getItemCount());
        assertEquals(List.of("取消"), TestSupport.texts(apps));
        apps.getChildAt(0).performClick();
        assertEquals(null, shadowOf(map).getNextStartedActivity());

        // Calling needs a login first; then the dialer opens and the call is recorded.
        store.findViewById(R.id.linePhone).performClick();
        ShadowActivity.IntentForResult login = shadowOf(store).getNextStartedActivityForResult();
        assertEquals(MJLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1, login.requestCode);
        int userId = TestSupport.login("13800100011");
        store.findViewById(R.id.linePhone).performClick();
        View phone = SearchTest.popup(store);
        assertTrue(TestSupport.texts(phone).contains("021-60000001"));
        phone.findViewById(R.id.tvCall).performClick();
        Intent dial = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-60000001", dial.getDataString());
        TestSupport.waitFor(() -> server.phoneRecords.stream().anyMatch(r -> r.get("userId").getAsInt() == userId));
        com.google.gson.JsonObject record = server.phoneRecords.stream().filter(r -> r.get("userId").getAsInt() == userId).findFirst().get();
        assertEquals(1, record.get("apartmentId").getAsInt());
        assertEquals("13800100011", record.get("userPhone").getAsString());
        assertEquals("021-60000001", record.get("apartmentPhone").getAsString());
    }

    @Test
    public void chooseRoomByTypeAndFloorThenItsDetailsAndConsult() {
        BackendServer server = TestSupport.server();
        MJApartmentStoreDetailsActivity store = openStore(1);
        store.findViewById(R.id.tvSignUpNow).performClick();
        MJRoomSignUpActivity choose = Robolectric.buildActivity(MJRoomSignUpActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        View root = choose.getWindow().getDecorView();
        TestSupport.waitFor(() -> TestSupport.texts(root).containsAll(List.of("3层", "301室", "302室")));
        assertEquals("开间", ((TextView) choose.findViewById(R.id.tvRoomType)).getText().toString());
        assertTrue(TestSupport.texts(root).containsAll(List.of("安居公寓静安店", "¥3200/月起", "¥ 3200元/月", "朝南", "25㎡")));

        // Another type reloads the floors; a floor scrolls to its rooms; a room opens its details.
        ((RecyclerView) choose.findViewById(R.id.hoHouseRy)).getChildAt(1).performClick();
        TestSupport.waitFor(() -> TestSupport.texts(root).containsAll(List.of("5层", "501室")));
        assertEquals("一居室", ((TextView) choose.findViewById(R.id.tvRoomType)).getText().toString());
        assertFalse(TestSupport.texts(root).contains("301室"));
        ((RecyclerView) choose.findViewById(R.id.rv_floor_left)).getChildAt(0).performClick();
        settle();
        ((RecyclerView) choose.findViewById(R.id.rv_house_right)).getChildAt(1).performClick();
        Intent open = shadowOf(choose).getNextStartedActivity();
        assertEquals(103, open.getIntExtra("roomId", 0));
        MJRoomDetailsActivity room = Robolectric.buildActivity(MJRoomDetailsActivity.class, open).setup().get();
        View details = room.getWindow().getDecorView();
        TestSupport.waitFor(() -> TestSupport.texts(details).containsAll(List.of("空调", "洗衣机")));
        assertTrue(TestSupport.texts(details).containsAll(List.of("501室", "¥ 4500/月", "朝南 | 42㎡", "一室一厅一卫", "房间设施")));

        // Consulting needs a login; then the store's phone is offered and the call recorded for this room.
        room.findViewById(R.id.rlPhoneZx).performClick();
        assertEquals(MJLoginActivity.class.getName(), shadowOf(room).getNextStartedActivityForResult().intent.getComponent().getClassName());
        int userId = TestSupport.login("13800100012");
        room.findViewById(R.id.rlPhoneZx).performClick();
        TestSupport.waitFor(() -> SearchTest.popup(room).findViewById(R.id.tvCall) != null);
        SearchTest.popup(room).findViewById(R.id.tvCall).performClick();
        assertEquals("tel:021-60000001", shadowOf(room).getNextStartedActivity().getDataString());
        TestSupport.waitFor(() -> server.phoneRecords.stream().anyMatch(r -> r.get("userId").getAsInt() == userId
                && r.get("roomId").getAsInt() == 103));

        // 门店 returns to the store already open instead of opening another.
        shadowOf(room).clearNextStartedActivities();
        room.findViewById(R.id.lineShop).performClick();
        assertTrue(room.isFinishing());
        assertTrue(choose.isFinishing());
        assertEquals(null, shadowOf(room).getNextStartedActivity());
    }
}
