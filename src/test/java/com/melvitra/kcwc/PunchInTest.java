package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.punch.PunchHolder;
import com.melvitra.kcwc.punch.act.PunchActivity;
import com.melvitra.kcwc.punch.act.PunchQuickPostActivity;
import com.melvitra.kcwc.punch.act.PunchSayActivity;
import com.melvitra.kcwc.punch.mvp.PunchStoreBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Job 12.1: from the road-book page the user punches in; the screen waits for the device's place, then lists the stores there to choose from. */
public class PunchInTest extends WithBackend {

    /** The app keeps the device's place for every screen: the tests after these start from the app's own. */
    @After
    public void putThePlaceBack() {
        KPlayCarApp.getInstance().setLocation(KPlayCarApp.DEFAULT_LATITUDE, KPlayCarApp.DEFAULT_LONGITUDE);
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void punchInAtANearbyStore() throws Exception {
        // The device is in Chongqing's Jiangbei district.
        PunchActivity punch = openPunch(29.58, 106.57, "重庆市", "江北区");
        View screen = punch.getWindow().getDecorView();
        // The stores for the place the device reported, nearest first; the user picks the one there.
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).contains("检测到您当前定位地址有多家店铺，请确认打卡店铺"), 15000));
        assertEquals("江北丰田4S店", PunchHolder.getStoreList().get(0).name);
        KoubeiTest.clickable(KoubeiTest.text(screen, "江北丰田4S店")).performClick();
        Intent post = shadowOf(punch).getNextStartedActivity();
        assertEquals(PunchQuickPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("江北丰田4S店", PunchHolder.getSecondStore().name);
        assertTrue(punch.isFinishing());
    }

    /** Far from every store (Lhasa), the punch screen says so and closes. */
    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void noStoreNearby() throws Exception {
        PunchActivity punch = openPunch(29.65, 91.13, "拉萨市", "城关区");
        assertTrue(Screens.waitFor(() -> "附近没有可打卡商家".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertTrue(punch.isFinishing());
    }

    /** At a road book's stop (江北丰田4S店), its 打卡 punches at that store: the post for it opens. */
    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void punchInAtARoadBookStop() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900001202"));
        int bookId = RoadMapTest.publishBook(backend, author, "江北打卡一日", "重庆", "江边到车店", "1", "江北丰田4S店", "302", "29.58", "106.57");
        Screens.signIn(backend, "13800001202");
        Application app = device(29.5805, 106.5705, "重庆市", "江北区");
        RoadBookDetailActivity detail = Robolectric.buildActivity(RoadBookDetailActivity.class, new Intent(app, RoadBookDetailActivity.class).putExtra("id", bookId)).setup().get();
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> !Screens.views(root, R.id.road_dakaBtn).isEmpty(), 15000));
        Screens.views(root, R.id.road_dakaBtn).get(0).performClick();
        PunchActivity punch = Screens.open(PunchActivity.class, shadowOf(detail).getNextStartedActivity());
        assertTrue(Screens.texts(punch.getWindow().getDecorView()).toString(), Screens.waitFor(punch::isFinishing, 15000));
        assertEquals(PunchQuickPostActivity.class.getName(), shadowOf(punch).getNextStartedActivity().getComponent().getClassName());
        assertEquals("江北丰田4S店", PunchHolder.getSecondStore().name);
    }

    /** Away from the chosen store (成都大众4S店), the post's 切换门店 says the place differs from it and offers the stores here. */
    @Test
    @Config(shadows = DeviceGeocoder.class, qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void switchStoreAwayFromTheChosenOne() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800001206");
        device(29.58, 106.57, "重庆市", "江北区");
        PunchStoreBean chosen = new PunchStoreBean();
        chosen.id = 303;
        chosen.name = "成都大众4S店";
        PunchHolder.setCurrentStore(chosen);
        PunchHolder.setSecondStore(chosen);
        PunchSayActivity say = Robolectric.buildActivity(PunchSayActivity.class).setup().get();
        say.findViewById(R.id.punchsay_relocBtn).performClick();
        PunchActivity punch = Screens.open(PunchActivity.class, shadowOf(say).getNextStartedActivityForResult().intent);
        View screen = punch.getWindow().getDecorView();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).stream().anyMatch(t -> t.contains("不一致"))
                && KoubeiTest.text(screen, "切换到 江北丰田4S店") != null, 15000));
    }

    /** The signed-in user at the device's place taps 打卡 in the friend tab's road-book page: the punch screen. */
    private static PunchActivity openPunch(double latitude, double longitude, String city, String district) {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800001201");
        device(latitude, longitude, city, district);
        MainActivity main = Screens.friendPage(2);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> root.findViewById(R.id.action_daka) != null, 10000));
        root.findViewById(R.id.action_daka).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        while (intent != null && !PunchActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(main).getNextStartedActivity();
        }

        return Robolectric.buildActivity(PunchActivity.class, intent).setup().get();
    }

    /** The device: GPS on, its last fix at the place, and the geocoder's address there. */
    private static Application device(double latitude, double longitude, String city, String district) {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(city);
        address.setLocality(city);
        address.setSubLocality(district);
        DeviceGeocoder.found = Collections.singletonList(address);
        return app;
    }

    /** The device's geocoder: the address found at a place. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static List<Address> found = Collections.emptyList();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return found;
        }
    }
}
