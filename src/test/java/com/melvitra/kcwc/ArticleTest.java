package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.comment.CommentEditorActivity;
import com.melvitra.kcwc.comment.CommentMoreActivity;
import com.melvitra.kcwc.me.message.activity.MessageNodeletActivity;
import com.melvitra.kcwc.me.exhibition.PatEventCarActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.posting.PublishEssayActivity;
import com.melvitra.kcwc.posting.refactor.EssayDetailActivity;
import com.melvitra.kcwc.posting.refactor.HeadlineCategoryActivity;
import com.melvitra.kcwc.posting.refactor.PostingActivity;
import com.melvitra.kcwc.posting.refactor.RecmdReadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** Jobs 2.9/8.4: articles, as their readers and writers reach them. */
public class ArticleTest extends WithBackend {

    /** Job 2.9: another user's article, opened from the home feed, shows its title and text; its 更多 offers the share board, whose 收藏 keeps it and, on reopening, removes it; then it is commented on (8.6, 10.2). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readAnArticleFromTheFeed() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000029"));
        Screens.api(backend, "thread/create/essay", "token", author, "title", "川西自驾攻略",
                "content", "<p>第一天从成都出发，翻过二郎山。</p>", "model", "words");
        Map<String, Object> me = Screens.signIn(backend, "13800000029");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> HomeFeedTest.shown(root, "*川西自驾攻略") != null, 30000));
        HomeFeedTest.clickable(HomeFeedTest.shown(root, "*川西自驾攻略")).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(EssayDetailActivity.class.getName(), intent.getComponent().getClassName());

        EssayDetailActivity detail = Robolectric.buildActivity(EssayDetailActivity.class, intent).setup().get();
        View page = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(page).toString(), Screens.waitFor(() -> Screens.texts(page).contains("川西自驾攻略"), 10000));

        // Its 更多 opens the share board, whose actions keep, report or forward the article: 收藏 keeps it.
        board(detail, "收藏");
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("收藏成功"), 10000));
        assertTrue(Screens.waitFor(() -> !backend.store.find("favorite", f -> me.get("id").equals(f.get("user_id"))).isEmpty(), 10000));
        // Reopened, the article reads collected: the board's 收藏 now removes it.
        EssayDetailActivity again = Robolectric.buildActivity(EssayDetailActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(again.getWindow().getDecorView()).contains("川西自驾攻略"), 10000));
        board(again, "收藏");
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("取消收藏"), 10000));
        assertTrue(backend.store.find("favorite", f -> me.get("id").equals(f.get("user_id"))).isEmpty());

        // Job 8.6: its one comment, written from 写评论, offers 查看全部, whose 全部评论 has the comment's 赞 and 回复.
        View bar = again.getWindow().getDecorView();
        Screens.tapDrawn(bar, again.findViewById(R.id.askRl));
        Intent write = shadowOf(again).getNextStartedActivityForResult().intent;
        CommentEditorActivity editor = Screens.open(CommentEditorActivity.class, write);
        ((EditText) editor.findViewById(R.id.titleText)).setText("二郎山隧道好走吗");
        editor.findViewById(R.id.title_function_btn).performClick();
        assertTrue(Screens.waitFor(editor::isFinishing, 10000));
        shadowOf(again).receiveResult(write, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(Screens.texts(bar).toString(), Screens.waitFor(() -> HomeFeedTest.shown(bar, "查看全部1条评论") != null, 10000));
        View link = HomeFeedTest.shown(bar, "查看全部1条评论");
        link.requestRectangleOnScreen(new android.graphics.Rect(0, 0, link.getWidth(), link.getHeight()), true);
        Screens.tapDrawn(bar, link);
        View all = Screens.open(CommentMoreActivity.class, shadowOf(again).getNextStartedActivityForResult().intent).getWindow().getDecorView();
        assertTrue(Screens.texts(all).toString(), Screens.waitFor(() -> Screens.texts(all).containsAll(Arrays.asList("二郎山隧道好走吗", "赞", "回复")), 10000));

        // Job 10.2: the author's 评论 list shows the article's words, and its row opens the article.
        Screens.signIn(backend, "13900000029");
        MessageNodeletActivity comments = Screens.open(MessageNodeletActivity.class, MeTab.centreRow("评论", "二郎山隧道好走吗", "1"));
        View rows = comments.getWindow().getDecorView();
        assertTrue(Screens.texts(rows).toString(), Screens.waitFor(() -> HomeFeedTest.shown(rows, "第一天从成都出发，翻过二郎山。") != null, 10000));
        Screens.tapDrawn(rows, HomeFeedTest.shown(rows, "第一天从成都出发，翻过二郎山。"));
        Intent article = shadowOf(comments).getNextStartedActivity();
        assertEquals(EssayDetailActivity.class.getName(), article == null ? null : article.getComponent().getClassName());
    }

    /** Taps the detail's 更多 and then the board's action, where each is drawn. */
    private static void board(EssayDetailActivity detail, String action) {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.tapDrawn(detail.getWindow().getDecorView(), detail.findViewById(R.id.btn_more));
        assertTrue(Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before, 5000));
        View board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        Screens.tapDrawn(board, KoubeiTest.text(board, action));
    }

    /**
     * Job 8.4: from a topic's post menu, write an article in a column and publish it; the stand-in
     * stores it in the topic. An article without a title is refused with the editor's message, and one in
     * the 车主说 column without a car tag with its own; the car tagged is named on the article (2.9), and
     * its 编辑 reopens it under its column.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void writeAnArticleFromATopic() throws Exception {
        Backend backend = Backend.start();
        int topicId = TopicTest.topicWithPost(backend, "13900000084", "改装心得", "换了一套避震");
        Map<String, Object> me = Screens.signIn(backend, "13800000084");
        TopicCommonDetailActivity topic = TopicTest.open(topicId);
        assertTrue(Screens.waitFor(() -> Screens.texts(topic.getWindow().getDecorView()).contains("#改装心得#"), 10000));

        // The topic's post button opens the post menu; its first item writes an article.
        topic.findViewById(R.id.postingTv).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.menuItem1).performClick();
        Intent intent = shadowOf(topic).getNextStartedActivity();
        assertEquals(PublishEssayActivity.class.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<PublishEssayActivity> editing = Robolectric.buildActivity(PublishEssayActivity.class, intent).setup();
        PublishEssayActivity editor = editing.get();

        // The column: the picker lists the columns, the user takes the headline one.
        editor.findViewById(R.id.layout_category).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        HeadlineCategoryActivity columns = Robolectric.buildActivity(HeadlineCategoryActivity.class, pick).setup().get();
        ListView list = columns.findViewById(R.id.list);
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 10000));
        // Its 车主说, tapped where drawn, asks for a car tag before it publishes.
        Screens.tapDrawn(list.getRootView(), HomeFeedTest.shown(list.getRootView(), "车主说"));
        assertTrue(Screens.waitFor(columns::isFinishing, 5000));
        shadowOf(editor).receiveResult(pick, shadowOf(columns).getResultCode(), shadowOf(columns).getResultIntent());
        Screens.tapDrawn(editor.getWindow().getDecorView(), editor.findViewById(R.id.title_function_btn));
        answerEditor(editor, "避震改装的三点体会");
        answerEditor(editor, "<p>软硬要跟着路况选。</p>");
        assertEquals("请选择车标签", ShadowToast.getTextOfLatestToast());
        Screens.waitFor(() -> false, 1100);
        // Back in the editor, 添加车标签 opens the car picker, which hands back 日产 轩逸's model (backend/catalogue.json).
        editing.pause().resume();
        View page = editor.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> HomeFeedTest.shown(page, "添加车标签") != null && HomeFeedTest.shown(page, "添加车标签").getWidth() > 0, 5000));
        Screens.tapDrawn(page, HomeFeedTest.shown(page, "添加车标签"));
        Intent carPick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(GlobalSelectBrandActivity.class.getName(), carPick.getComponent().getClassName());
        CarBean car = new CarBean();
        car.id = 100101;
        car.brandId = 11;
        car.carSeriesId = 1001;
        car.brandName = "日产";
        car.seriesName = "轩逸";
        car.name = "2023款 1.6L CVT 舒适版";
        shadowOf(editor).receiveResult(carPick, android.app.Activity.RESULT_OK,
                new GlobalSelectBrandActivity.SelectBrandIntentBuilder(editor).setSelectedCar(car).buildResultIntent());

        // Without a title the editor refuses.
        editor.findViewById(R.id.title_function_btn).performClick();
        answerEditor(editor, "");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        // The editor page (a web page the app scripts) answers with what the user wrote there.
        Screens.waitFor(() -> false, 1100);
        editor.findViewById(R.id.title_function_btn).performClick();
        answerEditor(editor, "避震改装的三点体会");
        answerEditor(editor, "<p>软硬要跟着路况选。</p>");
        assertTrue(Screens.waitFor(() -> !backend.store.find("thread", t -> "避震改装的三点体会".equals(t.get("title"))).isEmpty(), 10000));
        Map<String, Object> article = backend.store.find("thread", t -> "避震改装的三点体会".equals(t.get("title"))).get(0);
        assertEquals("essay", article.get("kind"));
        assertEquals(me.get("id"), article.get("user_id"));
        assertEquals("masterSay", article.get("model"));
        assertTrue(String.valueOf(article.get("topic_ids")), ((java.util.List<?>) article.get("topic_ids")).contains(topicId));
        // Job 2.9: the article's car-tag row names the car's series.
        EssayDetailActivity detail = Screens.open(EssayDetailActivity.class, new Intent(editor, EssayDetailActivity.class).putExtra("id", (Integer) article.get("id")));
        View tags = detail.findViewById(R.id.layout_car_tags);
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).toString(), Screens.waitFor(() -> tags.isShown() && Screens.texts(tags).contains("轩逸"), 10000));
        // Its author's 编辑 reopens it in the editor under its column.
        board(detail, "编辑");
        PublishEssayActivity reopened = Screens.open(PublishEssayActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        TextView column = reopened.findViewById(R.id.tv_category);
        assertTrue(String.valueOf(column.getText()), Screens.waitFor(() -> "车主说".contentEquals(column.getText()), 10000));
    }

    /** Job 8.4: an article written without a column, reopened by its author's 编辑, still opens the column picker. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editAnArticleWithoutAColumn() throws Exception {
        Backend backend = Backend.start();
        Screens.api(backend, "thread/create/essay", "token", backend.store.signIn(backend.store.userByPhone("13800000616")),
                "title", "海边小镇一日游", "content", "<p>沿着海岸线走。</p>", "local_address", "海边小镇");
        Screens.signIn(backend, "13800000616");
        int id = (Integer) backend.store.find("thread", t -> "海边小镇一日游".equals(t.get("title"))).get(0).get("id");
        EssayDetailActivity detail = Screens.open(EssayDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), EssayDetailActivity.class).putExtra("id", id));
        assertTrue(Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("海边小镇一日游"), 10000));
        board(detail, "编辑");
        PublishEssayActivity editor = Screens.open(PublishEssayActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        View page = editor.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(page).contains("海边小镇"), 10000));
        Screens.tapDrawn(page, editor.findViewById(R.id.layout_category));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(HeadlineCategoryActivity.class.getName(), pick.getComponent().getClassName());
    }

    /**
     * Job 8.4's second editor (posting/refactor/PostingActivity), as an exhibitor's event-car list
     * opens it for a published car (its 上传到话题, which only the shop's manager, auth 2, may use):
     * what was written is kept as a draft on leaving.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, where the row's 上传到话题 is tapped as drawn
    public void keepAPostAsADraft() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = StoreBackOfficeTest.signInMerchant(backend, "13900000011", 301);
        Screens.api(backend, "photograph/store/getCreate", "token", (String) me.get("token"), "event_id", "401", "factory_id", "11", "hall_id", "4011",
                "booth_id", "40111", "series_id", "1001", "series_name", "轩逸", "car_id", "100101", "car_name", "2023款 1.6L CVT 舒适版", "status", "2");
        PatEventCarActivity cars = Screens.open(PatEventCarActivity.class, MeTab.tap("活动车辆"));
        View list = cars.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> MeTab.find(list, "上传到话题") != null, 10000));
        // A finger's tap on the row's 上传到话题 where it is drawn.
        View post = MeTab.find(list, "上传到话题");
        assertTrue(((View) post.getParent()).isEnabled());
        int[] at = new int[2];
        post.getLocationInWindow(at);
        Screens.tap(list, at[0] + post.getWidth() / 2f, at[1] + post.getHeight() / 2f);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PostingActivity editor = Screens.open(PostingActivity.class, shadowOf(cars).getNextStartedActivity());
        // The car's topic is the post's tag.
        View page = editor.getWindow().getDecorView();
        assertTrue(Screens.texts(page).toString(), Screens.waitFor(() -> Screens.texts(page).contains("轩逸 2023款 1.6L CVT 舒适版"), 10000));
        // 表情 opens the emoji pane under the tools; an emoji tapped goes into the editor.
        editor.findViewById(R.id.add_smile_btn).performClick();
        assertTrue(Screens.waitFor(() -> editor.findViewById(R.id.layout_pane_container).getHeight() > 0, 10000));
        assertTrue(Screens.waitFor(() -> Screens.views(page, R.id.iv_emoji).size() == 8, 10000));
        ((View) Screens.views(page, R.id.iv_emoji).get(0).getParent()).performClick();
        assertTrue(shadowOf((WebView) editor.findViewById(R.id.webView)).getLastEvaluatedJavascript().contains("/smile.png"));

        // Leaving with the topic offers the draft box; 保存草稿 saves the text with it and closes.
        editor.findViewById(R.id.cancel).performClick();
        KoubeiTest.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存草稿").performClick();
        answerEditor(editor, "");
        answerEditor(editor, "<p>展台上的新车</p>");
        assertTrue(Screens.waitFor(editor::isFinishing, 10000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Object topic = backend.store.find("topic", t -> "轩逸 2023款 1.6L CVT 舒适版".equals(t.get("title"))).get(0).get("id");
        assertEquals(1, backend.store.find("thread", t -> "draft".equals(t.get("kind")) && me.get("id").equals(t.get("user_id"))
                && "<p>展台上的新车</p>".equals(t.get("content")) && ((java.util.List<?>) t.get("topic_ids")).contains(topic)).size());
    }

    /** Job 2.10: recommended reading (as its banner opens it) lists a published article and opens it; its end hint opens nothing. */
    @Test
    public void recommendedReadingOpensAnArticle() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000210"));
        Screens.api(backend, "thread/create/essay", "token", author, "title", "新能源车冬季续航实测",
                "content", "<p>零下五度跑了两百公里。</p>", "model", "words", "word_column_id", "1");
        Screens.signIn(backend, "13800000210");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecmdReadActivity.start(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        RecmdReadActivity reading = Robolectric.buildActivity(RecmdReadActivity.class, intent).setup().get();
        View root = reading.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> HomeFeedTest.shown(root, "*新能源车冬季续航实测") != null, 10000));
        View row = HomeFeedTest.shown(root, "*新能源车冬季续航实测");
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent open = shadowOf(reading).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(EssayDetailActivity.class.getName(), open.getComponent().getClassName());
        // The list's end hint under the rows is no article: tapping it opens nothing.
        View end = HomeFeedTest.shown(list, "别想突破我底线");
        list.performItemClick(end, list.getPositionForView(end), 0);
        assertNull(shadowOf(reading).getNextStartedActivity());
    }

    /** Answers the editor page's pending script call with a string value, as the page's script returns it. */
    private static void answerEditor(android.app.Activity editor, String value) throws Exception {
        WebView web = editor.findViewById(R.id.webView);
        ValueCallback<String> callback = shadowOf(web).getLastEvaluatedJavascriptCallback();
        callback.onReceiveValue(new com.fasterxml.jackson.databind.ObjectMapper().writeValueAsString(value));
    }
}
