/*
 * Exercises the three links in the car series detail header, the CarDiscoveryDetailBannerBinding
 * found on R.id.carGallery: dotsLayout starts CarSeriesGalleryActivity, titleText starts
 * CarColorFindActivity and priceText starts CarDiscoveryListPatternActivity. Each test signs in
 * and reaches the detail either from the main tab's card or via KoubeiTest.seriesDetail. It waits
 * for the header to fill, clicks, checks the started intent's class name, and opens that intent
 * with KoubeiTest.open to check its texts. The last test also drives the list's price filter
 * through the popup windows it shows.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.cardiscovery.CarSeriesGalleryActivity;
import com.melvitra.kcwc.cardiscovery.colorfind.CarColorFindActivity;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;
import com.melvitra.kcwc.cardiscovery.listpattern.CarDiscoveryListPatternActivity;
import com.melvitra.kcwc.databinding.CarDiscoveryDetailBannerBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 3.5: the series detail's picture dots open the series gallery, its colour name the cars of that colour, its maker the brand's list view. */
public class SeriesGalleryTest extends WithBackend {

    /** Job 3.5: after one's own review with two photos, the header of the series (opened from its card) shows the gallery's count, which opens the photos. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openTheSeriesGallery() throws Exception {
        Backend backend = Backend.start();
        // A review whose album lists two images is published first for car 100101, so the header's
        // gallery count later reads "2".
        Screens.api(backend, "user/koubei/publish", "token", backend.store.signIn(backend.store.userByPhone("13800000351")), "car_id", "100101",
                "general_comment", "省油好开", "general_comment_score", "5", "album", "upload/koubei/xuanyi-1.png,upload/koubei/xuanyi-2.png");
        Screens.signIn(backend, "13800000351");
        MainActivity main = Screens.mainTab(1);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("轩逸"), 30000));
        Screens.tapDrawn(root, KoubeiTest.text(root, "轩逸"));
        // The detail is built through an ActivityController that is kept, so the test can pause
        // and resume it at the end.
        ActivityController<CarDiscoveryDetailActivity> detail = Robolectric.buildActivity(CarDiscoveryDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        View screen = detail.get().getWindow().getDecorView();
        CarDiscoveryDetailBannerBinding header = DataBindingUtil.findBinding(screen.findViewById(R.id.carGallery));
        // The gallery entry is ready once dotsLayout is shown and nameText reads "2", the number
        // of album images published above.
        assertTrue(Screens.waitFor(() -> header.dotsLayout.isShown() && "2".equals(header.nameText.getText().toString()), 20000));
        Screens.tapDrawn(screen, header.dotsLayout);
        Intent intent = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(CarSeriesGalleryActivity.class.getName(), intent.getComponent().getClassName());
        View gallery = KoubeiTest.open(intent).getWindow().getDecorView();
        RecyclerView pics = gallery.findViewById(R.id.rv_pics);
        // Two child views in rv_pics match the two published images.
        assertTrue(Screens.waitFor(() -> pics.getChildCount() == 2, 20000));
        assertTrue(Screens.texts(gallery).toString(), Screens.texts(gallery).containsAll(java.util.Arrays.asList("颜色", "轩逸", "外观", "内饰")));
        // Back from the gallery, the detail reloads from the stand-in and keeps its gallery entry.
        detail.pause().resume();
        // The dealer line reappearing marks the reload as done, and only then is the header
        // checked for the same entry and count.
        assertTrue(Screens.waitFor(() -> Screens.texts(screen).contains("帮你选车，附近1家经销商报价"), 20000));
        assertTrue(header.dotsLayout.isShown() && "2".equals(header.nameText.getText().toString()));
    }

    /** Job 3.5: the selected colour's name finds the series of a similar colour. */
    @Test
    public void findCarsOfTheColour() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000352");
        // KoubeiTest.seriesDetail("1001") opens the detail for series 1001 without going through
        // the tab.
        Activity detail = KoubeiTest.seriesDetail("1001");
        View screen = detail.getWindow().getDecorView();
        CarDiscoveryDetailBannerBinding header = DataBindingUtil.findBinding(screen.findViewById(R.id.carGallery));
        assertTrue(Screens.waitFor(() -> header.titleText.getText().length() > 0, 20000));
        // The colour name is read once titleText is non-empty, so the result screen's heading can
        // be matched against it.
        String colour = header.titleText.getText().toString();
        header.titleText.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CarColorFindActivity.class.getName(), intent.getComponent().getClassName());
        View found = KoubeiTest.open(intent).getWindow().getDecorView();
        assertTrue(Screens.texts(found).toString(), Screens.waitFor(() -> Screens.texts(found).contains("轩逸-东风日产"), 20000));
        // The heading is matched by prefix, since only "找到与" + colour + "相似颜色的车" at its start is
        // fixed.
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
        FragmentActivity listing = (FragmentActivity) KoubeiTest.open(intent);
        View list = listing.getWindow().getDecorView();
        // The list must include 轩逸 and 日产 and exclude 卡罗拉, which shows that it holds only the one
        // maker's series.
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> Screens.texts(list).contains("轩逸"), 20000));
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("日产"));
        assertFalse(Screens.texts(list).toString(), Screens.texts(list).contains("卡罗拉"));

        // A price range the brand has no series in empties the list; a range of 0 clears the price filter again.
        // The picker's ranges are the server's price conditions, which load beside the list.
        Object cars = listing.getSupportFragmentManager().getFragments().get(0);
        // The price picker is opened only after the list fragment's private filterConds field is
        // set, read by reflection through HelpMeBuyTest.field; reflection errors are rethrown as
        // AssertionError because the lambda cannot throw checked exceptions.
        assertTrue(Screens.waitFor(() -> {
            try {
                return HelpMeBuyTest.field(cars, "filterConds") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 20000));
        Screens.tapDrawn(list, KoubeiTest.text(list, "价格"));
        // The range "20万以上" is chosen from the latest popup window; the list must then show its
        // empty text and lose 轩逸.
        KoubeiTest.text(shadowOf(RuntimeEnvironment.application).getLatestPopupWindow().getContentView(), "20万以上").performClick();
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> Screens.texts(list).contains("未能找到符合要求的内容"), 20000));
        assertFalse(Screens.texts(list).toString(), Screens.texts(list).contains("轩逸"));
        Screens.tapDrawn(list, KoubeiTest.text(list, "价格"));
        View prices = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow().getContentView();
        // The custom range is typed into the popup's first EditText and applied through the
        // clickable view holding "确定", after which 轩逸 must return.
        Screens.first(prices, EditText.class).setText("0");
        KoubeiTest.clickable(KoubeiTest.text(prices, "确定")).performClick();
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> Screens.texts(list).contains("轩逸"), 20000));
    }
}
