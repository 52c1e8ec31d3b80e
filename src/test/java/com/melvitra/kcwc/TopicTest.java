/*
 * Robolectric tests of the topic screens, each run against an in-process Backend whose store is
 * seeded directly or through Screens.api before a user signs in. Each test builds the activities
 * from the intents that the app itself starts, drives taps and results, then checks both the
 * screen texts and the rows the backend stored. topicWithPost seeds a topic with one post and
 * returns its id. open goes through ModuleNavigator so that each call yields a fresh detail that
 * reloads its state. scrollUntil drags a list until a condition holds.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.backend.Backend;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.topic.CreateTopicActivity;
import com.melvitra.kcwc.me.topic.SelectTopicTypeActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.posting.PublishEssayActivity;
import com.melvitra.kcwc.posting.TopicListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Jobs 8.8-8.10: topics, as their readers and makers reach them. */
public class TopicTest extends WithBackend {

    /**
     * Job 8.8: open a super topic, read its posts, follow it; then its sign-in shows, and the
     * second sign-in of the day is refused.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void openATopicFollowItAndSignIn() throws Exception {
        Backend backend = Backend.start();
        int topicId = topicWithPost(backend, "13900000088", "自驾西藏", "布达拉宫前的合影");
        // The flag is set on the stored row after creation, and the detail opened next reads it
        // from there.
        backend.store.get("topic", topicId).put("is_super", 1); // the operator made it a super topic
        Map<String, Object> me = Screens.signIn(backend, "13800000088");
        TopicCommonDetailActivity topic = open(topicId);
        View root = topic.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> HomeFeedTest.shown(root, "*布达拉宫前的合影") != null, 10000));
        // Before the user follows the topic, the sign-in button stays hidden even on a super
        // topic.
        assertFalse(topic.findViewById(R.id.signTv).isShown());

        topic.findViewById(R.id.attentionTv).performClick();
        // The follow call answers asynchronously, so the test polls the store for a row matching
        // both this user and this topic.
        assertTrue(Screens.waitFor(() -> !backend.store.find("topic_follow", f -> me.get("id").equals(f.get("user_id"))
                && Integer.valueOf(topicId).equals(f.get("topic_id"))).isEmpty(), 10000));

        // The followed state comes back with the detail: now the sign-in goes through, once.
        TopicCommonDetailActivity again = open(topicId);
        // Only this second detail instance reflects the follow, because visibility comes with the
        // detail load.
        TextView sign = again.findViewById(R.id.signTv);
        assertTrue(Screens.waitFor(() -> sign.isShown() && "签到".equals(sign.getText().toString()), 10000));
        sign.performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("topic_sign", s -> me.get("id").equals(s.get("user_id"))
                && Integer.valueOf(topicId).equals(s.get("topic_id"))).isEmpty(), 10000));
        assertTrue(Screens.waitFor(() -> "已签到".equals(sign.getText().toString()), 10000));
        // A second tap after 已签到 is refused with a toast, and the store still holds exactly one
        // sign-in row for this user.
        sign.performClick();
        assertEquals("您今天已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.store.find("topic_sign", s -> me.get("id").equals(s.get("user_id"))).size());
    }

    /** Job 8.8: in a topic's post, a mention that follows an address with an '@' in it is linked: tapping it opens that user's page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMentionAfterAnAddressOpensTheUser() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> friend = backend.store.userByPhone("13900120701");
        Screens.api(backend, "user/user/updateUserInfo", "token", backend.store.signIn(friend), "nickname", "晨跑阿杰");
        Screens.api(backend, "user/user/updateUserInfo", "token", backend.store.signIn(backend.store.userByPhone("13900120702")), "nickname", "嘉陵江边的老骑手");
        String content = "照片发 me@x.cn @晨跑阿杰 周末见";
        int topicId = topicWithPost(backend, "13900120702", "晨跑打卡", content);
        // The reader is a third account, neither the friend nor the post's author.
        Screens.signIn(backend, "13800120702");
        ModuleNavigator.openTopicDetail(RuntimeEnvironment.getApplication(), topicId);
        ActivityController<TopicCommonDetailActivity> controller = Robolectric.buildActivity(TopicCommonDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        View root = controller.get().getWindow().getDecorView();
        // The test also waits for getLayout, because the tap position below is computed from the
        // laid-out text.
        assertTrue(Screens.waitFor(() -> HomeFeedTest.shown(root, "*" + content) != null
                && HomeFeedTest.shown(root, "*" + content).getLayout() != null, 10000));

        TextView text = HomeFeedTest.shown(root, "*" + content);
        // Skipping the '@' and the first character puts the offset inside the mention; if the
        // mention starts at index i, the offset i+2 is the left edge of 跑.
        int offset = text.getText().toString().indexOf("@晨跑阿杰") + 2;
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(offset);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        // x is the view's window x plus its left padding plus the offset's horizontal position; y
        // is the window y plus the top padding plus the middle of that line of text.
        Screens.tap(root, at[0] + text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset),
                at[1] + text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f);
        // Running the main looper lets the span's click start the user page before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(UserPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(friend.get("id"), page.getIntExtra("id", 0));
        controller.pause().stop().destroy();
    }

    /** Job 8.8: a topic without posts yet says so where its posts would stand. */
    @Test
    public void aTopicWithoutPostsSaysSo() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000188"));
        // Unlike topicWithPost, this creates only the topic and posts nothing, so the detail has
        // no posts to list.
        Screens.api(backend, "thread/topic/createTopic", "token", author, "title", "新车首发", "intro", "新车首发的话题");
        int topicId = (Integer) backend.store.find("topic", t -> "新车首发".equals(t.get("title"))).get(0).get("id");
        Screens.signIn(backend, "13800000188");
        View root = open(topicId).getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("暂无数据"), 10000));
    }

    /** Job 8.9: the article editor's topic button opens the topic picker; the picked topic joins the article's tags. */
    @Test
    public void pickATopicForAnArticle() throws Exception {
        Backend backend = Backend.start();
        // Seeds a topic so the picker has this user's topic to offer.
        topicWithPost(backend, "13900000089", "露营装备", "新买的天幕");
        Screens.signIn(backend, "13800000089");
        PublishEssayActivity.start(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PublishEssayActivity editor = Robolectric.buildActivity(PublishEssayActivity.class, intent).setup().get();

        editor.findViewById(R.id.add_mark_tag_btn).performClick();
        // The for-result intent is kept, so receiveResult below can answer the same request.
        Intent pickIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(TopicListActivity.class.getName(), pickIntent.getComponent().getClassName());
        TopicListActivity picker = Robolectric.buildActivity(TopicListActivity.class, pickIntent).setup().get();
        View pickRoot = picker.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> HomeFeedTest.shown(pickRoot, "#露营装备#") != null, 10000));
        ListView list = picker.findViewById(R.id.topic_pick_lv);
        int row = 0; // the own topic's row: earlier topics may stand above it
        // This relies on each adapter item's string form reading "#title#"; the loop walks down
        // until the seeded topic is reached.
        while (!"#露营装备#".equals(String.valueOf(list.getAdapter().getItem(row)))) {
            row++;
        }
        // The child index is the adapter row minus the first visible position.
        list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, list.getItemIdAtPosition(row));
        assertTrue(picker.isFinishing());

        // Hands the picker's own result code and intent to the editor, as the platform would when
        // the picker finishes.
        shadowOf(editor).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(Screens.texts(editor.findViewById(R.id.tagLists)).toString(),
                Screens.texts(editor.findViewById(R.id.tagLists)).contains("露营装备"));
    }

    /** Job 8.9: on the topic list (its hot rows under 热门话题), the tab 我创建的, tapped where drawn, reloads the list with the user's own topics alone, each shown. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTopicListsTabsReloadIt() throws Exception {
        Backend backend = Backend.start();
        // One topic from another phone and two from the signed-in user, so the 我创建的 tab must drop
        // exactly the first.
        topicWithPost(backend, "13900000891", "山路骑行", "盘山公路");
        topicWithPost(backend, "13800000891", "老车修复", "换了新漆");
        topicWithPost(backend, "13800000891", "车灯改装", "换了车灯");
        Screens.signIn(backend, "13800000891");
        com.melvitra.kcwc.me.topic.TopicListActivity list = Robolectric.buildActivity(com.melvitra.kcwc.me.topic.TopicListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.shows(root, "#山路骑行#") && Screens.shows(root, "我创建的") && Screens.shows(root, "热门话题"), 10000));
        Screens.tapDrawn(root, HomeFeedTest.shown(root, "我创建的"));
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> !Screens.shows(root, "#山路骑行#") && Screens.shows(root, "#老车修复#") && Screens.shows(root, "#车灯改装#"), 10000));
        Screens.tapDrawn(root, HomeFeedTest.shown(root, "#车灯改装#"));
        assertEquals(TopicCommonDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 8.9: a user who follows 12 topics pushes 我关注的 up where drawn to the first followed, all shown; after 我创建的, 推荐 heads its hot rows with 热门话题 again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void allFollowedTopicsShowAndTheHotHeadingReturns() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000892"));
        String me = backend.store.signIn(backend.store.userByPhone("13800000892"));
        List<String> titles = new ArrayList<>();
        // The author creates twelve topics, and each one is followed by title from the second
        // account.
        for (int i = 1; i <= 12; i++) {
            titles.add("#静观花木" + i + "#");
            Screens.api(backend, "thread/topic/createTopic", "token", author, "title", "静观花木" + i, "intro", "花木");
            Screens.api(backend, "thread/topic/attention", "token", me, "topic_title", "静观花木" + i);
        }
        Screens.signIn(backend, "13800000892");
        View root = Robolectric.buildActivity(com.melvitra.kcwc.me.topic.TopicListActivity.class).setup().get().getWindow().getDecorView();
        // This list is the view that scrollUntil drags.
        View list = root.findViewById(R.id.smoothListView);
        // 推荐 has come (热门话题 stands in the head before it does), so its reply can come no later than 我关注的's.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.shows(root, "我关注的") && Screens.shows(root, "#静观花木1#"), 10000));
        Screens.tapDrawn(root, HomeFeedTest.shown(root, "我关注的"));
        // Under 我关注的 the 热门话题 heading is gone, and the last followed topic has arrived.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.shows(root, "#静观花木12#") && !Screens.shows(root, "热门话题"), 10000));
        assertTrue(Screens.texts(root).toString(), scrollUntil(root, list, () -> {
            TextView first = HomeFeedTest.shown(root, "#静观花木1#");
            Rect drawn = new Rect();
            // The first followed topic counts as fully shown only when its visible rectangle is as
            // tall as the view, that is, not clipped at an edge.
            return first != null && first.getGlobalVisibleRect(drawn) && drawn.height() == first.getHeight();
        }));
        assertTrue(Screens.texts(root).containsAll(titles));
        Screens.tapDrawn(root, HomeFeedTest.shown(root, "我创建的"));
        // The user created none of the twelve topics, so this tab shows its empty text.
        assertTrue(Screens.waitFor(() -> Screens.shows(root, "暂无话题"), 10000));
        Screens.tapDrawn(root, HomeFeedTest.shown(root, "推荐"));
        assertTrue(Screens.texts(root).toString(), scrollUntil(root, list, () -> {
            List<String> texts = Screens.texts(root);
            int heading = texts.indexOf("热门话题");
            // Succeeds once the text right after the 热门话题 heading is a "#...#" topic title.
            return heading >= 0 && heading + 1 < texts.size() && texts.get(heading + 1).matches("#.+#");
        }));
    }

    /** Pushes the list up with a finger where it is drawn until the condition holds. */
    private static boolean scrollUntil(View root, View list, BooleanSupplier condition) {
        return Screens.waitFor(() -> {
            // The condition is checked before each drag, so nothing is dragged once it holds.
            if (condition.getAsBoolean()) {
                return true;
            }
            // Each poll that fails drags the list by -0.5f; after 20000 the wait gives up and
            // returns false.
            CarFriendCircleTest.drag(root, list, -0.5f);
            return false;
        }, 20000);
    }

    /**
     * Job 8.10: a seed (VIP) user creates a topic from the topic list: refused without a cover,
     * then with a cover photo, name, intro and category it is stored with the user as its host;
     * 返回, tapped where drawn with input typed, asks before leaving.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createATopic() throws Exception {
        Backend backend = Backend.start();
        // VIP is set on the stored user and, through the sign-in callback, on the app's account,
        // so both sides agree on it.
        backend.store.userByPhone("13800000810").put("is_vip", 1); // a seed user, as the operator marked
        Map<String, Object> me = Screens.signIn(backend, "13800000810", account -> account.userInfo.isVip = 1);

        // The home feed's hot topics open the topic list; its add button creates a topic.
        com.melvitra.kcwc.me.topic.TopicListActivity list = Robolectric.buildActivity(com.melvitra.kcwc.me.topic.TopicListActivity.class).setup().get();
        list.findViewById(R.id.addIb).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateTopicActivity.class.getName(), intent.getComponent().getClassName());
        CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class, intent).setup().get();

        // Publishing before any cover is chosen is refused with a toast.
        create.findViewById(R.id.title_function_btn).performClick();
        assertEquals("请选择封面图", ShadowToast.getTextOfLatestToast());

        // The cover: a photo from the picker, uploaded.
        create.findViewById(R.id.picture).performClick();
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("cover", ".png");
        // A real PNG file is written, so the upload that follows has bytes to read.
        Files.write(photo.toPath(), Screens.png(0xff5e35b1));
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        item.name = photo.getName();
        item.mimeType = "image/png";
        item.SelectNumber = 1;
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // The picked list goes back under extra_result_items with result code 1004.
        shadowOf(create).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
        // The supplier is always false, so this simply lets 2000 pass while the upload runs, and
        // its result is ignored.
        Screens.waitFor(() -> false, 2000); // the upload runs

        ((EditText) create.findViewById(R.id.labeltext)).setText("周末露营地");
        ((EditText) create.findViewById(R.id.edtext)).setText("分享城市周边的露营好去处");
        // 返回 with text typed opens the confirmation dialog instead of leaving.
        Screens.tapDrawn(create.getWindow().getDecorView(), create.findViewById(R.id.title_bar_back));
        View exit = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(exit).toString(), Screens.shows(exit, "内容尚未发布，确定退出吗？"));
        Screens.tapDrawn(exit, exit.findViewById(R.id.noSaveTv)); // 继续编辑

        // The category: a first-level one, then one of its second level.
        create.findViewById(R.id.type).performClick();
        Intent typeIntent = shadowOf(create).getNextStartedActivityForResult().intent;
        SelectTopicTypeActivity types = Robolectric.buildActivity(SelectTopicTypeActivity.class, typeIntent).setup().get();
        ListView left = types.findViewById(R.id.popwin_supplier_listleft_lv);
        ListView right = types.findViewById(R.id.popwin_supplier_listright_lv);
        assertTrue(Screens.waitFor(() -> left.getAdapter() != null && left.getAdapter().getCount() > 0, 10000));
        // A null view at position 0 selects the first category, which fills the right-hand list
        // with its second level.
        left.performItemClick(null, 0, 0);
        assertTrue(Screens.waitFor(() -> right.getAdapter() != null && right.getAdapter().getCount() > 0, 10000));
        right.performItemClick(null, 0, 0);
        // The picker's result is forwarded to the create screen as the platform would.
        shadowOf(create).receiveResult(typeIntent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());

        // Second attempt, now with a cover, name, intro and category.
        create.findViewById(R.id.title_function_btn).performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("topic", t -> "周末露营地".equals(t.get("title"))).isEmpty(), 10000));
        Map<String, Object> topic = backend.store.find("topic", t -> "周末露营地".equals(t.get("title"))).get(0);
        assertEquals(me.get("id"), topic.get("user_id"));
        assertTrue(String.valueOf(topic.get("cover")).length() > 0);
    }

    /**
     * Signs the author in through the store, creates the topic, looks up its id by title (the
     * first match, so titles must differ within a test), then posts one dynamic bound to that id.
     */
    static int topicWithPost(Backend backend, String authorPhone, String title, String text) throws Exception {
        String author = backend.store.signIn(backend.store.userByPhone(authorPhone));
        Screens.api(backend, "thread/topic/createTopic", "token", author, "title", title, "intro", title + "的话题");
        int topicId = (Integer) backend.store.find("topic", t -> title.equals(t.get("title"))).get(0).get("id");
        Screens.api(backend, "thread/create/dynamic", "token", author, "content", text, "topic", String.valueOf(topicId));
        return topicId;
    }

    /**
     * Checks that ModuleNavigator started the detail, then builds it from that same intent; each
     * call is a new instance, so followed and signed-in state come from a fresh load.
     */
    static TopicCommonDetailActivity open(int topicId) {
        ModuleNavigator.openTopicDetail(RuntimeEnvironment.getApplication(), topicId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TopicCommonDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TopicCommonDetailActivity.class, intent).setup().get();
    }
}
