/*
 * Drives the auto show's menu from its detail page and checks what each entry leads to. fromMenu
 * starts the backend and signs in a user. It builds MainActivity, starts show 401's detail from
 * it, taps the wanted entry and returns the activity that entry starts. openRow waits for a row's
 * text on such a list, taps it through tapItem and returns the decor view of the detail opened.
 * tapItem climbs from a text view to whatever handles the tap. This is either a view's own click
 * listener or the item click of the AdapterView holding the row.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 4.2 and 4.6: the auto show's menu entries, each opened from the show detail. */
public class ShowMenuTest extends WithBackend {

    /** Job 4.2: the halls entry lists the show's halls; its search finds a brand's booth; a hall opens with its new cars, its six tabs in sight; 展车 lists its booths' cars, 活动 the show's events; its first brand, 日产, opens with its name and booth, no models yet, and its own show car alone. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openAHallOfTheShow() throws Exception {
        Activity halls = fromMenu("展馆");
        // The search button starts the search screen as the halls activity's next started intent,
        // which the next line opens.
        halls.findViewById(R.id.palace_search).performClick();
        Activity search = KoubeiTest.open(shadowOf(halls).getNextStartedActivity());
        ((android.widget.TextView) search.findViewById(R.id.exhibitsearch_seektv)).setText("日产");
        search.findViewById(R.id.exhibitsearch_submitiv).performClick();
        View found = search.getWindow().getDecorView();
        // A search hit shows the brand with its hall and booth joined by a middle dot, so 日产 must
        // come with N1馆·N1-01.
        assertTrue(Screens.texts(found).toString(), Screens.waitFor(() -> Screens.texts(found).contains("日产") && Screens.texts(found).contains("N1馆·N1-01"), 10000));
        View hall = openRow(halls, "N1馆");
        assertTrue(Screens.texts(hall).toString(), Screens.waitFor(() -> Screens.texts(hall).contains("轩逸2023款 1.6L CVT 智享版"), 20000));
        // 实景 is the last of the hall's six tabs. Its right edge (window x plus width) must not
        // pass the hall's width on the 360dp-wide screen set by @Config.
        View last = KoubeiTest.text(hall, "实景");
        int[] at = new int[2];
        last.getLocationInWindow(at);
        assertTrue("实景 is out of sight", at[0] + last.getWidth() <= hall.getWidth());
        // The tabs are tapped where drawn, so the tap lands on the tab as it sits on screen rather
        // than through a direct performClick.
        Screens.tapDrawn(hall, KoubeiTest.text(hall, "展车"));
        assertTrue(Screens.texts(hall).toString(), Screens.waitFor(() -> Screens.texts(hall).contains("2023款 双擎 2.5L 两驱精英版"), 10000));
        Screens.tapDrawn(hall, KoubeiTest.text(hall, "活动"));
        assertTrue(Screens.texts(hall).toString(), Screens.waitFor(() -> Screens.texts(hall).contains("新车发布会"), 10000));
        android.widget.GridView brands = hall.findViewById(R.id.palcedeatail_brands_gv);
        Screens.tapDrawn(hall, brands.getChildAt(0));
        // peekNextStartedActivity leaves the intent in place, so the following
        // getNextStartedActivity still returns it. The grid's context is the activity the brand
        // page is started from.
        assertTrue(Screens.waitFor(() -> shadowOf((Activity) brands.getContext()).peekNextStartedActivity() != null, 5000));
        View brand = KoubeiTest.open(shadowOf((Activity) brands.getContext()).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(brand).toString(), Screens.waitFor(() -> Screens.texts(brand).contains("N1馆/N1-01")
                && ((android.widget.TextView) brand.findViewById(R.id.brandNameTv)).getText().toString().equals("日产"), 20000));
        Screens.tapDrawn(brand, KoubeiTest.text(brand, "车模"));
        // The brand page's 车模 tab has no models for this brand and shows the empty-list text 暂无数据.
        assertTrue(Screens.texts(brand).toString(), Screens.waitFor(() -> Screens.texts(brand).contains("暂无数据"), 10000));
        Screens.tapDrawn(brand, KoubeiTest.text(brand, "展车"));
        assertTrue(Screens.texts(brand).toString(), Screens.waitFor(() -> Screens.texts(brand).contains("2023款 1.6L CVT 智享版"), 10000));
        // The hall's 展车 tab listed 2023款 双擎 2.5L 两驱精英版, but the brand page's own 展车 tab must leave
        // it out and list only this brand's car.
        assertTrue(Screens.texts(brand).toString(), !Screens.texts(brand).contains("2023款 双擎 2.5L 两驱精英版"));
    }

    /** Job 4.6: the show's events and news lists, each row opening its detail. */
    @Test
    public void readAShowEventAndShowNews() throws Exception {
        // Each fromMenu call repeats Backend.start and the sign-in and builds a new MainActivity,
        // so the events list and the news list start from separate show pages.
        View event = openRow(fromMenu("展会活动"), "新车发布会");
        assertTrue(Screens.texts(event).toString(), Screens.waitFor(() -> Screens.texts(event).contains("年度新车集中发布")
                && Screens.texts(event).contains("2024-06-07 10:00 - 2024-06-07 12:00"), 20000));
        View news = openRow(fromMenu("展会资讯"), "重庆国际车展6月7日开幕");
        assertTrue(Screens.texts(news).toString(), Screens.waitFor(() -> Screens.texts(news).contains("车展组委会"), 20000));
    }

    /**
     * Fails on timeout if the row text never appears. The detail is read from the list activity's
     * next started intent, so the row must start an activity rather than open a dialog.
     */
    private static View openRow(Activity list, String row) throws Exception {
        View screen = list.getWindow().getDecorView();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> KoubeiTest.text(screen, row) != null, 20000));
        tapItem(KoubeiTest.text(screen, row));
        return KoubeiTest.open(shadowOf(list).getNextStartedActivity()).getWindow().getDecorView();
    }

    /** Taps a list row as the user does: its own click listener, or its list's item click. */
    static void tapItem(View view) {
        // Walks up one parent per pass. A TextView inside a row layout inside a ListView has no
        // listener and its parent is the row, so the walk moves to the row. The row's parent is
        // the ListView, so the list's item click fires for the row's position.
        View at = view;
        while (at != null) {
            // A listener found on the way wins before any AdapterView check, so a row that handles
            // its own clicks never reaches the list's item click.
            if (at.hasOnClickListeners()) {
                at.performClick();
                return;
            }
            if (at.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) at.getParent();
                // The position comes from the list, not from the adapter, so it is the row's
                // adapter position even when the list is scrolled.
                int position = list.getPositionForView(at);
                list.performItemClick(at, position, list.getItemIdAtPosition(position));
                return;
            }
            // The walk ends when a parent is not a View, which is the case above the decor view,
            // and the loop then fails with the error below.
            at = at.getParent() instanceof View ? (View) at.getParent() : null;
        }
        throw new AssertionError("nothing to tap around " + view);
    }

    /** Opens show 401 as a feed item or banner does, taps the menu entry, and opens what it starts. */
    static Activity fromMenu(String entry) throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000042");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The show is started from MainActivity, as a feed item or banner would start it, so its
        // intent is read from main's shadow.
        ExhibitDetailActivity.start(main, 401);
        Activity show = KoubeiTest.open(shadowOf(main).getNextStartedActivity());
        View screen = show.getWindow().getDecorView();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> KoubeiTest.text(screen, entry) != null, 20000));
        KoubeiTest.clickable(KoubeiTest.text(screen, entry)).performClick();
        Intent intent = shadowOf(show).getNextStartedActivity();
        // Fails here with a plain null check when the entry starts nothing, before open receives
        // the intent.
        assertNotNull(intent);
        return KoubeiTest.open(intent);
    }
}
