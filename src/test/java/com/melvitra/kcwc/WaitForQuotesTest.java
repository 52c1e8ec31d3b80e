package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.seecar.LovecarSalerActivity;
import com.melvitra.kcwc.seecar.SeecarCancelActivity;
import com.melvitra.kcwc.seecar.WaittingPriceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.function.Function;

/** Job 3.9: a price ask's dealers are shown on a map while the user waits for quotes; a dealer's marker shows its detail, and the ask can be cancelled. */
public class WaitForQuotesTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void waitForQuotesOnTheMap() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000309");
        // The user asked the Toyota dealer for a Corolla's price.
        int orderId = new ObjectMapper().readTree(Screens.api(backend, "carorder/order/commitOrder", "token", backend.store.signIn(me),
                "series_id", "1002", "car_id", "100201", "out_color_id", "10021", "org_ids", "302",
                "latitude", "29.56", "longitude", "106.55")).get("data").asInt();
        // The phone's last fix is near the dealer.
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(29.56);
        fix.setLongitude(106.55);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // The love-car list's dealer row opens the ask's dealers with the car, order and series ids.
        LovecarSalerActivity salers = Robolectric.buildActivity(LovecarSalerActivity.class, new Intent(app, LovecarSalerActivity.class)
                .putExtra("id", 100201).putExtra("id2", orderId).putExtra("series_id", 1002)).setup().get();
        View salersRoot = salers.getWindow().getDecorView();
        assertTrue(Screens.texts(salersRoot).toString(), Screens.waitFor(() -> Screens.texts(salersRoot).contains("附近有1家4S店"), 10000));
        salers.findViewById(R.id.mylovercar_seemoreRL).performClick();
        WaittingPriceActivity waiting = Screens.open(WaittingPriceActivity.class, shadowOf(salers).getNextStartedActivity());
        View root = waiting.getWindow().getDecorView();
        // The dealer's adviser is announced while the user waits.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("丰田王强"), 10000));

        // The map fits the dealer and the user's place with their dots apart, and a tap on the dealer's marker shows the dealer.
        MapView map = waiting.findViewById(R.id.waittingprice_map);
        Function<LatLng, PointF> at = p -> ReflectionHelpers.callInstanceMethod(map.getMap(), "toScreen", ReflectionHelpers.ClassParameter.from(LatLng.class, p));
        LatLng dealerPlace = new LatLng(29.58, 106.57);
        assertTrue(Screens.waitFor(() -> {
            PointF d = at.apply(dealerPlace), u = at.apply(new LatLng(29.56, 106.55));
            return d.x >= 0 && d.x <= map.getWidth() && d.y >= 0 && d.y <= map.getHeight() && Math.hypot(d.x - u.x, d.y - u.y) > 32 * waiting.getResources().getDisplayMetrics().density;
        }, 10000));
        PointF dealer = at.apply(dealerPlace);
        Screens.tap(map, dealer.x, dealer.y);
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("1. 重庆江北一汽丰田4S店")
                && Screens.texts(root).contains("1顾问在线"), 10000));
        // Its distance in km from the user's place, then its address.
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("2.9|重庆市江北区北滨一路99号"));
        // The adviser's notice goes away again, and a tap on the user's own dot leaves the dealer shown.
        assertTrue(Screens.waitFor(() -> waiting.findViewById(R.id.waitingpricer_newcomeLayout).getVisibility() == View.GONE, 10000));
        PointF mine = at.apply(new LatLng(29.56, 106.55));
        Screens.tap(map, mine.x, mine.y);
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("1. 重庆江北一汽丰田4S店"));

        // The title bar's menu cancels the ask after the user confirms.
        waiting.findViewById(R.id.title_function_btn).performClick();
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(menu, "取消订单") != null, 10000));
        KoubeiTest.clickable(KoubeiTest.text(menu, "取消订单")).performClick();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        KoubeiTest.clickable(KoubeiTest.text(confirm, "确认取消")).performClick();
        assertTrue(Screens.waitFor(() -> Integer.valueOf(3).equals(backend.store.get("carorder", orderId).get("order_status")), 10000));
        assertTrue(Screens.waitFor(waiting::isFinishing, 10000));
        assertEquals(SeecarCancelActivity.class.getName(), shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());
    }
}
