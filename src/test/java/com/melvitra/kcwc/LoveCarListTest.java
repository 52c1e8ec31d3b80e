/*
 * Each test starts its own Backend and signs a user in before building MainActivity, then drives
 * the screens through Robolectric and checks two things: what the love-car list shows, and which
 * car_like rows the backend store holds for that user's id. The first test likes a series on the
 * tab at index 1, waits for both of the like's rows, then opens 我的爱车 from the tab at index 4 and
 * taps the card's 删除 where it is drawn. The second test loves three series and undoes them through
 * the API while the list is open, then cycles the list's lifecycle so it loads again.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.seecar.MyloveCarlistActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 3.12: a series liked on the car tab shows in the me tab's love-car list, and its card's 删除 removes it. */
public class LoveCarListTest extends WithBackend {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLikedSeriesIsInMyLoveCars() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, "13800000312");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(1);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("轩逸"), 30000));
        root.findViewById(R.id.like_button).performClick();
        // Polls the store rather than the screen; the assertion fails if no car_like row for this
        // user appears within 10 s.
        assertTrue(Screens.waitFor(() -> !backend.store.find("car_like", l -> user.get("id").equals(l.get("user_id"))).isEmpty(), 10000));
        // The button posts the like at once and again as the card leaves, 500 ms later (BaseCarDiscoveryFragment): the second, which
        // replaces the stand-in's row, is waited for, so that it cannot land after the removal below.
        Object first = backend.store.find("car_like", l -> user.get("id").equals(l.get("user_id"))).get(0).get("id");
        // The id of the first row is kept so that the second post shows up as exactly one row with
        // a different id.
        assertTrue(Screens.waitFor(() -> backend.store.find("car_like", l -> user.get("id").equals(l.get("user_id")) && !first.equals(l.get("id"))).size() == 1, 10000));

        tabs.setCurrentTab(4);
        // The 20 s wait allows for the tab's page to load before the 我的爱车 entry can be found by
        // its text.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> KoubeiTest.text(root, "我的爱车") != null, 20000));
        KoubeiTest.clickable(KoubeiTest.text(root, "我的爱车")).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent's target is checked before it is opened, so a wrong row fails here and not
        // inside the opened screen.
        assertEquals(MyloveCarlistActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = KoubeiTest.open(intent);
        View screen = list.getWindow().getDecorView();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).contains("轩逸"), 20000));
        assertFalse(Screens.texts(screen).contains("您尚未添加爱车"));
        // The card's 删除 lies within the list as drawn; a tap there removes the car.
        View cards = list.findViewById(R.id.mylovercar_listview);
        View delete = cards.findViewById(R.id.cardItem_deltv);
        // Both arrays get x at index 0 and y at index 1 in screen coordinates; only the vertical
        // bounds are compared.
        int[] at = new int[2];
        int[] in = new int[2];
        delete.getLocationOnScreen(at);
        cards.getLocationOnScreen(in);
        // For example, a list at y 200 with height 900 and a 删除 at y 600 with height 40 passes,
        // since 600 ≥ 200 and 640 ≤ 1100.
        assertTrue(at[1] >= in[1] && at[1] + delete.getHeight() <= in[1] + cards.getHeight());
        // The tap goes to the decor view at the button's centre, so it reaches 删除 only if nothing
        // drawn over it takes the touch first.
        Screens.tap(screen, at[0] + delete.getWidth() / 2f, at[1] + delete.getHeight() / 2f);
        assertTrue(Screens.waitFor(() -> Screens.texts(screen).contains("您尚未添加爱车"), 10000));
        // Besides the empty text on screen, no car_like row of this user may still hold is_love
        // equal to Integer 1.
        assertTrue(backend.store.find("car_like", l -> user.get("id").equals(l.get("user_id")) && Integer.valueOf(1).equals(l.get("is_love"))).isEmpty());
    }

    /** Job 3.12: when the cars were removed elsewhere, the list shown again is empty: no card or strip of them stays. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void carsRemovedElsewhereLeaveTheList() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, "13800000316");
        // The token lets the API calls below act as this same user, without any screen involved.
        String token = backend.store.signIn(user);
        String[] series = {"1001", "1002", "1003"};
        for (String id : series) {
            // Loving all three series before any screen opens means the list's first load already
            // holds them.
            Screens.api(backend, "car/car/carLoveSet", "token", token, "series_id", id, "is_love", "1");
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentTabHost tabs = main.get().findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(4);
        View root = main.get().getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> KoubeiTest.text(root, "我的爱车") != null, 20000));
        KoubeiTest.clickable(KoubeiTest.text(root, "我的爱车")).performClick();
        // Keeping the ActivityController, not just the activity, lets the test drive the list's
        // lifecycle later.
        ActivityController<MyloveCarlistActivity> list = Robolectric.buildActivity(MyloveCarlistActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        View screen = list.get().getWindow().getDecorView();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).containsAll(Arrays.asList("轩逸", "卡罗拉", "宝来")), 20000));
        for (String id : series) {
            // The removals go through the API while the list stays open, so the screen still shows
            // the old cards until it reloads.
            Screens.api(backend, "car/car/undoLoveSet", "token", token, "series_id", id);
        }
        // Stopping, restarting and resuming the list is what a return to the screen does, and that
        // is when it must show the empty text.
        list.pause().stop().restart().start().resume();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).contains("您尚未添加爱车"), 10000));
        assertFalse(Screens.texts(screen).toString(), Screens.texts(screen).contains("卡罗拉") || Screens.texts(screen).contains("宝来"));
        // Both controllers are destroyed, the list first, because it was started from the main
        // screen.
        list.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
