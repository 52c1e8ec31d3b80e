/*
 * Tests ServiceEvlActivity, the rating screen for an online-service reservation. Reservations are
 * created through the postOnlineServiceCreateOreder API, whose JSON data field is the new order id
 * passed to the screen as the "id" extra, and the screen is usable once its tag flow layout has
 * children. One test reaches the screen from the reservation list after checkorder, rates with
 * stars, the first tag and a remark, and checks the stored service_rating row, the toast and the
 * order status. The other submits without stars and expects a refusal toast and no stored row.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hedgehog.ratingbar.RatingBar;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.cardiscovery.subscribe.SubscribeActivity;
import com.melvitra.kcwc.databinding.SubscribeUserSideItemBinding;
import com.melvitra.kcwc.imui.activity.ServiceEvlActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Job 10.5: a user rates a salesperson's online service for a reservation: stars, a quick word and a remark. */
public class ServiceEvaluateTest extends WithBackend {

    /** Opens the rating screen for a new reservation of the signed-in user, as the reservation list does. */
    private static ServiceEvlActivity open(Backend backend, Map<String, Object> me) throws Exception {
        // The order is created for org 1 and type 1, and getInt("data") is taken as its id; a
        // malformed reply fails the test through the declared Exception.
        int order = new JSONObject(Screens.api(backend, "onlineservice/onlineservice/postOnlineServiceCreateOreder",
                "token", String.valueOf(me.get("token")), "org_id", "1", "type", "1")).getInt("data");
        ServiceEvlActivity evl = Robolectric.buildActivity(ServiceEvlActivity.class, new Intent().putExtra("id", order)).setup().get();
        ViewGroup tags = evl.findViewById(R.id.serviceEvl_flowLayout);
        // Waiting for tag children means the quick words have loaded, so a caller's clicks can
        // find them.
        assertTrue(Screens.waitFor(() -> tags.getChildCount() > 0, 10000));
        return evl;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rateService() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000190");
        // A served booking (its code checked) offers 评价 in the me tab's 预约服务 list, which opens the rating.
        int order = new JSONObject(Screens.api(backend, "onlineservice/onlineservice/postOnlineServiceCreateOreder",
                "token", String.valueOf(me.get("token")), "org_id", "301", "saler_id", "3011", "management_type", "看车")).getInt("data");
        Screens.api(backend, "onlineservice/onlineservice/checkorder", "token", String.valueOf(me.get("token")), "order_id", String.valueOf(order));
        SubscribeActivity orders = Screens.open(SubscribeActivity.class, MeTab.tap("预约服务"));
        // The row is found by its service code text, built from the order's order_sn in the store,
        // so the row for exactly this order is clicked.
        String code = "服务码：" + backend.store.get("visit_order", order).get("order_sn");
        assertTrue(Screens.texts(orders.getWindow().getDecorView()).toString(), Screens.waitFor(() -> MeTab.find(orders.getWindow().getDecorView(), code) != null, 20000));
        SubscribeUserSideItemBinding row = DataBindingUtil.findBinding(MeTab.find(orders.getWindow().getDecorView(), code));
        row.mTitleView.performClick();
        // The intent is taken from the application's shadow rather than from the list activity.
        ServiceEvlActivity evl = Screens.open(ServiceEvlActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(Screens.waitFor(() -> ((ViewGroup) evl.findViewById(R.id.serviceEvl_flowLayout)).getChildCount() > 0, 10000));

        RatingBar stars = evl.findViewById(R.id.serviceEvl_starRb);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at x = width − 1 lands on the last star, and the stored rating is
        // then expected to be 5.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0));
        // The first tag is tapped, and the stored chosen text is expected to be "回复及时".
        Screens.tapDrawn(evl.getWindow().getDecorView(), ((ViewGroup) evl.findViewById(R.id.serviceEvl_flowLayout)).getChildAt(0));
        ((EditText) evl.findViewById(R.id.serviceEvl_remarkET)).setText("介绍得很清楚");
        evl.findViewById(R.id.serviceEvl_submittv).performClick();

        // Submitting finishes the activity, and only after that are the store row's star, text and
        // chosen fields and the toast checked.
        assertTrue(Screens.waitFor(evl::isFinishing, 10000));
        List<Map<String, Object>> rows = backend.store.find("service_rating", e -> me.get("id").equals(e.get("user_id")));
        assertEquals(1, rows.size());
        assertEquals(5, rows.get(0).get("star"));
        assertEquals("介绍得很清楚", rows.get(0).get("text"));
        assertEquals("回复及时", rows.get(0).get("chosen"));
        assertEquals("评价完成", ShadowToast.getTextOfLatestToast());
        // The rated booking leaves 待评价 (no 评价 entry any more).
        assertEquals(3, backend.store.get("visit_order", order).get("status"));
    }

    /** Job 10.5's rule: without stars the rating is refused with the app's own word and nothing is stored. */
    @Test
    public void starsRequired() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000191");
        ServiceEvlActivity evl = open(backend, me);
        // Submitting straight away leaves the stars untouched.
        evl.findViewById(R.id.serviceEvl_submittv).performClick();
        assertEquals("请给评分", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store.find("service_rating", e -> me.get("id").equals(e.get("user_id"))).isEmpty());
    }
}
