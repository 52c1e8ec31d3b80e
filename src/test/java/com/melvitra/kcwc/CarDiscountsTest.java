/*
 * Tests the car tab's 优惠 page and the per-series discount filter. The test switches to 优惠 and 购车优惠
 * and checks the voucher and discount rows with their amounts. It opens one discount's detail
 * dialog and checks its texts. It then opens the detail page of series 1001, taps the banner's
 * index text and checks that the filtered list holds only that series' discount.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.cardiscovery.discounts.filter.DiscountsFilterActivity;
import com.melvitra.kcwc.databinding.CarDiscoveryDetailBannerBinding;
import com.melvitra.kcwc.fragments.TabCarFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 3.10: the car tab's 优惠 page lists vouchers and the dealers' car discounts; a series' discount mark opens the filtered list. */
public class CarDiscountsTest extends WithBackend {

    @Test
    @Config(qualifiers = "h1200dp")
    public void browseAndFilterTheCarDiscounts() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000310");
        MainActivity main = Screens.mainTab(1);
        assertTrue(Screens.waitFor(() -> CarCityTest.find(main.getSupportFragmentManager(), TabCarFragment.class) != null, 20000));
        View tab = CarCityTest.find(main.getSupportFragmentManager(), TabCarFragment.class).getView();
        // Tapping the view found by its text switches the tab's inner page; the voucher row's
        // appearance confirms the switch.
        KoubeiTest.text(tab, "优惠").performClick();
        assertTrue(Screens.texts(tab).toString(), Screens.waitFor(() -> Screens.texts(tab).contains("轩逸购车抵用券"), 20000));
        KoubeiTest.text(tab, "购车优惠").performClick();
        assertTrue(Screens.texts(tab).toString(), Screens.waitFor(() -> Screens.texts(tab).contains("轩逸舒适版限时优惠")
                && Screens.texts(tab).contains("卡罗拉先锋版置换补贴"), 20000));
        // Each is a limited-time discount (limit_time), whose row shows what it takes off.
        assertTrue(Screens.texts(tab).toString(), Screens.texts(tab).containsAll(java.util.Arrays.asList("最高优惠1.2万元", "最高优惠0.8万元")));
        // A row opens its limited-time detail: the car at its price after the cut, and the dealer.
        KoubeiTest.clickable(KoubeiTest.text(tab, "轩逸舒适版限时优惠")).performClick();
        // The dialog and its texts are waited on together, since the dialog can exist before its
        // content loads. The price reads 9.98万 less the 1.2万 cut: 9.98 − 1.2 = 8.78万.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList("轩逸 2023款 1.6L CVT 舒适版", "￥8.78万9.98万", "重庆渝北东风日产4S店")), 20000));
        // The dialog is dismissed so it does not cover the screens opened next or answer later
        // latest-dialog lookups.
        ShadowDialog.getLatestDialog().dismiss();

        // Series 1001 is the 轩逸 series, whose discount the filtered list must keep.
        Activity detail = KoubeiTest.seriesDetail("1001");
        View screen = detail.getWindow().getDecorView();
        // findBinding walks up from carGallery to the layout's binding, giving typed access to the
        // banner's indexText.
        CarDiscoveryDetailBannerBinding header = DataBindingUtil.findBinding(screen.findViewById(R.id.carGallery));
        // The index text is waited on until it is shown, so the click below lands on a visible
        // view.
        assertTrue(Screens.waitFor(() -> header.indexText.isShown(), 20000));
        header.indexText.performClick();
        // The click must start DiscountsFilterActivity; its intent carries the series to filter
        // by.
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(DiscountsFilterActivity.class.getName(), open.getComponent().getClassName());
        View filter = KoubeiTest.open(open).getWindow().getDecorView();
        assertTrue(Screens.texts(filter).toString(), Screens.waitFor(() -> Screens.texts(filter).contains("轩逸舒适版限时优惠"), 20000));
        // The Corolla discount must be absent, which shows that the list is filtered by series
        // rather than only reloaded.
        assertFalse(Screens.texts(filter).toString(), Screens.texts(filter).contains("卡罗拉先锋版置换补贴"));
    }
}
