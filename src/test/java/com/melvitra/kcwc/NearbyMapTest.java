package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.databinding.ActivityRimMapBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.map.rim.RimMapActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.see.shop.ShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Job 5.16, the nearby map: from an event's place the user opens the shops around it on a map, moves the map to a searched place and opens a shop from its marker. */
public class NearbyMapTest extends WithBackend {

    @Test
    public void shopsAroundAPlace() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000526"));
        Screens.api(backend, "thread/activity/create", "token", author, "title", "江北嘴看车聚会", "intro", "看车喝茶",
                "scene_type", "4", "begin_time", "2030-05-01 08:00", "end_time", "2030-05-01 18:00",
                "deadline_time", "2030-04-30 20:00", "start", "重庆", "start_city", "重庆", "hold", "江北嘴", "dest_city", "重庆",
                "hold_latitude", "29.57", "hold_longitude", "106.56",
                "limit_max", "10", "need_review", "0", "visible", "1", "is_master", "0", "org_id", "0", "cover", "");
        int eventId = (Integer) backend.store.find("activity", a -> "江北嘴看车聚会".equals(a.get("title"))).get(0).get("id");

        Screens.signIn(backend, "13800000526");
        Application app = RuntimeEnvironment.getApplication();

        SelfDriveDetailActivity.startWithId(app, eventId);
        SelfDriveDetailActivity detail = Robolectric.buildActivity(SelfDriveDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View root = detail.getWindow().getDecorView();
        // The detail's head, with its places (the recommended events under it may name the event first).
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("重庆 | 江北嘴"), 10000));
        // The event's place offers the map of what is around it.
        root.findViewById(R.id.activity_space_more).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(RimMapActivity.class.getName(), intent.getComponent().getClassName());

        RimMapActivity rim = Robolectric.buildActivity(RimMapActivity.class, intent).setup().get();
        View rimRoot = rim.getWindow().getDecorView();
        ActivityRimMapBinding binding = DataBindingUtil.getBinding(((ViewGroup) rim.findViewById(android.R.id.content)).getChildAt(0));
        MapView map = binding.mapView;
        // Once the map has loaded, the shops within reach come as markers, with the kinds as tabs.
        assertTrue(Screens.texts(rimRoot).toString(), Screens.waitFor(() -> Screens.texts(rimRoot).contains("摩托车店"), 10000));
        Screens.waitFor(() -> false, 2000);
        tap(map, new LatLng(29.58, 106.57));
        Intent shop = shadowOf(rim).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(302, shop.getIntExtra("id", 0));

        // The place search (AMap's input tips, whose server is not reached here) hands back a place in Chengdu.
        binding.endText.performClick();
        Intent search = shadowOf(rim).getNextStartedActivityForResult().intent;
        Tip tip = new Tip();
        tip.setName("春熙路");
        tip.setDistrict("四川省成都市锦江区");
        tip.setAddress("春熙路步行街");
        tip.setPostion(new LatLonPoint(30.57, 104.07));
        shadowOf(rim).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("data", tip));
        Screens.waitFor(() -> false, 2000);
        tap(map, new LatLng(30.57, 104.06));
        shop = shadowOf(rim).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(303, shop.getIntExtra("id", 0));

        // Where no shop is within reach the map says so.
        binding.endText.performClick();
        search = shadowOf(rim).getNextStartedActivityForResult().intent;
        tip.setPostion(new LatLonPoint(39.91, 116.40));
        shadowOf(rim).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("data", tip));
        assertTrue(Screens.waitFor(() -> "什么都没搜到，换个地方试试".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** A tap where the map draws the point. */
    private static void tap(MapView map, LatLng point) {
        PointF at = ReflectionHelpers.callInstanceMethod(map.getMap(), "toScreen", ReflectionHelpers.ClassParameter.from(LatLng.class, point));
        Screens.tap(map, at.x, at.y);
    }
}
