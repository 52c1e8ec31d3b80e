package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.util.UserUtil;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 3.1: the car tab deals car-series cards; liking the top card stores the like. */
public class CarCardsTest extends WithBackend {

    private static final String PHONE = "13800000031";

    @Test
    public void likeTheTopCarSeriesCard() {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, PHONE);
        assertEquals(user.get("token"), UserUtil.getToken(RuntimeEnvironment.application));

        MainActivity main = Screens.mainTab(1);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(),
                Screens.waitFor(() -> Screens.texts(root).contains("轩逸"), 30000));

        root.findViewById(R.id.like_button).performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("car_like", l -> user.get("id").equals(l.get("user_id"))).isEmpty(), 10000));
        List<Map<String, Object>> likes = backend.store.find("car_like", l -> user.get("id").equals(l.get("user_id")));
        assertEquals("1001", likes.get(0).get("series_id"));
        assertEquals(1, likes.get(0).get("is_love"));
    }
}
