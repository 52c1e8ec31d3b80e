/*
 * Walks a motorbike dealer's staff member through adding a bike to the store's in-store cars. The
 * test signs in as staff of store 304, sets that store on the account, and opens the add screen
 * from the me tab. It then picks the brand, series and model in their pickers, the front colour
 * from a popup, and a picture through the image picker's result, and submits. Picker results reach
 * the add screen by hand, through newIntent and receiveResult. The stored row is then read from
 * the backend store with shown.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.app.BrandListsActivity;
import com.melvitra.kcwc.app.SelectFactorySeriesActivity;
import com.melvitra.kcwc.app.SelectModelActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.me.storebelow.SponsorStoreBelowActivity;
import com.melvitra.kcwc.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 9.21 (in-store cars, 店下): a motorbike dealer adds a bike its store shows, from the me tab. */
public class StoreBelowCarTest extends WithBackend {

    @Test
    public void addABikeTheStoreShows() throws Exception {
        Backend backend = Backend.start();
        // Signs in as staff of store 304, the store whose cars shown reads back.
        Map<String, Object> me = StoreBackOfficeTest.signInMerchant(backend, "13900000041", 304);
        // The store, as sign-in gives it: a motorbike dealer.
        Account account = UserUtil.getAccount(RuntimeEnvironment.getApplication());
        // A new Org replaces whatever the account held, with id 304 and merchant type 2; it is set
        // before the screen is built so the screen starts with this store.
        account.org = new Account.Org();
        account.org.id = 304;
        account.org.merchantType = 2;
        // MeTab.tap returns the intent the me tab's entry starts, checked next to name the add
        // screen.
        Intent open = MeTab.tap("发起店下");
        assertEquals(SponsorStoreBelowActivity.class.getName(), open.getComponent().getClassName());
        // setup takes the screen through create, start and resume before any tap.
        ActivityController<SponsorStoreBelowActivity> screen = Robolectric.buildActivity(SponsorStoreBelowActivity.class, open).setup();
        SponsorStoreBelowActivity sponsor = screen.get();

        sponsor.findViewById(R.id.uploading).performClick();
        // Submitting before any model is chosen is refused with this toast.
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());

        // The model from the brand picker (motorbike brands only), the series and the model pickers.
        sponsor.findViewById(R.id.car_type).performClick();
        BrandListsActivity brands = Screens.open(BrandListsActivity.class, shadowOf(sponsor).getNextStartedActivity());
        View brandsRoot = brands.getWindow().getDecorView();
        // Brands load asynchronously, so the test waits for a motorbike brand, then checks that a
        // car brand is absent.
        assertTrue(Screens.texts(brandsRoot).toString(), Screens.waitFor(() -> Screens.texts(brandsRoot).contains("豪爵"), 10000));
        assertFalse(Screens.texts(brandsRoot).toString(), Screens.texts(brandsRoot).contains("日产"));
        MeTab.row(brands.findViewById(R.id.rv), "春风").performClick();
        SelectFactorySeriesActivity series = Screens.open(SelectFactorySeriesActivity.class, shadowOf(brands).getNextStartedActivity());
        pick(series.findViewById(R.id.list), "250SR");
        SelectModelActivity models = Screens.open(SelectModelActivity.class, shadowOf(series).getNextStartedActivity());
        pick(models.findViewById(R.id.list), "2023款 250SR 标准版");
        // The model picker's started intent is delivered to the add screen as a new intent, which
        // is how the chosen model reaches it; the type label then joins brand, series and model
        // with spaces.
        screen.newIntent(shadowOf(models).getNextStartedActivity());
        assertEquals("春风 250SR 2023款 250SR 标准版", ((TextView) sponsor.findViewById(R.id.type)).getText().toString());

        // The front colour from the bike's colours.
        sponsor.findViewById(R.id.facadelayout).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The colour list is a popup window, found through the application shadow once it is
        // showing.
        assertTrue(Screens.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing(), 10000));
        ListView colors = Screens.first(shadowOf(app).getLatestPopupWindow().getContentView(), ListView.class);
        assertTrue(Screens.waitFor(() -> colors.getChildCount() > 0, 10000));
        // The first colour loaded for the chosen model is taken; the name check below relies on
        // the seeded colour order.
        colors.performItemClick(colors.getChildAt(0), 0, colors.getItemIdAtPosition(0));
        assertEquals("竞技蓝", ((TextView) sponsor.findViewById(R.id.facadename)).getText().toString());

        // The front picture from the image picker, uploaded.
        while (shadowOf(sponsor).getNextStartedActivityForResult() != null) {
            // screens opened earlier (the pickers)
        }
        // The queue was emptied just above, so the next for-result start read below is the image
        // picker this tap opens.
        sponsor.findViewById(R.id.facadeselect).performClick();
        Intent pick = shadowOf(sponsor).getNextStartedActivityForResult().intent;
        // The picked item must point at a file that exists, so a small PNG is written to the cache
        // directory first.
        File photo = new File(app.getCacheDir(), "bike.png");
        Files.write(photo.toPath(), Screens.png(Color.BLUE));
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Delivers the picker's answer as if it had returned: result code 1004 and the chosen
        // items under extra_result_items.
        shadowOf(sponsor).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        // The uploaded picture takes the place of the picture button.
        assertTrue(Screens.waitFor(() -> sponsor.findViewById(R.id.facadeselect).getVisibility() == View.GONE
                && sponsor.findViewById(R.id.facadelay).getVisibility() == View.VISIBLE, 15000));

        sponsor.findViewById(R.id.uploading).performClick();
        // If the wait times out, the latest toast becomes the failure message, showing why the
        // submit was refused.
        assertTrue(ShadowToast.getTextOfLatestToast(), Screens.waitFor(() -> !shown(backend).isEmpty(), 10000));
        Map<String, Object> car = shown(backend).get(0);
        // Values are compared as strings, so the check does not depend on the number type the
        // store keeps them in.
        assertEquals("200101", String.valueOf(car.get("car_id")));
        assertEquals("竞技蓝", car.get("appearance_color_name"));
        assertEquals("1", String.valueOf(car.get("status")));
        assertTrue(String.valueOf(car.get("appearance_img")).length() > 0);
    }

    private static List<Map<String, Object>> shown(Backend backend) {
        // org_id is compared with an Integer through equals, so a row whose id is stored as a Long
        // or a string would not match.
        return backend.store.find("store_below_car", c -> Integer.valueOf(304).equals(c.get("org_id")));
    }

    /** Taps the row of the list that shows text, once the list has it. */
    private static void pick(ListView list, String text) {
        // Rows load asynchronously; MeTab.row returns null until a row shows the text.
        assertTrue(Screens.waitFor(() -> MeTab.row(list, text) != null, 10000));
        View row = MeTab.row(list, text);
        // getPositionForView turns the row view into its adapter position, which performItemClick
        // and getItemIdAtPosition take.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }
}
