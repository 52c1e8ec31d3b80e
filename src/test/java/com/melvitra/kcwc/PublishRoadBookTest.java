package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.app.locationnode.SelectLocationNodeActivity;
import com.melvitra.kcwc.mvp.model.LocationNodeModel;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookSuitDialogFragment;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookTagDialogFragment;
import com.melvitra.kcwc.friend.carplay.roadbook.publish.PublishRoadBookOneActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.publish.PublishRoadBookThreeActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.publish.PublishRoadBookTwoActivity;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.authbook.AuthBookFragment;
import com.melvitra.kcwc.friend.lottery.RoadBookPrizeSettingActivity;
import com.melvitra.kcwc.me.message.activity.MessageNodeletActivity;
import com.melvitra.kcwc.me.roadbook.MyRoadBookActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.Map;

/** Job 5.17: a signed-in user fills a new road book's first step (destination, time, days, crowd, budget, tag), adds a stop and a note in the second and saves the draft. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishRoadBookTest extends WithBackend {

    private static final String STAFF = "13800065824";

    @Test
    public void firstStepToSecond() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000517");
        secondStep(backend, me);
    }

    /**
     * Job 5.17, step three: the cover comes from the image picker, the editor page answers with the
     * title and text, and 发布 stores the road book as published. Without a title it is refused.
     */
    @Test
    public void thirdStepPublishes() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000519");
        PublishRoadBookTwoActivity two = secondStep(backend, me);
        Application app = RuntimeEnvironment.getApplication();

        // 下一步 puts the stops and note into the book, uploads the map's screenshot (saved on the
        // device's storage) as the line image, then opens step three with the book.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        while (shadowOf(two).getNextStartedActivityForResult() != null) {
            // the stop picker opened before
        }
        KoubeiTest.clickable(KoubeiTest.text(two.getWindow().getDecorView(), "下一步")).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(two).peekNextStartedActivityForResult() != null, 10000));
        PublishRoadBookThreeActivity three = Screens.open(PublishRoadBookThreeActivity.class, shadowOf(two).getNextStartedActivityForResult().intent);

        three.findViewById(R.id.coverRl).performClick();
        Intent pick = shadowOf(three).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "roadbook.png");
        Files.write(photo.toPath(), Screens.png(0xff00796b));
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(three).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra("extra_result_items", items));
        assertTrue(Screens.waitFor(() -> three.findViewById(R.id.coverLl).getVisibility() == View.GONE, 10000));

        // The editor page (a web page the app scripts) answers: its inserted links, then the title.
        three.findViewById(R.id.publishTv).performClick();
        answerEditor(three, "{}");
        answerEditor(three, "\"\"");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        backend.store.userByPhone(STAFF).put("org_id", 302); // a staff member of the stop's shop
        three.findViewById(R.id.publishTv).performClick();
        answerEditor(three, "{}");
        answerEditor(three, "\"重庆两日吃喝路线\"");
        answerEditor(three, "\"<p>第一天洪崖洞，第二天解放碑。</p>\"");
        assertTrue(Screens.waitFor(() -> !backend.store.find("roadbook", b -> me.get("id").equals(b.get("user_id"))
                && "重庆两日吃喝路线".equals(b.get("title"))).isEmpty(), 10000));
        Map<String, Object> book = backend.store.find("roadbook", b -> me.get("id").equals(b.get("user_id"))
                && "重庆两日吃喝路线".equals(b.get("title"))).get(0);
        assertEquals(1, book.get("status"));
        assertEquals("洪崖洞", book.get("hold"));
        assertTrue(String.valueOf(book.get("content")).contains("第二天解放碑"));
        assertTrue(String.valueOf(book.get("nodes")).contains("江北丰田4S店"));
        assertTrue(String.valueOf(book.get("cover")).length() > 0);
        assertTrue(String.valueOf(book.get("line_img")).length() > 0);
        // The draft step two saved is the book published, not a second one.
        assertEquals(1, backend.store.find("roadbook", b -> me.get("id").equals(b.get("user_id"))).size());
        // The steps close and the prize page of the published book opens.
        assertTrue(Screens.waitFor(three::isFinishing, 10000));
        assertTrue(two.isFinishing());
        Intent prize = shadowOf(three).getNextStartedActivity();
        while (prize != null && !prize.getComponent().getClassName().equals(RoadBookPrizeSettingActivity.class.getName())) {
            prize = shadowOf(three).getNextStartedActivity();
        }
        assertEquals(String.valueOf(book.get("id")), prize.getStringExtra("id"));
        // Job 5.15: opened (as a list opens it, by its id), its 路程 runs from the shop's place to 磁器口, not from 0°/0°.
        RoadBookDetailActivity detail = Robolectric.buildActivity(RoadBookDetailActivity.class,
                new Intent(app, RoadBookDetailActivity.class).putExtra("id", (int) book.get("id"))).setup().get();
        TextView course = detail.findViewById(R.id.roadbook_coursetv);
        assertTrue(course.getText().toString(), Screens.waitFor(() -> "11.6".contentEquals(course.getText()), 15000));

        // Job 10.2: the shop's staff get a 路书锦鲤 notice whose link opens the road book's invitation to the shop, which they agree to.
        StoreBackOfficeTest.signInMerchant(backend, STAFF, 302);
        MessageNodeletActivity list = Screens.open(MessageNodeletActivity.class, MeTab.centreRow("路书锦鲤", me.get("nickname") + "的路书《重庆两日吃喝路线》途经江北丰田4S店", "1"));
        View listRoot = list.getWindow().getDecorView();
        assertTrue(Screens.texts(listRoot).toString(), Screens.waitFor(() -> Screens.texts(listRoot).containsAll(java.util.Arrays.asList("路书邀请",
                me.get("nickname") + "的路书《重庆两日吃喝路线》途经江北丰田4S店")), 10000));
        Screens.tapDrawn(listRoot, KoubeiTest.text(listRoot, "去确认"));
        AuthBookFragment auth = (AuthBookFragment) list.getSupportFragmentManager().findFragmentByTag("authBookFragment");
        assertTrue(Screens.waitFor(() -> auth.getDialog() != null && Screens.texts(auth.getDialog().getWindow().getDecorView()).contains("重庆两日吃喝路线"), 10000));
        // 同意授权, tapped where drawn, agrees; the invitation, opened again, is answered.
        Screens.tapDrawn(auth.getDialog().getWindow().getDecorView(), KoubeiTest.text(auth.getDialog().getWindow().getDecorView(), "同意授权"));
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("授权成功"), 10000));
        Screens.tapDrawn(listRoot, KoubeiTest.text(listRoot, "去确认"));
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("已处理"), 10000));
    }

    /** Fills step one and step two as the user does and saves the draft; returns step two. */
    private static PublishRoadBookTwoActivity secondStep(Backend backend, Map<String, Object> me) throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        PublishRoadBookOneActivity one = Robolectric.buildActivity(PublishRoadBookOneActivity.class,
                new Intent(app, PublishRoadBookOneActivity.class).putExtra("id", "").putExtra("status", 0)).setup().get();
        Screens.waitFor(() -> false, 1000);

        one.findViewById(R.id.endAddressLl).performClick();
        Intent pick = shadowOf(one).getNextStartedActivity();
        while (pick != null && !pick.getComponent().getClassName().endsWith("SelectLocationNodeActivity")) {
            pick = shadowOf(one).getNextStartedActivity();
        }
        // The place picker searches AMap's POIs; its reply is a chosen shop.
        LocationNodeModel place = LocationNodeModel.optInstance("{\"name\":\"洪崖洞\",\"address\":\"重庆市渝中区嘉陵江滨江路88号\","
                + "\"city_name\":\"重庆\",\"city_id\":500100,\"latitude\":\"29.56\",\"longitude\":\"106.58\"}");
        shadowOf(one).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", place));

        one.findViewById(R.id.startTimeLl).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        Screens.clickText(time.getWindow().getDecorView(), "确定");

        one.findViewById(R.id.dayLl).performClick();
        View days = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) days.findViewById(R.id.edtext)).setText("2");
        days.findViewById(R.id.confirm).performClick();

        one.findViewById(R.id.budgetLl).performClick();
        View budget = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) budget.findViewById(R.id.edtext)).setText("300");
        budget.findViewById(R.id.confirm).performClick();

        one.findViewById(R.id.suitLl).performClick();
        pickFirstChip(one, RoadBookSuitDialogFragment.class.getSimpleName());

        Screens.views(one.findViewById(R.id.tagFl), R.id.addIv).get(0).performClick();
        // A tag the user adds to a group is taken off again by its 删除 mark.
        Screens.waitFor(() -> false, 500);
        View tags = ((DialogFragment) one.getSupportFragmentManager().findFragmentByTag(RoadBookTagDialogFragment.class.getSimpleName())).getDialog().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> chip(tags, "添加") != null, 10000));
        chip(tags, "添加").performClick();
        View input = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.edtext)).setText("钓鱼");
        input.findViewById(R.id.confirm).performClick();
        assertTrue(Screens.waitFor(() -> chip(tags, "钓鱼") != null, 10000));
        View delete = ((View) chip(tags, "钓鱼").getParent()).findViewById(R.id.contentDeleteIv);
        assertTrue(delete.isShown());
        Screens.tapDrawn(tags, delete);
        assertTrue(Screens.waitFor(() -> chip(tags, "钓鱼") == null, 10000));
        pickFirstChip(one, RoadBookTagDialogFragment.class.getSimpleName());

        // The 需要审核 switch reads 关 until a tap where it is drawn turns it, and reads 开.
        View review = one.findViewById(R.id.verifyLayout);
        assertEquals("关", ((TextView) review.findViewById(R.id.setting_statusword)).getText().toString());
        Screens.tapDrawn(one.getWindow().getDecorView(), review.findViewById(R.id.setting_statusiv));
        assertEquals("开", ((TextView) review.findViewById(R.id.setting_statusword)).getText().toString());

        one.findViewById(R.id.nextTv).performClick();
        Intent next = shadowOf(one).getNextStartedActivity();
        assertEquals(PublishRoadBookTwoActivity.class.getName(), next.getComponent().getClassName());

        // Step two: a stop on the first day, a note, and the draft is saved.
        PublishRoadBookTwoActivity two = Robolectric.buildActivity(PublishRoadBookTwoActivity.class, next).setup().get();
        View days2 = two.findViewById(R.id.my_list_view);
        assertTrue(Screens.waitFor(() -> !Screens.views(days2, R.id.add_tv).isEmpty(), 10000));
        Screens.views(days2, R.id.add_tv).get(0).performClick();
        Intent pickStop = shadowOf(two).getNextStartedActivity();
        // The picker lists the shops; the shop is tapped where it is drawn.
        SelectLocationNodeActivity picker = Screens.open(SelectLocationNodeActivity.class, pickStop);
        View pickerRoot = picker.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(pickerRoot, "江北丰田4S店") != null, 10000));
        Screens.tapDrawn(pickerRoot, KoubeiTest.text(pickerRoot, "江北丰田4S店"));
        assertTrue(Screens.waitFor(picker::isFinishing, 10000));
        shadowOf(two).receiveResult(pickStop, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(Screens.texts(days2).toString(), Screens.waitFor(() -> Screens.texts(days2).contains("江北丰田4S店"), 10000));
        // Then a place (from AMap's POIs).
        Screens.views(days2, R.id.add_tv).get(0).performClick();
        shadowOf(two).receiveResult(shadowOf(two).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", LocationNodeModel.optInstance(
                "{\"name\":\"磁器口\",\"address\":\"重庆市沙坪坝区磁器口\",\"city_name\":\"重庆\",\"city_id\":500100,\"latitude\":\"29.58\",\"longitude\":\"106.45\"}")));
        ((EditText) two.findViewById(R.id.need_attention_et)).setText("雨天路滑");
        two.findViewById(R.id.title_bar_save).performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("roadbook", b -> me.get("id").equals(b.get("user_id"))
                && "洪崖洞".equals(b.get("hold"))).isEmpty(), 10000));
        Map<String, Object> draft = backend.store.find("roadbook", b -> me.get("id").equals(b.get("user_id")) && "洪崖洞".equals(b.get("hold"))).get(0);
        assertEquals(2, draft.get("status"));
        assertEquals("雨天路滑", draft.get("tips"));
        assertTrue(String.valueOf(draft.get("nodes")).contains("江北丰田4S店"));
        return two;
    }

    /** Answers the editor page's pending script call with the value its script returns (JSON). */
    private static void answerEditor(PublishRoadBookThreeActivity three, String json) {
        WebView web = three.findViewById(R.id.webView);
        ValueCallback<String> callback = shadowOf(web).getLastEvaluatedJavascriptCallback();
        callback.onReceiveValue(json);
    }

    /** Job 5.17's rule: step one goes on only with a destination, refused with the app's own word; closed with one, 保存 keeps a draft that 我的路书 lists as 草稿 and reopens in the form. */
    @Test
    public void destinationRequired() {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000527");
        PublishRoadBookOneActivity one = Robolectric.buildActivity(PublishRoadBookOneActivity.class).setup().get();
        one.findViewById(R.id.nextTv).performClick();
        assertEquals("请选择目的地", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(one).getNextStartedActivity();
        while (next != null) {
            assertNotEquals(PublishRoadBookTwoActivity.class.getName(), next.getComponent().getClassName());
            next = shadowOf(one).getNextStartedActivity();
        }

        View root = one.getWindow().getDecorView();
        Screens.tapDrawn(root, one.findViewById(R.id.endAddressLl));
        shadowOf(one).receiveResult(shadowOf(one).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", LocationNodeModel.optInstance(
                "{\"name\":\"南山一棵树\",\"city_name\":\"重庆\",\"city_id\":500100,\"latitude\":\"29.55\",\"longitude\":\"106.6\"}")));
        Screens.tapDrawn(root, one.findViewById(R.id.title_bar_back));
        View save = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.tapDrawn(save, save.findViewById(R.id.saveTv));
        assertTrue(Screens.waitFor(one::isFinishing, 10000));
        MyRoadBookActivity mine = Robolectric.buildActivity(MyRoadBookActivity.class).setup().get();
        View list = mine.getWindow().getDecorView();
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> Screens.texts(list).contains("草稿"), 10000));
        PublishPostTest.assertReads((TextView) Screens.views(list, R.id.statusTv).get(0)); // the draft, newest first
        Screens.tapDrawn(list, mine.findViewById(R.id.left_ll));
        Screens.open(PublishRoadBookOneActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The shown chip of the dialog whose word is the text, or null. */
    private static View chip(View root, String text) {
        return Screens.views(root, R.id.contentTv).stream().filter(v -> text.contentEquals(((TextView) v).getText())).findFirst().orElse(null);
    }

    private static void pickFirstChip(PublishRoadBookOneActivity one, String tag) {
        Screens.waitFor(() -> false, 500);
        DialogFragment dialog = (DialogFragment) one.getSupportFragmentManager().findFragmentByTag(tag);
        View root = dialog.getDialog().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> !Screens.views(root, R.id.contentTv).isEmpty(), 10000));
        ((View) Screens.views(root, R.id.contentTv).get(0).getParent()).performClick();
        root.findViewById(R.id.sureTv).performClick();
    }
}
