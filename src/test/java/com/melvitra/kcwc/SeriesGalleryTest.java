package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.cardiscovery.CarSeriesGalleryActivity;
import com.melvitra.kcwc.cardiscovery.colorfind.CarColorFindActivity;
import com.melvitra.kcwc.cardiscovery.listpattern.CarDiscoveryListPatternActivity;
import com.melvitra.kcwc.databinding.CarDiscoveryDetailBannerBinding;

import org.junit.Test;

/** Job 3.5: the series detail's picture dots open the series gallery, its colour name the cars of that colour, its maker the brand's list view. */
public class SeriesGalleryTest extends WithBackend {

    @Test
    public void openTheSeriesGallery() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000351");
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

    /** Job 3.5: the selected colour's name finds the series of a similar colour. */
    @Test
    public void findCarsOfTheColour() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000352");
        Activity detail = KoubeiTest.seriesDetail("1001");
        View screen = detail.getWindow().getDecorView();
        CarDiscoveryDetailBannerBinding header = DataBindingUtil.findBinding(screen.findViewById(R.id.carGallery));
        assertTrue(Screens.waitFor(() -> header.titleText.getText().length() > 0, 20000));
        String colour = header.titleText.getText().toString();
        header.titleText.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CarColorFindActivity.class.getName(), intent.getComponent().getClassName());
        View found = KoubeiTest.open(intent).getWindow().getDecorView();
        assertTrue(Screens.texts(found).toString(), Screens.waitFor(() -> Screens.texts(found).contains("轩逸-东风日产"), 20000));
        assertTrue(Screens.texts(found).toString(), Screens.texts(found).stream().anyMatch(t -> t.startsWith("找到与" + colour + "相似颜色的车")));
    }

    /** Job 3.5: the maker's name opens the list view of the brand's series. */
    @Test
    public void listTheBrandsSeries() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000353");
        Activity detail = KoubeiTest.seriesDetail("1001");
        View screen = detail.getWindow().getDecorView();
        CarDiscoveryDetailBannerBinding header = DataBindingUtil.findBinding(screen.findViewById(R.id.carGallery));
        assertTrue(Screens.waitFor(() -> header.priceText.getText().length() > 0, 20000));
        header.priceText.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CarDiscoveryListPatternActivity.class.getName(), intent.getComponent().getClassName());
        View list = KoubeiTest.open(intent).getWindow().getDecorView();
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> Screens.texts(list).contains("轩逸"), 20000));
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("日产"));
        assertFalse(Screens.texts(list).toString(), Screens.texts(list).contains("卡罗拉"));
    }
}
