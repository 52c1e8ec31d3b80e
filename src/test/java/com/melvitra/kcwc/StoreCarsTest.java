package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.databinding.CarDiscoveryDetailBannerBinding;
import com.melvitra.kcwc.see.orgcar.StoreCarActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 3.11: the series detail's in-stock mark opens the dealers' stock cars of the series; a car of a shop's 店内车 opens that car alone. */
public class StoreCarsTest extends WithBackend {

    @After
    @Override
    public void signOut() {
        super.signOut();
        // The series detail clears this when the user comes back to it; this test leaves it open.
        StoreCarActivity.isActive = false;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // From the shop (GMU store), a car of its 店内车 opens that one stock car alone.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GotoModuleUtils.openGeneralModule(main, "store", 301);
        Activity shop = KoubeiTest.open(shadowOf(main).getNextStartedActivity());
        View home = shop.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(home, "店内车") != null, 20000));
        Screens.tapDrawn(home, KoubeiTest.text(home, "店内车"));
        // Frames, as the phone draws them, move the pages' slide to 店内车 on (ViewPager.computeScroll).
        ViewPager pages = Screens.first(home, ViewPager.class);
        assertTrue(Screens.texts(home).toString(), Screens.waitFor(() -> {
            home.draw(new Canvas(Bitmap.createBitmap(home.getWidth(), home.getHeight(), Bitmap.Config.ARGB_8888)));
            return pages.getScrollX() == pages.getWidth() && KoubeiTest.text(home, "轩逸 2023款 1.6L CVT 舒适版") != null;
        }, 10000));
        Screens.tapDrawn(home, KoubeiTest.text(home, "轩逸 2023款 1.6L CVT 舒适版"));
        View car = KoubeiTest.open(shadowOf(shop).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(car).contains("渝北日产4S店"), 20000));
        assertTrue(Screens.texts(car).toString(), Screens.texts(car).contains("轩逸 2023款 1.6L CVT 舒适版")
                && !Screens.texts(car).contains("轩逸 2023款 1.6L CVT 智享版") && !Screens.texts(car).contains("江北丰田4S店"));
    }
}
