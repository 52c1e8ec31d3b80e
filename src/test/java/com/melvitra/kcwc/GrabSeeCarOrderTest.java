package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.seecar.manage.RapCarOrderActivity;
import com.melvitra.kcwc.util.UserUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Job 11.7: a salesperson grabs a customer's see-car request. */
@RunWith(RobolectricTestRunner.class)
public class GrabSeeCarOrderTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void signOut() {
        UserUtil.clearUserInfo();
    }

    @Test
    public void grabARequest() throws Exception {
        Backend backend = Backend.start();
        // A customer likes the Corolla (series 1002, Toyota), which asks the Toyota dealer for a see-car visit.
        Map<String, Object> customer = backend.store.userByPhone("13800001107");
        Screens.api(backend, "car/car/carLoveSet", "token", backend.store.signIn(customer), "series_id", "1002", "is_love", "1");
        String nickname = String.valueOf(customer.get("nickname"));

        StoreBackOfficeTest.signInMerchant(backend, "13900000021", 302);
        // The grab list, as the grabbed orders' 抢单 button opens it (the grabbed orders screen of the
        // me tab's 看车订单 needs the IM client, which the chat stand-in provides).
        RapCarOrderActivity rap = Robolectric.buildActivity(RapCarOrderActivity.class).setup().get();
        ListView requests = rap.findViewById(R.id.raporder_lv);
        assertTrue(Screens.texts(requests).toString(), Screens.waitFor(() -> row(requests, nickname + "发出一条看车需求") != null, 10000));
        row(requests, nickname + "发出一条看车需求").findViewById(R.id.rap_item_btn).performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("carorder_offer", f -> true).stream()
                .filter(f -> customer.get("id").equals(backend.store.get("carorder", (Integer) f.get("order_id")).get("user_id"))).findAny().isEmpty(), 10000));
        assertTrue(Screens.waitFor(() -> row(requests, nickname + "发出一条看车需求") == null, 5000));
    }

    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
