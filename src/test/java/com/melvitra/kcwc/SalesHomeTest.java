package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.see.salsehomepage.SalesHomePageFragment;
import com.melvitra.kcwc.util.GotoModuleUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 4.12: a salesperson's card, opened as a scanned code or share link opens it, shows the dealer and the buy button. */
public class SalesHomeTest extends WithBackend {

    @Test
    public void visitASalespersonsCard() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000412");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GotoModuleUtils.openSalesHomePage(main, 3011);
        assertTrue(Screens.waitFor(() -> CarCityTest.find(main.getSupportFragmentManager(), SalesHomePageFragment.class) != null, 10000));
        DialogFragment card = CarCityTest.find(main.getSupportFragmentManager(), SalesHomePageFragment.class);
        assertNotNull(card.getDialog());
        View view = card.getDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(view).toString(), Screens.waitFor(() -> Screens.texts(view).contains("张伟 | 渝北日产4S店")
                && Screens.texts(view).contains("找TA买"), 20000));
    }

    /** Job 4.12: 关注 on a salesperson's card follows the salesperson's account; the card then shows 已关注. */
    @Test
    public void followTheSalesperson() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800004122");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GotoModuleUtils.openSalesHomePage(main, 3012);
        assertTrue(Screens.waitFor(() -> CarCityTest.find(main.getSupportFragmentManager(), SalesHomePageFragment.class) != null, 10000));
        View view = CarCityTest.find(main.getSupportFragmentManager(), SalesHomePageFragment.class).getDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(view).toString(), Screens.waitFor(() -> Screens.texts(view).contains("+ 关注"), 20000));
        KoubeiTest.text(view, "+ 关注").performClick();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        Object account = backend.store.userByPhone("13900000012").get("id");
        assertEquals(1, backend.store.find("follow", f -> me.get("id").equals(f.get("user_id")) && account.equals(f.get("follow_id"))).size());
        assertTrue(Screens.texts(view).toString(), Screens.waitFor(() -> Screens.texts(view).contains("已关注"), 20000));
    }
}
