/*
 * Signs a user in against a freshly started backend and opens the detail of series 1001. It waits
 * for the auto show named there, taps it, and checks that the started intent targets
 * ExhibitDetailActivity. It then opens that show and waits for hall N1馆 and the menu entries.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;

import org.junit.Test;

/** Job 4.1: the auto show named in a series detail opens its detail with its menu and halls. */
public class ShowDetailTest extends WithBackend {

    @Test
    public void openTheShowFromASeriesDetail() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000041");
        Activity detail = KoubeiTest.seriesDetail("1001");
        View screen = detail.getWindow().getDecorView();
        // The assertion message is the screen's current texts, so a timeout failure shows what the
        // screen held instead of the show name.
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> KoubeiTest.text(screen, "重庆国际车展") != null, 20000));
        KoubeiTest.clickable(KoubeiTest.text(screen, "重庆国际车展")).performClick();
        // getNextStartedActivity removes the intent it returns, so the null check after 返回 sees
        // only activities started later.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExhibitDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity shown = KoubeiTest.open(intent);
        View show = shown.getWindow().getDecorView();
        assertTrue(Screens.texts(show).toString(), Screens.waitFor(() -> Screens.texts(show).contains("N1馆"), 20000));
        assertTrue(Screens.texts(show).containsAll(java.util.Arrays.asList("重庆国际车展", "展会优惠", "展会活动", "展馆", "观展指南")));
        // 返回, tapped where drawn, closes the show's detail and opens nothing else.
        Screens.tapDrawn(show, KoubeiTest.text(show, "返回"));
        assertTrue(shown.isFinishing());
        assertNull(shadowOf(shown).getNextStartedActivity());
    }
}
