/*
 * Drives the car-certification form against an in-process backend. It presses commit after each
 * step, so each missing part gets its own refusal toast in a fixed order: photo, car model,
 * licence, plate, then plate format. Picker screens are never run; their results are fed back with
 * receiveResult on the form's shadow, and the helpers below build those results, tap views and
 * find popup cells. After the accepted submit, the test matches the returned car to the user_car
 * row in the store. It then follows the system-message notice back into the certification screen
 * to see it shown as passed.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.LoveCarAuthenticationActivity;
import com.melvitra.kcwc.me.message.activity.MessageCouponActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.UserDetailDataModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 9.9: car-owner certification: photos, licence, car and plate; each missing part is refused in turn, then the backend keeps the car. */
public class CarOwnerCertificationTest extends WithBackend {

    /** What the image picker hands back for its chosen pictures. */
    private static final int PICKED = 1004;

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void certifyMyCar() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000099");

        // The edit-profile screen's add button opens an empty form.
        LoveCarAuthenticationActivity form = Robolectric.buildActivity(LoveCarAuthenticationActivity.class).setup().get();
        // The same commit button is pressed after every step, so each toast below names the first
        // part still missing.
        View commit = form.findViewById(R.id.commit_btn);
        click(commit);
        // With nothing filled in, the photo check comes before the car, licence and plate checks.
        assertEquals("请上传验证照片", ShadowToast.getTextOfLatestToast());

        // Car photos: the grid's add tile opens the picker.
        RecyclerView photos = form.findViewById(R.id.picture_recycler_view);
        // The grid fills after setup, and its first child is the add tile, so wait for it before
        // tapping.
        assertTrue(Screens.waitFor(() -> photos.getChildCount() > 0, 10000));
        // The tile is reached by a touch at its centre rather than performClick, computed by tap
        // from the child's bounds inside the grid.
        tap(photos, photos.getChildAt(0));
        ShadowActivity.IntentForResult photoPick = shadowOf(form).getNextStartedActivityForResult();
        // Returns the picker's own code PICKED, not RESULT_OK, with one ImageItem that points at a
        // freshly written PNG.
        shadowOf(form).receiveResult(photoPick.intent, PICKED, picked("car.png", 0xff1e88e5));
        // Two items after one pick: the picked photo and the add tile tapped above.
        assertTrue(Screens.waitFor(() -> photos.getAdapter().getItemCount() == 2, 10000));
        click(commit);
        assertEquals("请选择认证车型", ShadowToast.getTextOfLatestToast());

        // The car: the brand picker hands back 日产 轩逸 (backend/catalogue.json).
        click(form.findViewById(R.id.car_name_ll));
        ShadowActivity.IntentForResult carPick = shadowOf(form).getNextStartedActivityForResult();
        // The car row launches the brand picker for a result; only its target is checked, and its
        // result is built here instead.
        assertEquals(GlobalSelectBrandActivity.class.getName(), carPick.intent.getComponent().getClassName());
        // Brand and series copy the catalogue entry; carSeriesId 1001 is what the store must later
        // hold as car_series_id "1001".
        Brand brand = new Brand();
        brand.brandId = 11;
        brand.brandName = "日产";
        CarBean series = new CarBean();
        series.brandId = 11;
        series.brandName = "日产";
        series.factoryId = 111;
        series.carSeriesId = 1001;
        series.seriesName = "轩逸";
        series.vehicle_type = "car";
        // Built with the picker's own intent builder, so its extras are laid out as the form reads
        // them back.
        Intent carResult = new GlobalSelectBrandActivity.SelectBrandIntentBuilder(form).addBrand(brand)
                .setSelectedSeries(series).buildResultIntent();
        shadowOf(form).receiveResult(carPick.intent, Activity.RESULT_OK, carResult);
        // The form joins brand and series names with one space.
        assertEquals("日产 轩逸", ((TextView) form.findViewById(R.id.car_name_tv)).getText().toString());
        click(commit);
        assertEquals("请上传您的行驶证件", ShadowToast.getTextOfLatestToast());

        // The driving licence.
        click(form.findViewById(R.id.driving_license_rl));
        ShadowActivity.IntentForResult licencePick = shadowOf(form).getNextStartedActivityForResult();
        // Counts stored files before the pick; the licence picture is uploaded when picked, so a
        // larger count shows the upload reached the backend.
        int files = backend.store.find("file", f -> true).size();
        shadowOf(form).receiveResult(licencePick.intent, PICKED, picked("licence.png", 0xff43a047));
        assertTrue(Screens.waitFor(() -> backend.store.find("file", f -> true).size() > files, 10000));
        // Used as a pause: the condition never holds, so this only lets up to 300 ms pass for the
        // form to take in the upload's reply before commit.
        Screens.waitFor(() -> false, 300);
        click(commit);
        assertEquals("请输入您的车牌号", ShadowToast.getTextOfLatestToast());

        // The plate: its province from the province window, then the rest.
        click(form.findViewById(R.id.car_name));
        // The province choice is a PopupWindow, fetched as the application's latest one.
        PopupWindow provinces = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        cell((ViewGroup) provinces.getContentView(), "渝").performClick();
        ((TextView) form.findViewById(R.id.license_et)).setText("A1234");
        click(commit);
        // "A1234" gives a plate of five characters after the province and is refused as malformed;
        // "A12345", six, passes below.
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.license_et)).setText("A12345");
        click(commit);

        // A successful submit finishes the form, which is what this waits for.
        assertTrue(Screens.waitFor(form::isFinishing, 10000));
        // The form's result carries the saved car as a Serializable under "data".
        UserDetailDataModel.CarModel car = (UserDetailDataModel.CarModel) shadowOf(form).getResultIntent().getSerializableExtra("data");
        assertEquals("轩逸", car.name);
        List<Map<String, Object>> cars = backend.store.find("user_car", c -> me.get("id").equals(c.get("user_id")));
        assertEquals(1, cars.size());
        // The id handed back equals the stored row's id, so the row is the one this submit
        // created.
        assertEquals(car.id, cars.get(0).get("id"));
        assertEquals("1001", cars.get(0).get("car_series_id"));
        assertEquals("渝", cars.get(0).get("license_header"));
        assertEquals("A12345", cars.get(0).get("license_code"));

        // 10.2: the centre's 系统消息 row tells of it; its list's 查看认证, tapped where drawn, opens the car's certification, which shows the car and that it passed.
        View list = Screens.open(MessageCouponActivity.class, MeTab.centreRow("系统消息", "您的爱车认证已通过", "1")).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(list).containsAll(List.of("爱车认证", "您的爱车认证已通过", "渝A12345", "查看认证")), 10000));
        // The link sits inside a list item, so it is tapped where it is drawn rather than clicked
        // directly.
        Screens.tapDrawn(list, KoubeiTest.text(list, "查看认证"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoveCarAuthenticationActivity.class.getName(), opened.getComponent().getClassName());
        // The notice passes the car's id as an int extra, so 0 here would mean it was missing.
        assertEquals(car.id, opened.getIntExtra("data", 0));
        View shown = Screens.open(LoveCarAuthenticationActivity.class, opened).getWindow().getDecorView();
        // Opened with that id, the screen loads the stored car and its passed status instead of an
        // empty form.
        assertTrue(Screens.texts(shown).toString(), Screens.waitFor(() -> Screens.texts(shown).containsAll(List.of("日产 轩逸", "恭喜您，车辆认证已通过审核！")), 10000));
    }

    /** A tap; the form's buttons take the next tap once the main looper has run (ButterKnife's debouncing). */
    private static void click(View view) {
        view.performClick();
        // Idling runs what the click posted to the main thread before the test reads the resulting
        // toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picker's result: one picture, written to a file as the gallery holds it. */
    private static Intent picked(String name, int color) throws Exception {
        // Written to the app's cache directory; the same name becomes the ImageItem's name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Screens.png(color));
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.name = name;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // putExtra takes the ArrayList as a Serializable under the key the form reads its picked
        // items from.
        return new Intent().putExtra("extra_result_items", items);
    }

    private static void tap(View parent, View child) {
        // Centre in the parent's coordinates: a child at left 0 and top 40 with size 200 by 100 is
        // tapped at (100, 90).
        Screens.tap(parent, child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f);
    }

    private static View cell(ViewGroup grid, String text) {
        // Looks only at the grid's direct children and returns the first TextView whose text
        // equals the wanted one.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        // Failing here ends the test with the cell's text, rather than returning null for a later
        // click to trip on.
        throw new AssertionError("no cell " + text);
    }
}
