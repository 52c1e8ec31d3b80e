/*
 * Two tests seed an event through the API as one user, then sign the app in as another and open
 * the friend tab's car-play page. The first only waits for the event's title there. The second has
 * the viewer apply to the event first. It then checks that the calendar card in the personal list
 * shows the event's own date, and that a holder bound directly to a hand-built bean shows the same
 * date.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.carplay.PersonalActivityHolder;
import com.melvitra.kcwc.mvp.model.ActivityHomeModel;

import org.junit.Test;

/** Job 5.7: a signed-in user opens the car-play page of the friend tab and sees another user's event. */
public class CarPlayHomeTest extends WithBackend {

    @Test
    public void carPlayPageShowsEvents() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000507"));
        // Begin, end and deadline all lie in 2030, ahead of the day the test runs, with the
        // deadline before the start.
        Screens.api(backend, "thread/activity/create", "token", author, "title", "莫干山露营", "intro", "星空露营",
                "scene_type", "4", "begin_time", "2030-06-01 08:00", "end_time", "2030-06-02 18:00",
                "deadline_time", "2030-05-30 20:00", "start", "杭州", "start_city", "杭州", "hold", "莫干山", "dest_city", "湖州",
                "limit_max", "10", "need_review", "0", "visible", "1", "is_master", "0", "org_id", "0", "cover", "");

        // The viewer differs from the author, so the page must show another user's event.
        Screens.signIn(backend, "13800000507");

        MainActivity main = Screens.friendPage(1);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("莫干山露营"), 20000));
    }

    /** The calendar card of an event the user signed up for gives the event's day, month and year, not today's. */
    @Test
    public void calendarCardShowsTheEventsDate() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900005133"));
        Screens.api(backend, "thread/activity/create", "token", author, "title", "天目山露营", "intro", "星空露营",
                "scene_type", "4", "begin_time", "2030-06-01 08:00", "end_time", "2030-06-02 18:00",
                "deadline_time", "2030-05-30 20:00", "start", "杭州", "start_city", "杭州", "hold", "天目山", "dest_city", "杭州",
                "limit_max", "10", "need_review", "0", "visible", "1", "is_master", "0", "org_id", "0", "cover", "");
        // The event's id is read from the store by its unique title, for the apply call below.
        int eventId = (Integer) backend.store.find("activity", a -> "天目山露营".equals(a.get("title"))).get(0).get("id");
        // The viewer applies for one place with a backend token, before the app itself is signed
        // in as that user.
        Screens.api(backend, "thread/activity_apply/apply", "token", backend.store.signIn(backend.store.userByPhone("13800005133")),
                "thread_id", String.valueOf(eventId), "num", "1", "remark", "");
        Screens.signIn(backend, "13800005133");

        MainActivity main = Screens.friendPage(1);
        View root = main.getWindow().getDecorView();
        RecyclerView cards = root.findViewById(R.id.activity_personal_activity);
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(cards).contains("天目山露营"), 20000));
        // The viewer applied to just this event, so the first card is this event.
        View card = cards.getChildAt(0);
        // For a begin time of 2030-06-01, the item_month view holds the day, 01, and item_year
        // holds the month name and year; the exact strings, spacing included, are asserted.
        assertEquals("01", ((TextView) card.findViewById(R.id.item_month)).getText().toString());
        assertEquals("June .  2030", ((TextView) card.findViewById(R.id.item_year)).getText().toString());

        // The page-turn card bound to the same event gives the same date.
        ActivityHomeModel.ActivityCalendarBean event = new ActivityHomeModel.ActivityCalendarBean();
        event.title = "天目山露营";
        event.begin_time = "2030-06-01 08:00";
        event.end_time = "2030-06-02 18:00";
        event.begin_date = "2030-06-01 08:00";
        // The holder is made with the main activity as its context and bound at position 0 outside
        // any list.
        PersonalActivityHolder page = new PersonalActivityHolder(main);
        page.bindData(event, 0);
        assertEquals("01", ((TextView) page.findViewById(R.id.item_month)).getText().toString());
        assertEquals("June .  2030", ((TextView) page.findViewById(R.id.item_year)).getText().toString());
    }
}
