/*
 * Drives the exhibitor's three publish flows from the me tab against the test backend, one test
 * each: a show model, a new car and an event car. Each test signs a merchant in and uses
 * publishScreen to open the list and tap its add button. It then taps the submit button before
 * each required field is set, reading the toast that names what is missing, which pins the order
 * of the screen's checks. Picker screens are built by hand from the intents the screen starts.
 * Their answers come back through receiveResult or, where a picker starts the publish screen
 * again, through newIntent. Each test ends by reading the stored row from backend.store and the
 * row the list screen then shows.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.EditText;

import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.app.SelectModelActivity;
import com.melvitra.kcwc.app.SelectSeriesActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.exhibition.PatEventCarActivity;
import com.melvitra.kcwc.me.exhibition.SponsorStoreExhibitionActivity;
import com.melvitra.kcwc.me.patmodel.ModelBrandListsActivity;
import com.melvitra.kcwc.me.patmodel.PatModel2Activity;
import com.melvitra.kcwc.me.patmodel.PublishModelActivity;
import com.melvitra.kcwc.me.patnewcar.NewCarBrandListsActivity;
import com.melvitra.kcwc.me.patnewcar.PatNewCarActivity2;
import com.melvitra.kcwc.me.patnewcar.PublishNewCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 9.20: an exhibitor publishes a show model and a new car of the booth from the me tab. */
public class ExhibitorPublishTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishAShowModel() throws Exception {
        // The backend is started first because the merchant signs in against it and every row
        // checked later is read back from its store.
        Backend backend = Backend.start();
        Map<String, Object> me = StoreBackOfficeTest.signInMerchant(backend, "13900000011", 301);
        // Only the activity is taken from the controller, since this flow never needs newIntent;
        // the other two tests keep the controller.
        PublishModelActivity publish = publishScreen("发布车模", PatModel2Activity.class, PublishModelActivity.class).get();

        publish.findViewById(R.id.releaseTv).performClick();
        // With nothing filled in, the brand is the first field the screen checks.
        assertEquals("请选择品牌", ShadowToast.getTextOfLatestToast());

        // The brand of the booth, from the brand list.
        publish.findViewById(R.id.brandLl).performClick();
        // Robolectric does not run the started activity, so the brand list is built from the
        // recorded intent and its answer is handed back by hand further down.
        ShadowActivity.IntentForResult brandPick = shadowOf(publish).getNextStartedActivityForResult();
        ModelBrandListsActivity brands = Screens.open(ModelBrandListsActivity.class, brandPick.intent);
        View brandsRoot = brands.getWindow().getDecorView();
        // Brands load asynchronously; the wait allows up to 10 s, and on failure the message lists
        // every text on the screen.
        assertTrue(Screens.texts(brandsRoot).toString(), Screens.waitFor(() -> Screens.texts(brandsRoot).contains("日产"), 10000));
        android.support.v7.widget.RecyclerView brandList = brands.findViewById(R.id.rv);
        // The first letter head (its 30dp band at the list's top) reads: its letter stands out from its ground.
        Bitmap drawn = Bitmap.createBitmap(brandList.getWidth(), brandList.getHeight(), Bitmap.Config.ARGB_8888);
        // The list is drawn into an offscreen bitmap at the test's xhdpi density, where 1dp is 2
        // px.
        brandList.draw(new Canvas(drawn));
        double contrast = 0;
        // Scans the left quarter of the band over 60 px (its 30dp at 2 px per dp) and keeps the
        // highest contrast of any pixel against pixel (1, 1), which is taken as the head's ground.
        for (int x = 0; x < brandList.getWidth() / 4; x++) {
            for (int y = 0; y < 60; y++) {
                // OR-ing 0xff000000 makes both colours fully opaque, since
                // ColorUtils.calculateContrast rejects a translucent background.
                contrast = Math.max(contrast, ColorUtils.calculateContrast(drawn.getPixel(x, y) | 0xff000000, drawn.getPixel(1, 1) | 0xff000000));
            }
        }
        // 4.5:1 is the usual minimum for normal-size text; a letter drawn in the ground's own
        // colour would score 1.0 and fail.
        assertTrue(String.valueOf(contrast), contrast >= 4.5);
        // Clicking the first child picks the brand and finishes the list, as the isFinishing check
        // and the 日产 label below confirm.
        brandList.getChildAt(0).performClick();
        assertTrue(brands.isFinishing());
        // Feeds the finished list's result code and data to the publish screen's onActivityResult,
        // matched by the original request intent.
        shadowOf(publish).receiveResult(brandPick.intent, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        assertEquals("日产", ((android.widget.TextView) publish.findViewById(R.id.brandTv)).getText().toString());

        ((EditText) publish.findViewById(R.id.nameEt)).setText("林小姐");
        // With brand and name set, the cover is the next check that fails.
        publish.findViewById(R.id.releaseTv).performClick();
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast());

        // The cover comes back from the image picker and is uploaded.
        publish.findViewById(R.id.coverLl).performClick();
        // Only the picker's request intent is needed; its answer is built by hand below.
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "model.png");
        // A real PNG is written into the cache so the screen finds a file at item.path to upload.
        Files.write(photo.toPath(), Screens.png(0xffc2185b));
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Answers in the shape the screen reads: 1004 as the result code and the chosen ImageItem
        // list under extra_result_items.
        shadowOf(publish).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        // The uploaded cover takes the place of the upload hint.
        assertTrue(Screens.waitFor(() -> publish.findViewById(R.id.coverLl).getVisibility() == View.GONE
                && publish.findViewById(R.id.coverRl).getVisibility() == View.VISIBLE, 10000));

        publish.findViewById(R.id.releaseTv).performClick();
        // Submitting is asynchronous, so the store is polled for up to 10 s; published matches on
        // the model's name.
        assertTrue(Screens.waitFor(() -> !published(backend, me).isEmpty(), 10000));
        Map<String, Object> model = published(backend, me).get(0);
        assertEquals("林小姐", model.get("name"));
        // The brand picked earlier is stored as factory_id 11, the same value the new-car test
        // expects for 日产.
        assertEquals("11", String.valueOf(model.get("factory_id")));
        assertTrue(String.valueOf(model.get("cover")).length() > 0);

        // Her row in the list tells when she was uploaded, and who published her (the manager, by the shop's name for him).
        View list = Screens.open(PatModel2Activity.class, MeTab.tap("发布车模")).getWindow().getDecorView();
        // A fresh list screen opened from the me tab's row reloads from the backend, so it
        // includes the new model.
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> Screens.shows(list, "上传时间:" + Screens.TIME), 10000));
        // Read without waiting, because the wait above already saw the rows load; the nickname in
        // brackets is the one signInMerchant returned.
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("发布人：张伟(" + me.get("nickname") + ")"));
    }

    /** Job 9.20: an exhibitor publishes a new car: the model from the brand, series and model pickers, the release time from its dialog. */
    @Test
    public void publishANewCar() throws Exception {
        Backend backend = Backend.start();
        StoreBackOfficeTest.signInMerchant(backend, "13900000011", 301);
        // The controller is kept because the model picker answers by starting the publish screen
        // again, and that intent must reach it through newIntent.
        ActivityController<PublishNewCarActivity> screen = publishScreen("发布新车", PatNewCarActivity2.class, PublishNewCarActivity.class);
        PublishNewCarActivity publish = screen.get();

        publish.findViewById(R.id.uploadTv).performClick();
        // The related model is the first check, before the car's name and release time.
        assertEquals("请选择关联车型", ShadowToast.getTextOfLatestToast());

        // The related model: brand, then series, then model.
        SelectSeriesActivity series = nissanSeries(publish, R.id.carNameLl);
        // Row 1 is taken because row 0 holds the 不限车系 entry, asserted on the next line.
        String seriesName = pick(series, 1);
        assertEquals("不限车系", Screens.texts(((ListView) series.findViewById(R.id.list)).getChildAt(0)).get(0));
        SelectModelActivity models = Screens.open(SelectModelActivity.class, shadowOf(series).getNextStartedActivity());
        // -1 takes the last model row shown; pick waits until at least one row exists.
        String modelName = pick(models, -1);
        // The model list does not return a result; it starts PublishNewCarActivity again, as the
        // next line asserts.
        Intent back = shadowOf(models).getNextStartedActivity();
        assertEquals(PublishNewCarActivity.class.getName(), back.getComponent().getClassName());
        // Delivers that intent to the existing publish screen through onNewIntent, so the fields
        // filled so far stay on the same activity.
        screen.newIntent(back);
        String carName = ((TextView) publish.findViewById(R.id.carNameTv)).getText().toString();
        // The label holds the series name and ends with the model's text.
        assertTrue(carName, carName.contains(seriesName) && carName.endsWith(modelName));
        // The new car's name starts as the model's.
        assertEquals(carName, ((EditText) publish.findViewById(R.id.newCarNameTv)).getText().toString());
        ((EditText) publish.findViewById(R.id.newCarNameTv)).setText("日产 新概念");

        publish.findViewById(R.id.uploadTv).performClick();
        // After the model, the release time is the next missing field.
        assertEquals("请设置发布时间", ShadowToast.getTextOfLatestToast());

        // The release time from the time dialog: next year's date.
        publish.findViewById(R.id.releaseTimeLl).performClick();
        // The time dialog is taken as the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogRoot = dialog.getWindow().getDecorView();
        // The first NumberPicker in the dialog is taken as the year.
        NumberPicker year = Screens.first(dialogRoot, NumberPicker.class);
        // Raising the picker's value by one moves the date to next year.
        year.setValue(year.getValue() + 1);
        MeTab.find(dialogRoot, "确定").performClick();
        String time = ((TextView) publish.findViewById(R.id.releaseTimeTv)).getText().toString();
        // The label's text must start with that year and a hyphen; year.getValue() is read after
        // setValue, so it is the raised value.
        assertTrue(time, time.startsWith(String.valueOf(year.getValue()) + "-"));

        publish.findViewById(R.id.uploadTv).performClick();
        // Polls the show_new_car table for the renamed car, matched by product_name.
        assertTrue(Screens.waitFor(() -> !backend.store.find("show_new_car", c -> "日产 新概念".equals(c.get("product_name"))).isEmpty(), 10000));
        Map<String, Object> car = backend.store.find("show_new_car", c -> "日产 新概念".equals(c.get("product_name"))).get(0);
        // The stored release_time must equal the label's text exactly.
        assertEquals(time, car.get("release_time"));
        assertEquals("11", String.valueOf(car.get("factory_id")));
        assertEquals("1001", String.valueOf(car.get("series_id")));
        // A successful upload finishes the screen and leaves 操作成功 as the latest toast.
        assertTrue(Screens.waitFor(publish::isFinishing, 10000));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // Its row in the list names its brand, series and name.
        View list = Screens.open(PatNewCarActivity2.class, MeTab.tap("发布新车")).getWindow().getDecorView();
        // The list row joins brand, series and the car's own name with single spaces.
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> Screens.texts(list).contains("日产 " + seriesName + " 日产 新概念"), 10000));
    }

    /** Job 9.20: an exhibitor publishes an event car: the model, its exterior and interior colours and photos. */
    @Test
    public void publishAnEventCar() throws Exception {
        Backend backend = Backend.start();
        StoreBackOfficeTest.signInMerchant(backend, "13900000011", 301);
        // The controller is kept here too, for the newIntent the model picker needs.
        ActivityController<SponsorStoreExhibitionActivity> screen = publishScreen("活动车辆", PatEventCarActivity.class, SponsorStoreExhibitionActivity.class);
        SponsorStoreExhibitionActivity publish = screen.get();
        publish.findViewById(R.id.uploading).performClick();
        // This screen checks the model first, then the exterior colour, then the exterior photo.
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());

        SelectSeriesActivity series = nissanSeries(publish, R.id.car_type);
        // Row 0 is taken for both series and model here; only the colours and photos are checked
        // later.
        pick(series, 0);
        SelectModelActivity models = Screens.open(SelectModelActivity.class, shadowOf(series).getNextStartedActivity());
        pick(models, 0);
        // As in the new-car flow, the model picker answers by starting the publish screen again.
        screen.newIntent(shadowOf(models).getNextStartedActivity());

        publish.findViewById(R.id.uploading).performClick();
        assertEquals("请选择外观颜色", ShadowToast.getTextOfLatestToast());
        // pickColour returns the first colour's name, which the facade label must then show.
        String outside = pickColour(publish, R.id.facadelayout);
        assertEquals(outside, ((TextView) publish.findViewById(R.id.facadename)).getText().toString());
        publish.findViewById(R.id.uploading).performClick();
        assertEquals("请选择外观图片", ShadowToast.getTextOfLatestToast());
        // Exterior and interior photos use different colours, so pickPhoto writes them to
        // different files.
        pickPhoto(publish, R.id.facadeselect, 0xff1565c0);
        // The pick button hides once its photo has been uploaded and shown.
        assertTrue(Screens.waitFor(() -> publish.findViewById(R.id.facadeselect).getVisibility() == View.GONE, 10000));
        String inside = pickColour(publish, R.id.upholstery);
        pickPhoto(publish, R.id.upholsteryselect, 0xff6d4c41);
        assertTrue(Screens.waitFor(() -> publish.findViewById(R.id.upholsteryselect).getVisibility() == View.GONE, 10000));

        publish.findViewById(R.id.uploading).performClick();
        // The stored car is matched by its exterior colour's name; on failure the message carries
        // the latest toast.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> !backend.store.find("store_show_car", c -> outside.equals(c.get("appearance_color_name"))).isEmpty(), 10000));
        Map<String, Object> car = backend.store.find("store_show_car", c -> outside.equals(c.get("appearance_color_name"))).get(0);
        assertEquals(inside, car.get("interior_color_name"));
        // The exterior colour's value is sent, not its name again.
        assertTrue(String.valueOf(car.get("appearance_color_value")).matches("#\\p{XDigit}{6}"));
        // Any non-empty appearance_img passes.
        assertTrue(String.valueOf(car.get("appearance_img")).length() > 0);
        assertTrue(Screens.waitFor(publish::isFinishing, 10000));

        // Its row in the list (the newest first): uploaded, not yet published, so no publisher.
        View list = Screens.open(PatEventCarActivity.class, MeTab.tap("活动车辆")).getWindow().getDecorView();
        // The new car's row is found by its 取消审核 label, which only exists once the list has
        // loaded.
        assertTrue(Screens.waitFor(() -> MeTab.find(list, "取消审核") != null, 10000));
        View row = MeTab.find(list, "取消审核");
        // Climbs from the label to the direct child of the RecyclerView, which is the whole row,
        // so the texts read next belong to this car alone.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        List<String> shown = Screens.texts(row);
        // The row must show the exterior colour and an 上传人 entry but no 发布人 entry.
        assertTrue(shown.toString(), shown.contains(outside) && shown.stream().anyMatch(t -> t.startsWith("上传人：")) && shown.stream().noneMatch(t -> t.startsWith("发布人：")));
        // The manager's 取消审核 reaches the stand-in.
        ((View) MeTab.find(row, "取消审核").getParent()).performClick();
        // Waits for 操作成功 as the latest toast; the failure message shows whichever toast came last.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** Opens the me tab's list of the row, taps its add button and builds the publish screen it starts. */
    private static <T extends android.app.Activity> ActivityController<T> publishScreen(String row, Class<? extends android.app.Activity> listType, Class<T> type) {
        // MeTab.tap gives the intent the me tab's row starts; the list activity is built from it.
        android.app.Activity list = Screens.open(listType, MeTab.tap(row));
        // The condition never holds, so this spends the full 1000 ms before the add button is
        // located.
        Screens.waitFor(() -> false, 1000);
        // A finger's tap on the add button where it is drawn (nothing may cover it).
        View add = list.findViewById(R.id.action_add);
        int[] at = new int[2];
        add.getLocationInWindow(at);
        // The tap goes to the decor view at the button's centre in window coordinates, so any view
        // drawn over the button would receive it instead.
        Screens.tap(list.getWindow().getDecorView(), at[0] + add.getWidth() / 2f, at[1] + add.getHeight() / 2f);
        // Runs the main looper's pending work so the click has started its activity before the
        // intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The add button must start the expected publish screen, not another activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume, so its views are laid out for
        // the test.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Picks 日产 in the brand list that the screen's row opens; returns the series list it leads to. */
    private static SelectSeriesActivity nissanSeries(android.app.Activity publish, int row) {
        publish.findViewById(row).performClick();
        NewCarBrandListsActivity brands = Screens.open(NewCarBrandListsActivity.class, shadowOf(publish).getNextStartedActivity());
        View brandsRoot = brands.getWindow().getDecorView();
        // The brand list loads from the backend, so 日产 is awaited for up to 10 s.
        assertTrue(Screens.texts(brandsRoot).toString(), Screens.waitFor(() -> MeTab.find(brandsRoot, "日产") != null, 10000));
        HomeFeedTest.clickable(MeTab.find(brandsRoot, "日产")).performClick();
        // The series list comes from the intent the brand list started, not from a result.
        return Screens.open(SelectSeriesActivity.class, shadowOf(brands).getNextStartedActivity());
    }

    /** Taps a row of the picker's list (-1: the last) once the list shows it, and returns the row's text. */
    private static String pick(android.app.Activity picker, int row) {
        ListView list = picker.findViewById(R.id.list);
        // Waits until the wanted row exists: row 1 needs at least two children, while row 0 or -1
        // needs one.
        assertTrue(Screens.waitFor(() -> list.getChildCount() > Math.max(row, 0), 10000));
        // -1 maps to the last child present; for example, 5 children give index 4.
        int at = row < 0 ? list.getChildCount() - 1 : row;
        // The row's first text is read before the click, which may finish the picker.
        String text = Screens.texts(list.getChildAt(at)).get(0);
        // performItemClick fires the list's item listener with the row's position and adapter id,
        // as a tap on the row would.
        list.performItemClick(list.getChildAt(at), at, list.getItemIdAtPosition(at));
        return text;
    }

    /**
     * Opens the colour popup from the given row, picks its first colour and returns that colour's
     * name; the popup is found as the application's latest PopupWindow.
     */
    private static String pickColour(android.app.Activity screen, int row) {
        screen.findViewById(row).performClick();
        // Waits up to 10 s for the latest popup to exist and be showing.
        assertTrue(Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), 10000));
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView colours = popup.getContentView().findViewById(R.id.popwin_supplier_list_lv);
        // The colours may arrive after the popup shows, so the list is awaited separately.
        assertTrue(Screens.waitFor(() -> colours.getChildCount() > 0, 10000));
        String name = Screens.texts(colours.getChildAt(0)).get(0);
        colours.performItemClick(colours.getChildAt(0), 0, colours.getItemIdAtPosition(0));
        // A popup left open would satisfy the next pickColour call's showing-popup wait before
        // that call's own popup appears.
        if (popup.isShowing()) {
            popup.dismiss();
        }
        return name;
    }

    /**
     * Taps the row's photo button and answers the image picker with a fresh PNG of the given
     * colour, in the same result shape as the show-model cover.
     */
    private static void pickPhoto(android.app.Activity screen, int row, int colour) throws Exception {
        screen.findViewById(row).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The colour in hex names the file, so 0xff1565c0 gives carff1565c0.png and the two photos
        // do not overwrite each other.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "car" + Integer.toHexString(colour) + ".png");
        Files.write(photo.toPath(), Screens.png(colour));
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(screen).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
    }

    /**
     * Finds the show_model rows named 林小姐, the name the show-model test types in.
     */
    private static List<Map<String, Object>> published(Backend backend, Map<String, Object> me) {
        return backend.store.find("show_model", m -> "林小姐".equals(m.get("name")));
    }
}
