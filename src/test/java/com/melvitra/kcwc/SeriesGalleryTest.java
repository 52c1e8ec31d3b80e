package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.cardiscovery.CarSeriesGalleryActivity;
import com.melvitra.kcwc.databinding.CarDiscoveryDetailBannerBinding;
import com.melvitra.kcwc.util.UserUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3.5: the series detail's picture dots open the series gallery. */
@RunWith(RobolectricTestRunner.class)
public class SeriesGalleryTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void signOut() {
        UserUtil.clearUserInfo();
    }

    @Test
    public void openTheSeriesGallery() throws Exception {
        Backend backend = Backend.start();
        CarSeriesDetailTest.signIn(backend, "13800000351");
        Activity detail = KoubeiTest.seriesDetail("1001");
        View screen = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(screen).contains("9.98-17.49万"), 20000));
        CarDiscoveryDetailBannerBinding header = DataBindingUtil.findBinding(screen.findViewById(R.id.carGallery));
        header.dotsLayout.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CarSeriesGalleryActivity.class.getName(), intent.getComponent().getClassName());
        View gallery = KoubeiTest.open(intent).getWindow().getDecorView();
        assertTrue(Screens.texts(gallery).toString(), Screens.waitFor(() -> Screens.texts(gallery).containsAll(
                java.util.Arrays.asList("颜色", "轩逸", "外观", "内饰")), 20000));
    }
}
