package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.seecar.manage.HasRapedOrderActivity;
import com.melvitra.kcwc.seecar.manage.RapCarOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** Job 11.7: a salesperson grabs a customer's see-car request from the me tab's 看车订单. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GrabSeeCarOrderTest extends WithBackend {

    @Test
    public void grabARequest() throws Exception {
        Backend backend = Backend.start();
        // A customer likes the Corolla (series 1002, Toyota), which asks the Toyota dealer for a see-car visit.
        Map<String, Object> customer = backend.store.userByPhone("13800001107");
        String customerToken = backend.store.signIn(customer);
        Screens.api(backend, "car/car/carLoveSet", "token", customerToken, "series_id", "1002", "is_love", "1");
        String nickname = String.valueOf(customer.get("nickname"));

        Map<String, Object> saler = StoreBackOfficeTest.signInMerchant(backend, "13900000021", 302);
        // The me tab's 看车订单 lists the orders the salesperson grabbed; its 抢单 opens the grab list.
        Intent intent = MeTab.tap("看车订单");
        assertEquals(HasRapedOrderActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<HasRapedOrderActivity> screen = Robolectric.buildActivity(HasRapedOrderActivity.class, intent).setup();
        HasRapedOrderActivity grabbed = screen.get();
        grabbed.findViewById(R.id.title_function_btn).performClick();
        screen.pause();
        RapCarOrderActivity rap = Screens.open(RapCarOrderActivity.class, shadowOf(grabbed).getNextStartedActivity());
        ListView requests = rap.findViewById(R.id.raporder_lv);
        assertTrue(Screens.texts(requests).toString(), Screens.waitFor(() -> MeTab.row(requests, nickname + "发出一条看车需求") != null, 10000));
        assertTrue(Screens.texts(requests).toString(), Screens.shows(MeTab.row(requests, nickname + "发出一条看车需求"), Screens.TIME));
        // Its title's 已抢单 (back to the grabbed orders) reads on one line.
        assertEquals(1, ((TextView) MeTab.find(rap.getWindow().getDecorView(), "已抢单")).getLineCount());
        MeTab.row(requests, nickname + "发出一条看车需求").findViewById(R.id.rap_item_btn).performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("carorder_offer", f -> true).stream()
                .filter(f -> customer.get("id").equals(backend.store.get("carorder", (Integer) f.get("order_id")).get("user_id"))).findAny().isEmpty(), 10000));
        assertTrue(Screens.waitFor(() -> MeTab.row(requests, nickname + "发出一条看车需求") == null, 10000));

        // The customer writes to the salesperson. Back on the grabbed orders, the customer's order is listed
        // with the unread count, the message and its time.
        Screens.api(backend, "message/message/send", "token", customerToken, "to_id", String.valueOf(saler.get("id")), "msg", "周六下午能看车吗");
        ListView orders = grabbed.findViewById(R.id.preseeorder_lv);
        screen.resume();
        assertTrue(Screens.texts(orders).toString(), Screens.waitFor(() -> MeTab.row(orders, nickname) != null, 10000));
        View row = MeTab.row(orders, nickname);
        assertTrue(Screens.texts(row).toString(), Screens.texts(row).contains("周六下午能看车吗") && Screens.shows(row, Screens.TIME));
        assertEquals("1", ((TextView) row.findViewById(R.id.avatar_msgnubtv)).getText().toString());
        // Its title's 抢单 reads on one line too.
        assertEquals(1, ((TextView) MeTab.find(grabbed.getWindow().getDecorView(), "抢单")).getLineCount());
    }
}
