/*
 * Checks the platform koi screens as the road-book tab opens them. The test signs a user in
 * against a fresh backend and opens the quarter koi activity with no thread and a city. It waits
 * for a title built from the device clock's current year and quarter, and for a draw time in that
 * year. It then clicks punch and expects an activity whose class name contains "punch". Finally it
 * clicks the year switch and waits for the year koi title.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.lottery.JInliQuarterInfoActivity;
import com.melvitra.kcwc.friend.lottery.JInliYearInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** Job 6.1: the road-book tab's platform koi opens this quarter's draw; punching joins it; the year's draw is a tap away. */
public class KoiBrowseTest extends WithBackend {

    private static final String PHONE = "13800000061";

    @Test
    public void browseTheQuarterAndYearKoi() {
        Backend backend = Backend.start();
        Screens.signIn(backend, PHONE);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so integer division by 3 gives the quarter. For example,
        // May is month 4, and 4 / 3 + 1 = 2.
        int year = now.get(Calendar.YEAR), quarter = now.get(Calendar.MONTH) / 3 + 1;

        // As the road-book tab's koi entry opens it: no thread, the tab's city.
        Intent intent = new Intent(RuntimeEnvironment.application, JInliQuarterInfoActivity.class)
                .putExtra("thread_id", 0).putExtra("id", "1").putExtra("name", "北京");
        // setup() drives the activity through create, start and resume, so it starts loading
        // before the waits below.
        JInliQuarterInfoActivity quarterKoi = Robolectric.buildActivity(JInliQuarterInfoActivity.class, intent).setup().get();
        View root = quarterKoi.getWindow().getDecorView();
        String quarterTitle = "锦鲤季奖·" + year + "年" + quarter + "季度奖";
        // Screens.waitFor retries the check for up to 10000 ms, and a failure prints every text on
        // screen.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains(quarterTitle), 10000));
        assertTrue(Screens.texts(root).stream().anyMatch(t -> t.startsWith("开奖时间：" + year)));

        // Punching a road book's shop is how one joins: the punch screen opens.
        quarterKoi.findViewById(R.id.btn_punch).performClick();
        // getNextStartedActivity takes the recorded intent off the shadow's queue, so the later
        // call after the year switch returns the year screen's intent, not this one.
        Intent punch = shadowOf(quarterKoi).getNextStartedActivity();
        assertNotNull(punch);
        // The class name is lower-cased first, so a class named with "Punch" also passes.
        assertTrue(punch.getComponent().getClassName(), punch.getComponent().getClassName().toLowerCase().contains("punch"));

        quarterKoi.findViewById(R.id.layout_change_year).performClick();
        JInliYearInfoActivity yearKoi = Screens.open(JInliYearInfoActivity.class, shadowOf(quarterKoi).getNextStartedActivity());
        View yearRoot = yearKoi.getWindow().getDecorView();
        assertTrue(Screens.texts(yearRoot).toString(), Screens.waitFor(() -> Screens.texts(yearRoot).contains("锦鲤年奖·" + year + "年年度奖"), 10000));
    }
}
