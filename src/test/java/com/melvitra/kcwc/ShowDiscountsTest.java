package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import android.app.Instrumentation;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 4.8: the show's discounts entry lists the discounts of the shops with a booth at the show. */
public class ShowDiscountsTest extends WithBackend {

    /** Job 4.8: the show menu's discounts entry lists the booth shops' discounts; a row opens its detail. */
    @Test
    public void listTheShowsDiscounts() throws Exception {
        // A finger user's screen is in touch mode, where a list selects no row (in key mode it selects its footer and scrolls to it).
        new Instrumentation().setInTouchMode(true);
        Activity list = ShowMenuTest.fromMenu("展会优惠");
        View screen = list.getWindow().getDecorView();
        ListView rows = screen.findViewById(R.id.discount_limit_lv);
        assertTrue(Screens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1, 20000));
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> KoubeiTest.text(screen, "轩逸舒适版限时优惠") != null, 20000));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("报名结束") && !Screens.texts(screen).contains("报名即将开始"));
        ShowMenuTest.tapItem(KoubeiTest.text(screen, "轩逸舒适版限时优惠"));
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("东风日产"), 20000));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString(),
                Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("报名结束", "已报名 0 人")));
    }
}
