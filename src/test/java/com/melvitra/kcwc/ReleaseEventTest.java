package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.carplay.activity.ReleaseActEventActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.EventsTypeActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.PublishSelfDriveOneActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.PublishSelfDriveTwoActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SetActivityTagActivity;
import com.melvitra.kcwc.me.selfdrive.MySelfDriveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** Job 5.11: publish an event in two steps, as the car-play publish menu opens the form, and a self-drive outing from my self-drive list. */
public class ReleaseEventTest extends WithBackend {

    /**
     * Step one (place, times, fee) goes on only with a place; step two takes a cover, a tag and the
     * editor's title and text, and 发布 stores the event as published.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGeocodeSearch.class, instrumentedPackages = "com.amap.api.services.geocoder")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishAnEvent() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000511");
        Application app = RuntimeEnvironment.getApplication();
        ReleaseActEventActivity form = Robolectric.buildActivity(ReleaseActEventActivity.class,
                new Intent(app, ReleaseActEventActivity.class).putExtra("id", "0").putExtra("status", -1)).setup().get();
        Screens.waitFor(() -> false, 1000);

        form.findViewById(R.id.title_function_btn).performClick();
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());

        // The gathering place as the address picker hands it back.
        form.findViewById(R.id.activity_event_layout).performClick();
        Intent where = shadowOf(form).getNextStartedActivityForResult().intent;
        Tip tip = new Tip();
        tip.setName("南山植物园");
        tip.setDistrict("重庆市南岸区");
        tip.setAddress("南山路101号");
        tip.setPostion(new LatLonPoint(29.55, 106.62));
        shadowOf(form).receiveResult(where, Activity.RESULT_OK, new Intent().putExtra("data", tip));
        // AMap's reverse geocoding (its server) answers with the place's province and city.
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince("重庆市");
        address.setCity("重庆市");
        address.setDistrict("南岸区");
        ShadowGeocodeSearch.listener.onRegeocodeSearched(new RegeocodeResult(ShadowGeocodeSearch.query, address), 1000);

        // Sign-up closes before the gathering, which comes before the end; all next year.
        pickTime(form, R.id.dueDateLl, 8);
        pickTime(form, R.id.startTimeLl, 10);
        pickTime(form, R.id.endTimeLl, 18);
        form.findViewById(R.id.priceLl).performClick();
        View price = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) price.findViewById(R.id.edtext)).setText("200");
        price.findViewById(R.id.confirm).performClick();
        form.findViewById(R.id.title_function_btn).performClick();
        assertEquals("发布", Screens.texts(form.findViewById(R.id.title_function_btn)).get(0));

        // Step two: the cover from the image picker (uploaded) and a tag from the tag screen.
        View page2 = ((Fragment) ReflectionHelpers.getField(form, "fragmentTwo")).getView();
        page2.findViewById(R.id.coverRl).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "event.png");
        Files.write(photo.toPath(), Screens.png(0xff3949ab));
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(form).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra("extra_result_items", items));
        Screens.waitFor(() -> false, 2000);

        Screens.views(page2, R.id.addIv).get(0).performClick();
        Intent tagIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(SetActivityTagActivity.class.getName(), tagIntent.getComponent().getClassName());
        SetActivityTagActivity tags = Robolectric.buildActivity(SetActivityTagActivity.class, tagIntent).setup().get();
        View tagRoot = tags.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> !Screens.views(tagRoot, R.id.contentTv).isEmpty(), 10000));
        // Each group's add chip reads 添加; a tap where it is drawn opens the custom tag's form.
        View add = Screens.views(tagRoot, R.id.contentTv).stream().filter(v -> "添加".contentEquals(((TextView) v).getText())).findFirst().get();
        Screens.tapDrawn(tagRoot, add);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        // The group's title heads it and names the custom tag's hint.
        String group = ((TextView) Screens.views(tagRoot, R.id.typeTv).get(0)).getText().toString();
        assertTrue(Screens.texts(tagRoot).toString(), !group.isEmpty());
        assertEquals("请输入" + group + "标签，2-8字", String.valueOf(Screens.first(shadowOf(app).getLatestPopupWindow().getContentView(), EditText.class).getHint()));
        // The custom tag, confirmed, joins the group with its 删除, which a tap where drawn takes away again.
        Screens.first(shadowOf(app).getLatestPopupWindow().getContentView(), EditText.class).setText("露营看星");
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.confirm).performClick();
        assertTrue(Screens.texts(tagRoot).toString(), Screens.waitFor(() -> KoubeiTest.text(tagRoot, "露营看星") != null, 10000));
        View delete = ((View) KoubeiTest.text(tagRoot, "露营看星").getParent()).findViewById(R.id.contentDeleteIv);
        assertEquals(View.VISIBLE, delete.getVisibility());
        Screens.tapDrawn(tagRoot, delete);
        assertTrue(Screens.texts(tagRoot).toString(), Screens.waitFor(() -> KoubeiTest.text(tagRoot, "露营看星") == null, 10000));
        ((View) Screens.views(tagRoot, R.id.contentTv).get(0).getParent()).performClick();
        tags.findViewById(R.id.title_function_btn).performClick();
        shadowOf(form).receiveResult(tagIntent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());

        // The editor page (a web page the app scripts) answers with the title, then the text.
        form.findViewById(R.id.title_function_btn).performClick();
        answerEditor(form, "\"南山\"");
        assertEquals("标题至少6个字符", ShadowToast.getTextOfLatestToast());
        Screens.waitFor(() -> false, 1100);
        form.findViewById(R.id.title_function_btn).performClick();
        answerEditor(form, "\"周末南山赏花自驾\"");
        answerEditor(form, "\"<p>早上九点集合，午饭自理。</p>\"");
        assertTrue(ShadowToast.getTextOfLatestToast(), Screens.waitFor(() -> !backend.store.find("activity", a -> me.get("id").equals(a.get("user_id"))
                && "周末南山赏花自驾".equals(a.get("title"))).isEmpty(), 10000));
        Map<String, Object> event = backend.store.find("activity", a -> me.get("id").equals(a.get("user_id"))
                && "周末南山赏花自驾".equals(a.get("title"))).get(0);
        assertEquals(1, event.get("status"));
        assertTrue(String.valueOf(event), String.valueOf(event).contains("南山植物园"));
    }

    /** A route picked on the route screen shows its picture with 删除路线, worded; a tap on the word removes the route and both go. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deleteAPickedRoute() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000511");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<ReleaseActEventActivity> controller = Robolectric.buildActivity(ReleaseActEventActivity.class,
                new Intent(app, ReleaseActEventActivity.class).putExtra("id", "0").putExtra("status", -1)).setup();
        ReleaseActEventActivity form = controller.get();
        // As the route list hands a pick back (NewPlanFragment), then the form comes to the front again.
        KPlayCarApp.setValue("SPONSORIS", true);
        KPlayCarApp.setValue("SPONSOR", "7");
        KPlayCarApp.setValue("roadbookScreenshot", backend.keepFile(Screens.png(0xff8d6e63)));
        controller.pause().resume();
        View word = form.findViewById(R.id.action_delete_line_word);
        assertEquals(View.VISIBLE, form.findViewById(R.id.action_delete_line).getVisibility());
        assertEquals(View.VISIBLE, word.getVisibility());
        // The route is at the foot of the form: scrolled to, as the user does.
        View page1 = ((Fragment) ReflectionHelpers.getField(form, "fragmentOne")).getView();
        page1.scrollTo(0, ((ViewGroup) page1).getChildAt(0).getHeight());
        Screens.tapDrawn(form.getWindow().getDecorView(), word);
        assertEquals(View.INVISIBLE, form.findViewById(R.id.action_delete_line).getVisibility());
        assertEquals(View.INVISIBLE, word.getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.planLineTv).getVisibility());
    }

    /**
     * The self-drive pair from my self-drive events (the me tab's 我的自驾游): step one takes the
     * type, the destination, the times and the fee; step two the cover and the editor's title and
     * text; 发布 stores the outing and my list shows it.
     */
    @Test
    public void publishASelfDrive() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800005111");
        Application app = RuntimeEnvironment.getApplication();
        // My self-drive list from the me tab's row.
        Intent mine = MeTab.tap("我的自驾游");
        assertEquals(MySelfDriveActivity.class.getName(), mine.getComponent().getClassName());
        ActivityController<MySelfDriveActivity> listController = Robolectric.buildActivity(MySelfDriveActivity.class, mine).setup();
        MySelfDriveActivity list = listController.get();
        Screens.waitFor(() -> false, 1000);
        list.findViewById(R.id.title_function_btn).performClick();
        PublishSelfDriveOneActivity one = Screens.open(PublishSelfDriveOneActivity.class, shadowOf(list).getNextStartedActivity());
        Screens.waitFor(() -> false, 1000);

        one.findViewById(R.id.nextTv).performClick();
        assertEquals("请选择活动类型", ShadowToast.getTextOfLatestToast());

        // The type from the type list.
        one.findViewById(R.id.activity_type_layout).performClick();
        Intent typeIntent = shadowOf(one).getNextStartedActivityForResult().intent;
        assertEquals(EventsTypeActivity.class.getName(), typeIntent.getComponent().getClassName());
        EventsTypeActivity types = Robolectric.buildActivity(EventsTypeActivity.class, typeIntent).setup().get();
        View typeRoot = types.getWindow().getDecorView();
        assertTrue(Screens.texts(typeRoot).toString(), Screens.waitFor(() -> Screens.texts(typeRoot).contains("自驾游"), 10000));
        clickRow(typeRoot, "自驾游");
        shadowOf(one).receiveResult(typeIntent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());

        // The destination as the address picker hands it back.
        one.findViewById(R.id.endAddressLl).performClick();
        Intent where = shadowOf(one).getNextStartedActivityForResult().intent;
        Tip tip = new Tip();
        tip.setName("仙女山");
        tip.setDistrict("重庆市武隆区");
        tip.setAddress("仙女山镇");
        tip.setPostion(new LatLonPoint(29.46, 107.73));
        shadowOf(one).receiveResult(where, Activity.RESULT_OK, new Intent().putExtra("data", tip));

        pickTime(one, R.id.dueDateLl, 8);
        pickTime(one, R.id.startTimeLl, 10);
        pickTime(one, R.id.endTimeLl, 18);
        one.findViewById(R.id.priceLl).performClick();
        View price = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) price.findViewById(R.id.edtext)).setText("300");
        price.findViewById(R.id.confirm).performClick();
        one.findViewById(R.id.nextTv).performClick();
        Intent second = shadowOf(one).getNextStartedActivityForResult().intent;
        while (!PublishSelfDriveTwoActivity.class.getName().equals(second.getComponent().getClassName())) {
            second = shadowOf(one).getNextStartedActivityForResult().intent;
        }

        // Step two: the cover from the image picker (uploaded), then the editor's title and text.
        PublishSelfDriveTwoActivity two = Robolectric.buildActivity(PublishSelfDriveTwoActivity.class, second).setup().get();
        Screens.waitFor(() -> false, 1000);
        two.findViewById(R.id.coverRl).performClick();
        Intent pick = shadowOf(two).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "selfdrive.png");
        Files.write(photo.toPath(), Screens.png(0xff00897b));
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(two).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra("extra_result_items", items));
        Screens.waitFor(() -> false, 2000);
        two.findViewById(R.id.publishTv).performClick();
        answerEditor(two, "\"仙女山草原两日自驾\"");
        answerEditor(two, "\"<p>周六早上八点出发，住山上民宿。</p>\"");
        assertTrue(ShadowToast.getTextOfLatestToast(), Screens.waitFor(() -> !backend.store.find("activity", a -> me.get("id").equals(a.get("user_id"))
                && "仙女山草原两日自驾".equals(a.get("title"))).isEmpty(), 10000));
        Map<String, Object> outing = backend.store.find("activity", a -> "仙女山草原两日自驾".equals(a.get("title"))).get(0);
        assertEquals(1, outing.get("status"));
        assertEquals("仙女山", outing.get("destination"));
        assertEquals("300", String.valueOf(outing.get("budget")));
        assertTrue(String.valueOf(outing.get("cover")).length() > 0);
        // The reply reaches the form after the stand-in has stored the outing.
        assertTrue(ShadowToast.getTextOfLatestToast(), Screens.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(one.isFinishing() && two.isFinishing());

        // Back on my self-drive list, the outing is there.
        listController.pause().resume();
        View listRoot = list.getWindow().getDecorView();
        assertTrue(Screens.texts(listRoot).toString(), Screens.waitFor(() -> Screens.texts(listRoot).contains("仙女山草原两日自驾")
                && Screens.texts(listRoot).contains("仙女山"), 10000));
    }

    /** Clicks the clickable row that holds the text. */
    private static void clickRow(View root, String text) {
        List<View> found = new ArrayList<>();
        collectText(root, text, found);
        HomeFeedTest.clickable(found.get(0)).performClick();
    }

    private static void collectText(View view, String text, List<View> out) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }

    /** AMap's reverse geocoding, whose server is not reached here: the test answers its query. */
    @Implements(GeocodeSearch.class)
    public static class ShadowGeocodeSearch {
        static GeocodeSearch.OnGeocodeSearchListener listener;
        static RegeocodeQuery query;

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener l) {
            listener = l;
        }

        @Implementation
        protected void getFromLocationAsyn(RegeocodeQuery q) {
            query = q;
        }
    }

    /** Sets the time dialog the row opens to next year at the given hour and confirms it. */
    static void pickTime(Activity form, int row, int hour) {
        form.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collectPickers(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(Calendar.getInstance().get(Calendar.YEAR) + 1);
        wheels.get(3).setValue(hour);
        wheels.get(4).setValue(0);
        Screens.clickText(dialog.getWindow().getDecorView(), "确定");
    }

    private static void collectPickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Answers the editor page's pending script call with the value its script returns (JSON). */
    private static void answerEditor(Activity form, String json) {
        List<View> webs = new ArrayList<>();
        collectWebViews(form.getWindow().getDecorView(), webs);
        ValueCallback<String> callback = shadowOf((WebView) webs.get(0)).getLastEvaluatedJavascriptCallback();
        callback.onReceiveValue(json);
    }

    private static void collectWebViews(View view, List<View> out) {
        if (view instanceof WebView) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWebViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
