/*
 * Robolectric tests cover the map tab of MainTabActivity. openMapTab searches the view tree for
 * the 地图 tab item, clicks it and returns the map fragment. presenter reads the fragment's private
 * mPresenter by reflection to reach its location client. With location permission, a fix delivered
 * to the client's listeners puts three apartment markers on the map. The first test then checks
 * the marker card, the filter popups, the search and list icons, and that leaving the tab stops
 * updates. Without permission, the no-location layout first asks for the permission, then opens
 * the app's settings page, and the check runs again when the screen resumes.
 */
package com.ralneno.rentinga;

import static com.ralneno.rentinga.TestSupport.texts;
import static com.ralneno.rentinga.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.ralneno.rentinga.base.BaseFragment;
import com.ralneno.rentinga.mainFragment.MJNewMapFragment;
import com.ralneno.rentinga.model.MJApartmentModel;
import com.ralneno.rentinga.presenter.MJNewMapPresenter;
import com.ralneno.rentinga.ui.activity.MJApartmentListActivity;
import com.ralneno.rentinga.ui.activity.MJSearchActivity;
import com.ralneno.rentinga.ui.xpopup.MJCustomBottomApartmentPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.stream.Collectors;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/** The Map tab, its markers, the apartment card and the filter tabs. */
@RunWith(RobolectricTestRunner.class)
public class MapTabTest extends TestSupport {

    /** Taps the 地图 tab of the launcher's tabs. */
    private static MJNewMapFragment openMapTab(MainTabActivity main) {
        // The bottom tab strip has no fixed ids here, so the tab is found by its 地图 text.
        clickTab(main.getWindow().getDecorView());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MJNewMapFragment) return (MJNewMapFragment) f;
        }
        // Only reached when no fragment of the map type was added after the click.
        throw new AssertionError("no map tab");
    }

    private static boolean clickTab(View v) {
        // Depth-first search that stops at the first tab item reading 地图, and returns whatever
        // performClick returns.
        if (v instanceof BaseTabItem && texts(v).contains("地图")) return v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickTab(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    private static MJNewMapPresenter presenter(MJNewMapFragment map) throws Exception {
        // mPresenter is declared on BaseFragment, so the field is looked up there and not on the
        // map fragment's own class.
        java.lang.reflect.Field f = BaseFragment.class.getDeclaredField("mPresenter");
        f.setAccessible(true);
        return (MJNewMapPresenter) f.get(map);
    }

    @Test
    public void markersOpenTheCardItsBrandListAndStoreAndFilterTabsOpenPopups() throws Exception {
        TestSupport.server();
        // Granted before the activity is built, so the map tab starts its location client and
        // hides the no-location layout.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        MJNewMapFragment map = openMapTab(main);
        assertEquals(View.GONE, main.findViewById(R.id.lineNullLocationLayout).getVisibility());

        // The device's first fix, delivered to the listeners the app registered.
        BDLocation fix = new BDLocation();
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        assertTrue(presenter(map).getLocationClient().isStarted());
        // The fix goes straight to every listener the app registered, as the device's first
        // location would.
        presenter(map).getLocationClient().getListeners().forEach(l -> l.onReceiveLocation(fix));

        BaiduMap bmap = map.getMapView().getMap();
        // Three apartments near the fix come back, one marker for each.
        waitFor(() -> bmap.getMarkers().size() == 3);
        List<String> names = bmap.getMarkers().stream().map(m -> ((MJApartmentModel) m.getExtraInfo()
                .getSerializable("apartmentModel")).getApartmentName()).collect(Collectors.toList());
        assertTrue(names.containsAll(List.of("安居公寓静安店", "青舍浦东店", "安居公寓徐汇店")));
        // The map's own location dot takes the fix's latitude.
        assertEquals(31.2304, bmap.getLocationData().latitude, 1e-9);

        // performMarkerClick reports the click as handled and opens the bottom apartment card; the
        // map also zooms to level 20.
        assertTrue(bmap.performMarkerClick(bmap.getMarkers().get(names.indexOf("安居公寓静安店"))));
        View card = TestSupport.popup(main);
        assertTrue(card instanceof MJCustomBottomApartmentPopupView);
        assertTrue(texts(card).containsAll(List.of("安居公寓\t\t静安店", "安居公寓静安店", "¥ 3200 ~ 5600 /月")));
        assertEquals(20f, bmap.getMapStatus().zoom, 0f);
        card.findViewById(R.id.lineAll).performClick();
        Intent brand = shadowOf(main).getNextStartedActivity();
        assertEquals(MJApartmentListActivity.class.getName(), brand.getComponent().getClassName());
        // 查看全部 opens the apartment list filtered by the apartment's brand.
        assertEquals("安居", brand.getStringExtra("brand"));

        bmap.performMarkerClick(bmap.getMarkers().get(names.indexOf("青舍浦东店")));
        TestSupport.popup(main).findViewById(R.id.card_issue).performClick();
        // The card's own area opens that store's details with apartmentId 3.
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("apartmentId", 0));

        // Each filter tab opens its popup under the tab bar.
        RecyclerView tabs = main.findViewById(R.id.screenRecycler);
        // Row i lists texts that the i-th filter tab's popup must contain.
        String[][] offers = {{"不限", "1500元以下"}, {"区域", "地铁", "静安区"}, {"朝向", "南北"}, {"公寓品牌", "泊寓", "签约时长", "月签"}};
        for (int i = 0; i < 4; i++) {
            tabs.getChildAt(i).findViewById(R.id.lineTabClick).performClick();
            // Idling the main looper lets the popup come up before it is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View popup = TestSupport.popup(main);
            assertTrue(i + ": " + texts(popup), texts(popup).containsAll(List.of(offers[i])));
            // The popup is clicked before the next tab opens its own.
            popup.performClick();
        }
        // The price bands go on one each up to 10000元以上.
        tabs.getChildAt(0).findViewById(R.id.lineTabClick).performClick();
        RecyclerView bands = TestSupport.popup(main).findViewById(R.id.recyclerView);
        // Scrolling to position 6 binds the last price bands, which lie below the visible part of
        // the list.
        bands.scrollToPosition(6);
        waitFor(() -> texts(bands).containsAll(List.of("5000-8000元", "8000-10000元", "10000元以上")));
        TestSupport.popup(main).performClick();
        // In 区域 a district lists its areas; another first-level list takes them away.
        tabs.getChildAt(1).findViewById(R.id.lineTabClick).performClick();
        tap(TestSupport.popup(main), "静安区");
        // Choosing a district fills the second-level list with its areas.
        assertTrue(texts(TestSupport.popup(main)).contains("南京西路"));
        tap(TestSupport.popup(main), "地铁");
        // Switching to the metro list clears the district's areas.
        assertFalse(texts(TestSupport.popup(main)).contains("南京西路"));
        TestSupport.popup(main).performClick();

        // The title bar's search box opens search, and its list icon the apartment list.
        touch(map.getView().findViewById(R.id.lineCentreSearch));
        assertEquals(MJSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        touch(map.getView().findViewById(R.id.lineRightIcon));
        assertEquals(MJApartmentListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The location switch reports again (a provider changed, location still on); then leaving
        // the tab stops its location client: later fixes no longer reach the map.
        main.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        tap(main, "首页");
        BDLocation later = new BDLocation();
        later.setLatitude(39.9);
        later.setCity("上海");
        LocationClient.deliverFix(later);
        // The latitude stays at the first fix, because the tab stopped its client when 首页 was
        // chosen.
        assertEquals(31.2304, bmap.getLocationData().latitude, 1e-9);
    }

    @Test
    public void withoutPermissionAsksThenSendsToSettingsAndRechecksOnReturn() throws Exception {
        TestSupport.server();
        ActivityController<MainTabActivity> tab = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity main = tab.get();
        MJNewMapFragment map = openMapTab(main);
        View noLocation = main.findViewById(R.id.lineNullLocationLayout);
        // No permission was granted, so the map shows the no-location layout and has no location
        // client.
        assertEquals(View.VISIBLE, noLocation.getVisibility());
        assertNull(presenter(map).getLocationClient());

        // First tap asks; the user refuses.
        main.findViewById(R.id.tvGetLocation).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, ask.requestedPermissions[0]);
        // The denial is delivered by calling onRequestPermissionsResult on the activity.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, noLocation.getVisibility());

        // Second tap sends the user to the app's settings; granted there, the return rechecks.
        main.findViewById(R.id.tvGetLocation).performClick();
        // After a refusal, the same button opens the app's details settings instead of asking
        // again.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Running the lifecycle from pause through resume acts as returning from settings; on
        // resume the permission is checked again and the location client is created.
        tab.pause().stop().restart().start().resume();
        assertEquals(View.GONE, noLocation.getVisibility());
        assertNotNull(presenter(map).getLocationClient());
    }
}
