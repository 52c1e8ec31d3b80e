package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.car.SearchCarActivity;
import com.melvitra.kcwc.car.SearchCarResultActivity;
import com.melvitra.kcwc.cardiscovery.CarDiscoveryFragment2;
import com.melvitra.kcwc.cardiscovery.MotoDiscoveryFragment2;
import com.melvitra.kcwc.mvp.model.CarFilterCond;
import com.melvitra.kcwc.see.CarComprehensiveFilterFragment;
import com.melvitra.kcwc.see.MotoComprehensiveFilterFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 3.2: the car tab's filter keeps only the seven-seat series among the cards. */
public class CarFilterTest extends WithBackend {

    /** At StartApp's size, where the brand list (日产, 丰田 and 大众) runs below the first screen and each brand row must be laid out; reopened, a power form chosen over 纯电 drops the new-energy filter. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sevenSeatsLeavesOnlyTheSevenSeatSeries() {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000032");
        MainActivity main = Screens.mainTab(1);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("轩逸"), 30000));

        Screens.tapDrawn(root, CarCityTest.find(main.getSupportFragmentManager(), CarDiscoveryFragment2.class).getView().findViewById(R.id.filtrate_click));
        assertTrue(Screens.waitFor(() -> dialogView(main) != null && ((GridView) dialogView(main).findViewById(R.id.gv_seats)).getCount() == 2
                && ((RecyclerView) dialogView(main).findViewById(R.id.car_type_recycler)).getAdapter().getItemCount() == 3, 20000));
        View dialog = dialogView(main);
        GridView seats = dialog.findViewById(R.id.gv_seats);
        GridView prices = dialog.findViewById(R.id.gv_price);
        Screens.tapDrawn(dialog, prices.getChildAt(2));
        assertTrue(Screens.waitFor(() -> ((CarFilterCond) prices.getItemAtPosition(2)).isSelected, 1000));
        // 重置 clears the choice; then the seat is chosen.
        Screens.tapDrawn(dialog, KoubeiTest.text(dialog, "重置"));
        assertTrue(Screens.waitFor(() -> !((CarFilterCond) prices.getItemAtPosition(2)).isSelected, 1000));
        Screens.tapDrawn(dialog, seats.getChildAt(1));
        assertTrue(Screens.waitFor(() -> ((CarFilterCond) seats.getItemAtPosition(1)).isSelected, 1000));
        Screens.tapDrawn(dialog, KoubeiTest.text(dialog, "确定"));
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("汉兰达"), 20000));
        assertFalse(Screens.texts(root).contains("轩逸"));
        // Reopened, 纯电 then 燃油 leaves no new-energy filter (one power form at a time), so 5座 brings 轩逸 back.
        Screens.tapDrawn(root, CarCityTest.find(main.getSupportFragmentManager(), CarDiscoveryFragment2.class).getView().findViewById(R.id.filtrate_click));
        assertTrue(Screens.waitFor(() -> dialogView(main) != null && ((GridView) dialogView(main).findViewById(R.id.gv_power_type)).getCount() == 3
                && ((RecyclerView) dialogView(main).findViewById(R.id.car_type_recycler)).getAdapter().getItemCount() == 3, 20000));
        View again = dialogView(main);
        GridView seats5 = again.findViewById(R.id.gv_seats);
        GridView power = again.findViewById(R.id.gv_power_type);
        Screens.tapDrawn(again, seats5.getChildAt(0));
        power.requestRectangleOnScreen(new Rect(0, 0, power.getWidth(), power.getHeight()), true);
        Screens.tapDrawn(again, power.getChildAt(1));
        assertTrue(Screens.waitFor(() -> ((CarFilterCond) seats5.getItemAtPosition(0)).isSelected && ((CarFilterCond) power.getItemAtPosition(1)).isSelected, 1000));
        Screens.tapDrawn(again, power.getChildAt(0));
        assertTrue(Screens.waitFor(() -> ((CarFilterCond) power.getItemAtPosition(0)).isSelected && !((CarFilterCond) power.getItemAtPosition(1)).isSelected, 1000));
        Screens.tapDrawn(again, KoubeiTest.text(again, "确定"));
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("轩逸") && !Screens.texts(root).contains("汉兰达"), 20000));
    }

    /** Job 3.2: a filter that no series meets (7座 under 10万) leaves the deck empty, without the cards it showed before. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFilterNoSeriesMeetsEmptiesTheDeck() {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000322");
        MainActivity main = Screens.mainTab(1);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("轩逸"), 30000));
        Screens.tapDrawn(root, CarCityTest.find(main.getSupportFragmentManager(), CarDiscoveryFragment2.class).getView().findViewById(R.id.filtrate_click));
        assertTrue(Screens.waitFor(() -> dialogView(main) != null && ((GridView) dialogView(main).findViewById(R.id.gv_seats)).getCount() == 2, 20000));
        View dialog = dialogView(main);
        GridView seats = dialog.findViewById(R.id.gv_seats);
        GridView prices = dialog.findViewById(R.id.gv_price);
        Screens.tapDrawn(dialog, seats.getChildAt(1));
        Screens.tapDrawn(dialog, prices.getChildAt(0));
        assertTrue(Screens.waitFor(() -> ((CarFilterCond) seats.getItemAtPosition(1)).isSelected && ((CarFilterCond) prices.getItemAtPosition(0)).isSelected, 1000));
        Screens.tapDrawn(dialog, KoubeiTest.text(dialog, "确定"));
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("啊哦，没有更多了"), 20000));
        assertFalse(Screens.texts(root).toString(), Screens.texts(root).contains("轩逸"));
    }

    /** Job 3.2 on the 摩托车 page at StartApp's size: the engine-size and range choices read as the stand-in names them, the last brand row (豪爵) is laid out below the first screen and reached by scrolling, a brand keeps its series, 重置 drops an applied brand, and an engine size keeps its series. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void motoFilterNamesItsChoices() {
        Backend backend = Backend.start();
        MainActivity main = motoPage(backend, "13800000032");
        View root = main.getWindow().getDecorView();
        View dialog = motoFilter(main, root);
        assertTrue(Screens.texts(dialog).toString(), Screens.waitFor(() -> Screens.texts(dialog).containsAll(Arrays.asList("150cc及以下", "150cc以上", "100公里以下", "豪爵")), 5000));
        View last = KoubeiTest.text(dialog, "豪爵");
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        assertTrue(last.getGlobalVisibleRect(new Rect()));
        // 豪爵 leaves its UHR150; reopened, 重置 drops 豪爵 too, and 150cc以上 leaves the 250cc 春风 alone.
        Screens.tapDrawn(dialog, last);
        Screens.tapDrawn(dialog, KoubeiTest.text(dialog, "确定"));
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("UHR150") && !Screens.texts(root).contains("250SR"), 20000));
        View again = motoFilter(main, root);
        Screens.tapDrawn(again, KoubeiTest.text(again, "重置"));
        GridView cc = again.findViewById(R.id.gv_cc);
        Screens.tapDrawn(again, cc.getChildAt(1));
        assertTrue(Screens.waitFor(() -> ((CarFilterCond) cc.getItemAtPosition(1)).isSelected, 1000));
        Screens.tapDrawn(again, KoubeiTest.text(again, "确定"));
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("250SR") && !Screens.texts(root).contains("UHR150"), 20000));
    }

    /** Job 3.2 on the 摩托车 page: a typed lowest price with the highest left empty (from 2万 up) keeps the 2.18万 250SR and drops the 1.42万 UHR150. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void motoPriceWithoutMaxKeepsTheDearerSeries() {
        Backend backend = Backend.start();
        MainActivity main = motoPage(backend, "13800000326");
        View root = main.getWindow().getDecorView();
        View dialog = motoFilter(main, root);
        ((EditText) dialog.findViewById(R.id.min_price_input)).setText("2");
        Screens.tapDrawn(dialog, KoubeiTest.text(dialog, "确定"));
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("250SR") && !Screens.texts(root).contains("UHR150"), 20000));
    }

    /** Signs the phone in and opens the car tab's 摩托车 page with its series listed. */
    private static MainActivity motoPage(Backend backend, String phone) {
        Screens.signIn(backend, phone);
        MainActivity main = Screens.mainTab(1);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(root, "摩托车") != null, 20000));
        Screens.tapDrawn(root, KoubeiTest.text(root, "摩托车"));
        // Frames, as the phone draws them, end the pager's slide to 摩托车 (ViewPager.computeScroll).
        View pager = root.findViewById(R.id.car_vp);
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        assertTrue(Screens.waitFor(() -> { root.draw(frame); return pager.getScrollX() == pager.getWidth(); }, 5000));
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("UHR150"), 20000));
        return main;
    }

    /** Job 3.2: the filter's search box searches a series; on the results, the search box opens the search again with the word, and a new word is searched among the cars again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchesAgainFromTheResults() {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000324");
        MainActivity main = Screens.mainTab(1);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("轩逸"), 30000));
        Screens.tapDrawn(root, CarCityTest.find(main.getSupportFragmentManager(), CarDiscoveryFragment2.class).getView().findViewById(R.id.filtrate_click));
        assertTrue(Screens.waitFor(() -> dialogView(main) != null, 20000));
        Screens.tapDrawn(dialogView(main), dialogView(main).findViewById(R.id.car_search_input));
        SearchCarActivity search = Screens.open(SearchCarActivity.class, shadowOf(main).getNextStartedActivity());
        EditText box = search.findViewById(R.id.et_search);
        shadowOf(search).setCurrentFocus(box);
        box.setText("轩逸");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        SearchCarResultActivity results = Screens.open(SearchCarResultActivity.class, shadowOf(search).getNextStartedActivity());

        Screens.tapDrawn(results.getWindow().getDecorView(), results.findViewById(R.id.et_search));
        SearchCarActivity again = Screens.open(SearchCarActivity.class, shadowOf(results).getNextStartedActivity());
        EditText box2 = again.findViewById(R.id.et_search);
        assertEquals("轩逸", box2.getText().toString());
        shadowOf(again).setCurrentFocus(box2);
        box2.setText("汉兰达");
        box2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent next = shadowOf(again).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SearchCarResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("汉兰达", next.getStringExtra("key_keyword"));
    }

    /** Taps the 摩托车 page's 筛选 where drawn and waits for the filter's engine sizes and brands. */
    private static View motoFilter(MainActivity main, View root) {
        Screens.tapDrawn(root, CarCityTest.find(main.getSupportFragmentManager(), MotoDiscoveryFragment2.class).getView().findViewById(R.id.filtrate_click));
        assertTrue(Screens.waitFor(() -> dialogView(main, MotoComprehensiveFilterFragment.class) != null
                && ((GridView) dialogView(main, MotoComprehensiveFilterFragment.class).findViewById(R.id.gv_cc)).getCount() == 2
                && KoubeiTest.text(dialogView(main, MotoComprehensiveFilterFragment.class), "豪爵") != null, 20000));
        return dialogView(main, MotoComprehensiveFilterFragment.class);
    }

    private static View dialogView(MainActivity main) {
        return dialogView(main, CarComprehensiveFilterFragment.class);
    }

    private static View dialogView(MainActivity main, Class<? extends android.support.v4.app.Fragment> type) {
        DialogFragment f = (DialogFragment) CarCityTest.find(main.getSupportFragmentManager(), type);
        return f == null || f.getDialog() == null ? null : f.getDialog().getWindow().getDecorView();
    }
}
