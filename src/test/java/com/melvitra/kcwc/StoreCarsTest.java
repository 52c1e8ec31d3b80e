package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.databinding.CarDiscoveryDetailBannerBinding;
import com.melvitra.kcwc.see.orgcar.StoreCarActivity;

import org.junit.After;
import org.junit.Test;

/** Job 3.11: the series detail's in-stock mark opens the dealers' stock cars of the series. */
public class StoreCarsTest extends WithBackend {

    @After
    @Override
    public void signOut() {
        super.signOut();
        // The series detail clears this when the user comes back to it; this test leaves it open.
        StoreCarActivity.isActive = false;
    }

    @Test
    public void browseTheDealersStockOfASeries() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000311");
        Activity detail = KoubeiTest.seriesDetail("1001");
        View screen = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(screen).contains("9.98-17.49万"), 20000));
        CarDiscoveryDetailBannerBinding header = DataBindingUtil.findBinding(screen.findViewById(R.id.carGallery));
        header.descText.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(StoreCarActivity.class.getName(), intent.getComponent().getClassName());
        View stock = KoubeiTest.open(intent).getWindow().getDecorView();
        assertTrue(Screens.texts(stock).toString(), Screens.waitFor(() -> Screens.texts(stock).contains("渝北日产4S店")
                && Screens.texts(stock).contains("轩逸 2023款 1.6L CVT 舒适版"), 20000));
    }
}
