/*
 * Walks the claim of a free coupon end to end against a test backend. The nearby list is searched
 * for a row that shows a free coupon's title, that row opens the detail, and the detail's claim
 * button makes an order in the store. The message centre's coupon list then links to that order.
 * Free titles are read from the store, so the test needs no fixed title; freeRow reads the list
 * and issued reads the store. Last, the controller kept from the first build recreates the detail
 * in landscape.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.coupon.CouponOnlineActivity;
import com.melvitra.kcwc.coupon.CouponOrderDetailActivity;
import com.melvitra.kcwc.me.message.activity.MessageCouponActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Jobs 7.1/7.2: find a coupon nearby, open it and claim it for free; the backend issues it to the user. */
public class CouponTest extends WithBackend {

    private static final String PHONE = "13800000007";

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void claimAFreeCouponFromTheNearbyList() {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, PHONE);

        CouponOnlineActivity online = Robolectric.buildActivity(CouponOnlineActivity.class).setup().get();
        ListView list = online.findViewById(R.id.onlineCoupon_contentlv);
        // The free coupons of the data file (backend/coupons.json); the list shows the nearest first.
        List<String> free = new ArrayList<>();
        // The price goes through String.valueOf, so a number or a string both parse; zero or less
        // counts as free.
        for (Map<String, Object> c : backend.store.find("coupon", c -> Double.parseDouble(String.valueOf(c.get("price"))) <= 0)) {
            free.add(String.valueOf(c.get("title")));
        }
        // The list fills only after its request, so the rows are polled until one shows a free
        // title; on failure the message lists every text shown.
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> freeRow(list, free) != null, 10000));
        View row = freeRow(list, free);
        // The distance in km, as the row formats it (the shops are a few km from the app's place).
        assertTrue(Screens.texts(row).toString(), Screens.texts(row).stream().anyMatch(t -> t.matches("(\\d+ m|\\d{1,2}\\.\\d km) \\| .+")));
        // The nearest, the Toyota dealer's, 2.947 km from the app's place (not cut to 2).
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("2.9 km | 江北丰田4S店"));
        // The title is taken from the tapped row's own texts, so the detail check compares against
        // that very coupon and not just any free one.
        String title = free.stream().filter(Screens.texts(row)::contains).findFirst().get();
        row.performClick();
        Intent toDetail = shadowOf(online).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        ActivityController<CouponDetailActivity> shown = Robolectric.buildActivity(CouponDetailActivity.class, toDetail).setup();
        CouponDetailActivity detail = shown.get();
        TextView titleView = detail.findViewById(R.id.coupon_detail_title);
        View claim = detail.findViewById(R.id.coupon_detail_buy);
        // The claim is clicked only once the title has loaded and the button is enabled.
        assertTrue(Screens.waitFor(() -> title.equals(titleView.getText().toString()) && claim.isEnabled(), 10000));
        claim.performClick();

        assertTrue(Screens.waitFor(() -> !issued(backend, user, title).isEmpty(), 10000));
        Map<String, Object> order = issued(backend, user, title).get(0);
        // A fresh claim is stored with status 1 and a non-empty code; CouponWriteOffTest expects
        // status 2 after a write-off.
        assertEquals(1, order.get("status"));
        assertTrue(String.valueOf(order.get("code")).length() > 0);

        // 10.2: the centre's 代金券 row tells of it; its list's 查看订单, tapped where drawn, opens the order.
        View messages = Screens.open(MessageCouponActivity.class, MeTab.centreRow("代金券", "您已领取" + title, "1")).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(messages).containsAll(List.of("领券成功", "您已领取" + title, "券码：" + order.get("code"))), 10000));
        // The order screen is started from the application context, so its intent is read from the
        // application's shadow and not the activity's.
        Screens.tapDrawn(messages, KoubeiTest.text(messages, "查看订单"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CouponOrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(String.valueOf(order.get("id")), opened.getStringExtra("id"));

        // Turned sideways, the coupon's detail is built again, its reviews' part with it.
        RuntimeEnvironment.setQualifiers("+land");
        // The same controller recreates the activity under the new qualifier, and the new
        // instance's title is checked again.
        CouponDetailActivity turned = shown.configurationChange().get();
        assertTrue(Screens.waitFor(() -> title.equals(((TextView) turned.findViewById(R.id.coupon_detail_title)).getText().toString()), 10000));
    }

    /**
     * Returns the first laid-out list child whose texts include any free title, or null when none
     * does yet. Only children currently laid out are looked at, so a free coupon scrolled beyond
     * them is not found.
     */
    private static View freeRow(ListView list, List<String> free) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = Screens.texts(list.getChildAt(i));
            if (free.stream().anyMatch(texts::contains)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Orders of the user whose coupon, looked up by coupon_id, has the given title; an empty list
     * means nothing is issued yet. The coupon_id is cast to Integer, so the store must hold it as
     * one.
     */
    private static List<Map<String, Object>> issued(Backend backend, Map<String, Object> user, String title) {
        return backend.store.find("coupon_order", o -> user.get("id").equals(o.get("user_id"))
                && title.equals(backend.store.get("coupon", (Integer) o.get("coupon_id")).get("title")));
    }
}
