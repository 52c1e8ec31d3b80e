/*
 * Drives the car sale release form end to end under Robolectric. Each test builds the activity,
 * fills its fields and clicks its buttons, then checks the toasts and dialogs on screen and the
 * rows that the backend's store holds. The editor body comes from a script call on a WebView, and
 * the test answers that call itself through answerEditor, so each next-step or close click is
 * followed by answerEditor before the form goes on. pickPhoto feeds a chosen photo back as an
 * activity result, drawnTexts reads what the photo grid shows, and the last test checks
 * TimeAdapter's selection callback on its own.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.adapter.TimeAdapter;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.ExhibitionIntervalModel;
import com.melvitra.kcwc.see.sale.release.AskShowActivity;
import com.melvitra.kcwc.see.sale.release.ReleaseSaleActivity;
import com.melvitra.kcwc.view.dialog.NotifyDialog;
import com.melvitra.kcwc.view.dialog.SaveDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 4.14: an owner publishes a second-hand car sale through the two-step release form (step one refuses a sale with no photo), and keeps another as a draft. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReleaseSaleTest extends WithBackend {

    @Test
    public void publishASale() throws Exception {
        Backend backend = Backend.start();
        // The signed-in user's map supplies the id that later store queries match against user_id;
        // both sides go through String.valueOf, so a numeric id and a text id still compare equal.
        Map<String, Object> me = Screens.signIn(backend, "13800001414");
        ReleaseSaleActivity release = Robolectric.buildActivity(ReleaseSaleActivity.class, new Intent()).setup().get();
        ((EditText) release.findViewById(R.id.goods_title)).setText("自用轩逸一手转让");

        // Step one refuses a sale with no photo.
        release.findViewById(R.id.title_function_btn).performClick();
        // The click asks the editor WebView for its body, and the toast is read only after
        // answerEditor has supplied that body.
        answerEditor(release, "<p>一手车，按时保养。</p>");
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast());

        // The empty photo grid is one tile reading 添加, with no 删除 on it; a picked photo's tile
        // carries 删除 (and 封面, the first), and 添加 follows it.
        RecyclerView grid = release.findViewById(R.id.goods_faces);
        // drawnTexts skips views that are hidden or have no size, so a 删除 label that exists on the
        // empty tile but takes no room does not show up here.
        assertEquals(Arrays.asList("添加"), drawnTexts(grid));
        // pickPhoto taps the last tile of the grid, which is the 添加 tile here.
        pickPhoto(release);
        assertEquals(Arrays.asList("封面", "删除", "添加"), drawnTexts(grid));
        release.findViewById(R.id.title_function_btn).performClick();
        answerEditor(release, "<p>一手车，按时保养。</p>");
        ViewPager pager = release.findViewById(R.id.release_vp);
        // Step one passing shows as the pager moving to page 1, so the test waits for that instead
        // of a toast.
        assertTrue(Screens.waitFor(() -> pager.getCurrentItem() == 1, 10000));
        // Step one has already stored a car_sale row with the title for this user, before any
        // field of step two is filled.
        List<Map<String, Object>> sales = backend.store.find("car_sale", s -> String.valueOf(s.get("user_id")).equals(String.valueOf(me.get("id"))));
        assertEquals(1, sales.size());
        assertEquals("自用轩逸一手转让", sales.get(0).get("title"));

        // Step two: the kind of goods, the car, when it was bought, its mileage, price and the owner's phone.
        release.findViewById(R.id.sale_classify_relayout).performClick();
        // Robolectric only records the started activity, so the test opens that intent itself and
        // later hands the classify screen's result code and intent back through receiveResult.
        ShadowActivity.IntentForResult classifyPick = shadowOf(release).getNextStartedActivityForResult();
        Activity classify = KoubeiTest.open(classifyPick.intent);
        View kinds = classify.getWindow().getDecorView();
        // The message argument is the screen's texts, so a timed-out wait reports what the list
        // actually showed.
        assertTrue(Screens.texts(kinds).toString(), Screens.waitFor(() -> KoubeiTest.text(kinds, "整车") != null, 20000));
        ShowMenuTest.tapItem(KoubeiTest.text(kinds, "整车"));
        assertTrue(Screens.texts(kinds).toString(), Screens.waitFor(() -> KoubeiTest.text(kinds, "汽车") != null, 20000));
        // The kind is picked in two levels, 整车 first and then 汽车, each waited for because the list
        // loads after the screen opens.
        ShowMenuTest.tapItem(KoubeiTest.text(kinds, "汽车"));
        shadowOf(release).receiveResult(classifyPick.intent, shadowOf(classify).getResultCode(), shadowOf(classify).getResultIntent());
        release.findViewById(R.id.sale_goods_release).performClick();
        // With the kind set but no price, the release click refuses at once, so this toast is
        // checked without waiting.
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.sale_price_value)).setText("8");
        // A car sale is refused until its car is picked.
        release.findViewById(R.id.sale_goods_release).performClick();
        // Once a price is given, the refusal for a missing car comes later, so this toast is
        // polled rather than read at once.
        assertTrue(Screens.waitFor(() -> "请选择车型".equals(ShadowToast.getTextOfLatestToast()), 5000));

        release.findViewById(R.id.sale_chexing_relayout).performClick();
        ShadowActivity.IntentForResult carPick = shadowOf(release).getNextStartedActivityForResult();
        // Brand, series and car are built directly rather than picked in
        // GlobalSelectBrandActivity; their ids 11, 1001 and 100101 are the values checked on the
        // stored sale below.
        Brand brand = new Brand();
        brand.brandId = 11;
        brand.brandName = "日产";
        CarBean series = new CarBean();
        series.brandId = 11;
        series.carSeriesId = 1001;
        series.seriesName = "轩逸";
        series.vehicle_type = "car";
        CarBean car = new CarBean();
        car.id = 100101;
        car.brandId = 11;
        car.carSeriesId = 1001;
        car.name = "2023款 1.6L CVT 舒适版";
        // The builder's buildResultIntent produces the result intent that the car picker returns,
        // so the form reads it as if a car had been chosen.
        Intent carResult = new GlobalSelectBrandActivity.SelectBrandIntentBuilder(release).addBrand(brand).setSelectedSeries(series)
                .setSelectedCar(car).buildResultIntent();
        shadowOf(release).receiveResult(carPick.intent, Activity.RESULT_OK, carResult);

        release.findViewById(R.id.sale_goods_buy_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The buy-time picker is confirmed with whatever date it opens on.
        KoubeiTest.clickable(KoubeiTest.text(picker.getWindow().getDecorView(), "确定")).performClick();
        // 下架时间 lists its choices; the one tapped is written into the form.
        release.findViewById(R.id.sale_goods_off_time).performClick();
        Dialog offTime = ShadowDialog.getLatestDialog();
        // The off-time choices appear in the dialog only after it opens, so 15天 is waited for
        // before it is tapped.
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(offTime.getWindow().getDecorView(), "15天") != null, 5000));
        KoubeiTest.clickable(KoubeiTest.text(offTime.getWindow().getDecorView(), "15天")).performClick();
        assertEquals("15天", ((TextView) release.findViewById(R.id.goods_off_time_value)).getText().toString());
        ((EditText) release.findViewById(R.id.sale_mile_value)).setText("3.2");
        ((EditText) release.findViewById(R.id.sale_owner_phone)).setText("13800001414");
        release.findViewById(R.id.sale_goods_release).performClick();
        // A successful release finishes the form; the 发布成功 toast is checked only after that.
        assertTrue(Screens.waitFor(() -> release.isFinishing(), 20000));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // A car sale goes on to the request to show it at an exhibition.
        Intent askIntent = shadowOf(release).getNextStartedActivity();
        // Because a car was chosen, the next screen started is AskShowActivity rather than
        // nothing.
        assertEquals(AskShowActivity.class.getName(), askIntent.getComponent().getClassName());
        // Stored numbers are compared through String.valueOf, so price 8 and road_haul 3.2 match
        // whether the store keeps them as numbers or as text.
        Map<String, Object> sale = backend.store.find("car_sale", s -> String.valueOf(s.get("user_id")).equals(String.valueOf(me.get("id")))).get(0);
        assertEquals("11", String.valueOf(sale.get("brand_id")));
        assertEquals("1001", String.valueOf(sale.get("car_series_id")));
        assertEquals("100101", String.valueOf(sale.get("car_id")));
        assertEquals("3.2", String.valueOf(sale.get("road_haul")));
        assertEquals("8", String.valueOf(sale.get("price")));
        assertEquals("13800001414", String.valueOf(sale.get("phone")));

        // Apply to show it: the show, the application form, the park, then the order to pay.
        Activity ask = KoubeiTest.open(askIntent);
        View shows = ask.getWindow().getDecorView();
        assertTrue(Screens.texts(shows).toString(), Screens.waitFor(() -> KoubeiTest.text(shows, "重庆国际车展") != null, 10000));
        // The ask screen also carries the 车主自售参展邀约 heading alongside the list of shows.
        assertTrue(Screens.texts(shows).contains("车主自售参展邀约"));
        KoubeiTest.clickable(KoubeiTest.text(shows, "重庆国际车展")).performClick();
        // Tapping a show finishes the ask screen and starts the application form, which is then
        // opened by hand.
        assertTrue(Screens.waitFor(() -> ask.isFinishing(), 10000));
        Activity apply = KoubeiTest.open(shadowOf(ask).getNextStartedActivity());
        // The phone field is filled in by the form once it loads, so the name is typed only after
        // it is non-empty.
        assertTrue(Screens.waitFor(() -> ((EditText) apply.findViewById(R.id.exhibition_apply_phone)).length() > 0, 10000));
        ((EditText) apply.findViewById(R.id.exhibition_apply_name)).setText("车主王");
        apply.findViewById(R.id.exhibition_apply_commit).performClick();
        assertTrue(Screens.waitFor(() -> apply.isFinishing(), 10000));
        Activity pos = KoubeiTest.open(shadowOf(apply).getNextStartedActivity());
        View posView = pos.getWindow().getDecorView();
        // The time-slot list fills after loading; its first slot is tapped, then the first park
        // once the parks list fills.
        assertTrue(Screens.texts(posView).toString(), Screens.waitFor(() -> ((RecyclerView) pos.findViewById(R.id.pos_times)).getChildCount() > 0, 10000));
        Screens.tapDrawn(posView, ((RecyclerView) pos.findViewById(R.id.pos_times)).getChildAt(0));
        RecyclerView parks = pos.findViewById(R.id.pos_parks);
        assertTrue(Screens.texts(posView).toString(), Screens.waitFor(() -> parks.getChildCount() > 0, 10000));
        Screens.tapDrawn(posView, parks.getChildAt(0));
        pos.findViewById(R.id.pos_commit).performClick();
        assertTrue(Screens.waitFor(() -> pos.isFinishing(), 10000));
        Intent pay = shadowOf(pos).getNextStartedActivity();
        // The application row links to the sale through thread_id, and its order_sn is the id
        // extra passed to the payment screen.
        Map<String, Object> application = backend.store.find("car_sale_apply", a -> String.valueOf(a.get("thread_id")).equals(String.valueOf(sale.get("id")))).get(0);
        assertEquals("车主王", application.get("apply_name"));
        assertEquals(application.get("order_sn"), pay.getStringExtra("id"));
        Activity order = KoubeiTest.open(pay);
        View orderView = order.getWindow().getDecorView();
        // The order screen is accepted once any of its texts contains 200.
        assertTrue(Screens.texts(orderView).toString(), Screens.waitFor(() -> Screens.texts(orderView).toString().contains("200"), 10000));

        // A second sale, closed on step one and kept by 保存: the 已保存为草稿！ notice shows over 知道了,
        // whose tap closes the form, and the stand-in holds the one draft.
        ReleaseSaleActivity draft = Robolectric.buildActivity(ReleaseSaleActivity.class, new Intent()).setup().get();
        ((EditText) draft.findViewById(R.id.goods_title)).setText("轩逸先存个草稿");
        // Closing on step one also queries the editor, so answerEditor must follow before the save
        // dialog appears.
        Screens.tapDrawn(draft.getWindow().getDecorView(), draft.findViewById(R.id.title_bar_close));
        answerEditor(draft, "<p>改天再发。</p>");
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SaveDialog, 5000));
        View save = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Tapping saveTv in the SaveDialog stores the draft and is followed by a NotifyDialog,
        // which is waited for until it is showing.
        Screens.tapDrawn(save, save.findViewById(R.id.saveTv));
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NotifyDialog && ShadowDialog.getLatestDialog().isShowing(), 10000));
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("已保存为草稿！", ((TextView) notice.findViewById(R.id.custom_choose_dialog_content)).getText().toString());
        Screens.tapDrawn(notice, KoubeiTest.text(notice, "知道了"));
        // The form is checked as finishing right after 知道了, with no wait.
        assertTrue(draft.isFinishing());
        // The title filter keeps the published sale out of the count, so exactly one draft row
        // must carry this title.
        assertEquals(1, backend.store.find("car_sale", s -> String.valueOf(s.get("user_id")).equals(String.valueOf(me.get("id")))
                && "轩逸先存个草稿".equals(s.get("title"))).size());

        // A draft with an empty body is kept with its title too.
        ReleaseSaleActivity blank = Robolectric.buildActivity(ReleaseSaleActivity.class, new Intent()).setup().get();
        ((EditText) blank.findViewById(R.id.goods_title)).setText("轩逸正文还没写");
        Screens.tapDrawn(blank.getWindow().getDecorView(), blank.findViewById(R.id.title_bar_close));
        // The editor answers with an empty body here, which answerEditor still sends as a JSON
        // string.
        answerEditor(blank, "");
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SaveDialog, 5000));
        View keep = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.tapDrawn(keep, keep.findViewById(R.id.saveTv));
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NotifyDialog && ShadowDialog.getLatestDialog().isShowing(), 10000));
        // The empty body does not stop the save: one row with this title is stored.
        assertEquals(1, backend.store.find("car_sale", s -> String.valueOf(s.get("user_id")).equals(String.valueOf(me.get("id")))
                && "轩逸正文还没写".equals(s.get("title"))).size());
    }

    /** Job 4.14: back from step two to step one and 下一步 again edits the sale that step one made instead of making a second one. */
    @Test
    public void stepOneTwiceKeepsOneSale() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800001415");
        ReleaseSaleActivity release = Robolectric.buildActivity(ReleaseSaleActivity.class, new Intent()).setup().get();
        ((EditText) release.findViewById(R.id.goods_title)).setText("自用天籁转让");
        pickPhoto(release);
        release.findViewById(R.id.title_function_btn).performClick();
        answerEditor(release, "<p>一手车。</p>");
        ViewPager pager = release.findViewById(R.id.release_vp);
        assertTrue(Screens.waitFor(() -> pager.getCurrentItem() == 1, 10000));

        // Back on page 1 returns the pager to page 0 instead of closing the form.
        release.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        ((EditText) release.findViewById(R.id.goods_title)).setText("自用天籁一手转让");
        release.findViewById(R.id.title_function_btn).performClick();
        answerEditor(release, "<p>一手车。</p>");
        assertTrue(Screens.waitFor(() -> pager.getCurrentItem() == 1, 10000));
        // Still one row, now with the edited title: the second next-step click updated the row
        // from the first instead of adding another.
        List<Map<String, Object>> sales = backend.store.find("car_sale", s -> String.valueOf(s.get("user_id")).equals(String.valueOf(me.get("id"))));
        assertEquals(1, sales.size());
        assertEquals("自用天籁一手转让", sales.get(0).get("title"));
    }

    private static void pickPhoto(ReleaseSaleActivity release) throws Exception {
        RecyclerView grid = release.findViewById(R.id.goods_faces);
        // The grid's last child is taken to be the 添加 tile, which holds when the grid has zero or
        // more photos followed by 添加.
        Screens.tapDrawn(release.getWindow().getDecorView(), grid.getChildAt(grid.getChildCount() - 1));
        Intent pick = shadowOf(release).getNextStartedActivityForResult().intent;
        // A real PNG file is written to the cache directory, so the path handed back in ImageItem
        // points at an existing image.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sale.png");
        Files.write(photo.toPath(), Screens.png(0xff1976d2));
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        item.SelectNumber = 1;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The result reaches the form under request code 1004, with the picked items as an
        // ArrayList under extra_result_items.
        shadowOf(release).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        // The condition is never true, so this only lets the full 2000 pass while the form takes
        // in the photo; the result is ignored.
        Screens.waitFor(() -> false, 2000);
    }

    /** Job 4.14: a tapped time slot reaches the position screen with its own time and id. */
    @Test
    public void tappedSlotGivesItsTimeAndId() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ArrayList<ExhibitionIntervalModel.TimeSlots.Slots> slots = new ArrayList<>();
        // Two slots are built: id 7 for 09:00-12:00 and id 8 for 14:00-17:00.
        for (int id : new int[]{7, 8}) {
            ExhibitionIntervalModel.TimeSlots.Slots slot = new ExhibitionIntervalModel.TimeSlots.Slots();
            slot.id = id;
            slot.timeFormat = id == 7 ? "09:00-12:00" : "14:00-17:00";
            slots.add(slot);
        }
        List<String> picked = new ArrayList<>();
        TimeAdapter adapter = new TimeAdapter(app, slots);
        // The listener joins position, time and slot id with spaces, so each tap adds one
        // comparable string.
        adapter.setOnTimeSelectListener((position, time, slot) -> picked.add(position + " " + time + " " + slot));
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new GridLayoutManager(app, 3));
        list.setAdapter(adapter);
        // An exact measure and layout are needed before the RecyclerView creates its children;
        // without them getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // With three columns both slots share the first row, and child 1 is the second slot,
        // giving position 1, 14:00-17:00 and id 8.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("1 14:00-17:00 8"), picked);
    }

    /** The texts of the shown TextViews below the view that take room on screen (a word constrained to a gone control takes none). */
    private static List<String> drawnTexts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not shown or has zero width or height is skipped together with all of its
        // children.
        if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(drawnTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Answers the editor page's pending script call with a string value, as the page's script returns it. */
    private static void answerEditor(ReleaseSaleActivity release, String value) throws Exception {
        WebView web = release.findViewById(R.id.webView);
        // This is the callback of the latest evaluateJavascript call, which is the click's request
        // for the editor body.
        ValueCallback<String> callback = shadowOf(web).getLastEvaluatedJavascriptCallback();
        // Jackson writes the value as a quoted JSON string, matching how a WebView reports a
        // script's string result: <p>一手车。</p> arrives wrapped in double quotes.
        callback.onReceiveValue(new com.fasterxml.jackson.databind.ObjectMapper().writeValueAsString(value));
    }
}
