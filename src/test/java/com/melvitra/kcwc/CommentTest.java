package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.comment.CommentEditorActivity;
import com.melvitra.kcwc.comment.CommentMoreActivity;
import com.melvitra.kcwc.comment.ReplyMoreActivity;
import com.melvitra.kcwc.me.message.activity.MessageNodeletActivity;
import com.melvitra.kcwc.posting.refactor.EssayDetailActivity;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Job 8.6: comment on a post from its detail screen, like the comment and reply to it. */
public class CommentTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void commentOnAPostThenReplyToTheComment() throws Exception {
        Backend backend = Backend.start();
        int postId = post(backend, "13900000086", "今天的路况很好");
        Screens.api(backend, "comment/comment/publish", "token", backend.store.signIn(backend.store.userByPhone("13900000086")),
                "resource_id", String.valueOf(postId), "text", "早上六点出发不堵车");
        Map<String, Object> me = Screens.signIn(backend, "13800000086");
        DynamicDetailActivity detail = openDetail(postId);
        View root = detail.getWindow().getDecorView();

        CommentEditorActivity editor = editorFrom(detail, R.id.askRl);
        ((EditText) editor.findViewById(R.id.titleText)).setText("路线拍得真清楚");
        editor.findViewById(R.id.title_function_btn).performClick();
        assertTrue(Screens.waitFor(() -> !comments(backend, postId, "路线拍得真清楚").isEmpty(), 10000));
        Map<String, Object> comment = comments(backend, postId, "路线拍得真清楚").get(0);
        assertEquals(me.get("id"), comment.get("user_id"));

        // The editor's result makes the detail screen reload its comments: the new one shows.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("路线拍得真清楚"), 10000));
        // The 评论 tab, the screen's one count, follows the reloaded list.
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("评论 (2)"));

        // The post scrolls up out of the way, and a tap on the comment's drawn word 赞 likes it.
        AppBarLayout header = (AppBarLayout) detail.findViewById(R.id.layout_app_bar);
        header.setExpanded(false, false);
        assertTrue(Screens.waitFor(() -> header.getTop() < 0, 10000));
        Screens.tapDrawn(root, word(root, "路线拍得真清楚", "赞"));
        assertTrue(Screens.waitFor(() -> !backend.store.find("praise", p -> me.get("id").equals(p.get("user_id"))
                && "comment".equals(p.get("target_type")) && comment.get("id").equals(p.get("target_id"))).isEmpty(), 10000));
        // The count beside its 赞 follows the like.
        assertTrue(Screens.waitFor(() -> "1".equals(((TextView) ((View) word(root, "路线拍得真清楚", "赞").getParent())
                .findViewById(R.id.commnt_good)).getText().toString()), 10000));
        // A tap on 赞 under the post author's own comment likes it: his 赞 list's row shows its words (below).
        Screens.tapDrawn(root, word(root, "早上六点出发不堵车", "赞"));

        // A tap on its drawn word 回复 opens the editor for a reply to it.
        Screens.tapDrawn(root, word(root, "路线拍得真清楚", "回复"));
        Intent replyIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(String.valueOf(comment.get("id")), replyIntent.getStringExtra("id2"));
        CommentEditorActivity replyEditor = Robolectric.buildActivity(CommentEditorActivity.class, replyIntent).setup().get();
        ((EditText) replyEditor.findViewById(R.id.titleText)).setText("谢谢，下次一起去");
        replyEditor.findViewById(R.id.title_function_btn).performClick();
        assertTrue(Screens.waitFor(() -> !comments(backend, postId, "谢谢，下次一起去").isEmpty(), 10000));
        assertEquals(comment.get("id"), comments(backend, postId, "谢谢，下次一起去").get(0).get("pid"));
        Screens.signIn(backend, "13900000086");
        View likes = Screens.open(MessageNodeletActivity.class, MeTab.centreRow("赞", "赞了你", "1")).getWindow().getDecorView();
        assertTrue(Screens.texts(likes).toString(), Screens.waitFor(() -> Screens.shows(likes, ".*：早上六点出发不堵车"), 10000));
    }

    /** Job 8.6 on 全部评论, as an article's 查看全部 link opens it: a new comment and a reply to it show there at once. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void commentAndReplyOnAllCommentsOfAnArticle() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000286"));
        Screens.api(backend, "thread/create/essay", "token", author, "title", "环湖骑行", "content", "<p>湖边的枫叶红了。</p>", "model", "words");
        Object essayId = backend.store.find("thread", t -> "环湖骑行".equals(t.get("title"))).get(0).get("id");
        for (int i = 1; i <= 4; i++) {
            Screens.api(backend, "comment/comment/publish", "token", author, "id", String.valueOf(essayId), "text", "第" + i + "条留言");
        }
        Screens.signIn(backend, "13800000286");
        ModuleNavigator.openEssayDetail(RuntimeEnvironment.getApplication(), (Integer) essayId);
        EssayDetailActivity detail = Screens.open(EssayDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View page = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> HomeFeedTest.shown(page, "查看全部4条评论") != null, 10000));
        // The link, scrolled into sight, is clicked: in some whole-suite runs a tap where it is drawn started nothing
        // (cause not found; alone, and in other runs, the tap opens 全部评论 as this click does).
        View link = HomeFeedTest.shown(page, "查看全部4条评论");
        link.requestRectangleOnScreen(new android.graphics.Rect(0, 0, link.getWidth(), link.getHeight()), true);
        link.performClick();
        CommentMoreActivity more = Screens.open(CommentMoreActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        View root = more.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("第4条留言"), 10000));

        // 写评论, then a row's 回复: each shows once the editor is back, without opening the page again.
        Screens.tapDrawn(root, more.findViewById(R.id.comment_more_writeTv));
        publish(more, "枫叶季一定要去");
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("枫叶季一定要去"), 10000));
        Screens.tapDrawn(root, word(root, "枫叶季一定要去", "回复"));
        publish(more, "一起约");
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).stream().anyMatch(t -> t.endsWith(": 一起约")), 10000));

        // The reply's row, tapped where it is drawn away from the names (at its end), opens 全部回复.
        View reply = HomeFeedTest.shown(root, Screens.texts(root).stream().filter(t -> t.endsWith(": 一起约")).findFirst().get());
        int[] at = new int[2];
        reply.getLocationInWindow(at);
        shadowOf(more).clearNextStartedActivities();
        Screens.tap(root, at[0] + reply.getWidth() - 4, at[1] + reply.getHeight() / 2f);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent all = shadowOf(more).getNextStartedActivity();
        assertEquals(ReplyMoreActivity.class.getName(), all == null ? null : all.getComponent().getClassName());
    }

    /** Job 8.6: a comment with a photo from the editor's 图片 keeps the uploaded photo's address. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCommentKeepsItsPhoto() throws Exception {
        Backend backend = Backend.start();
        int postId = post(backend, "13900000088", "山路的晚霞");
        Screens.signIn(backend, "13800000088");
        DynamicDetailActivity detail = openDetail(postId);
        CommentEditorActivity editor = editorFrom(detail, R.id.askRl);
        Screens.tapDrawn(editor.getWindow().getDecorView(), editor.findViewById(R.id.picture_iv));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "comment.png");
        java.nio.file.Files.write(photo.toPath(), Screens.png(0xff2e7d32));
        com.lzy.imagepicker.bean.ImageItem item = new com.lzy.imagepicker.bean.ImageItem();
        item.path = photo.getAbsolutePath();
        java.util.ArrayList<com.lzy.imagepicker.bean.ImageItem> items = new java.util.ArrayList<>(List.of(item));
        shadowOf(editor).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        assertTrue(Screens.waitFor(() -> item.url != null, 10000));
        ((EditText) editor.findViewById(R.id.titleText)).setText("晚霞配山路");
        editor.findViewById(R.id.title_function_btn).performClick();
        assertTrue(Screens.waitFor(() -> !comments(backend, postId, "晚霞配山路").isEmpty(), 10000));
        assertTrue(String.valueOf(comments(backend, postId, "晚霞配山路").get(0).get("imgs")),
                String.valueOf(comments(backend, postId, "晚霞配山路").get(0).get("imgs")).startsWith("[" + backend.baseUrl() + "files/get?id="));
    }

    /** Job 8.6: a comment's four photos show two to a row, each tile about half the row wide. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fourPhotosOfACommentShowTwoToARow() throws Exception {
        Backend backend = Backend.start();
        int postId = post(backend, "13900000386", "周末的车友聚会");
        String photo = backend.baseUrl() + "files/get?id=";
        Screens.api(backend, "comment/comment/publish", "token", backend.store.signIn(backend.store.userByPhone("13900000386")),
                "id", String.valueOf(postId), "text", "聚会的四张照片", "imgs", photo + 1 + "," + photo + 2 + "," + photo + 3 + "," + photo + 4);
        Screens.signIn(backend, "13800000386");
        View root = openDetail(postId).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("聚会的四张照片"), 10000));
        ViewGroup grid = (ViewGroup) Screens.views(root, R.id.multiImagView).stream().filter(v -> ((ViewGroup) v).getChildCount() > 0).findFirst().get();
        ViewGroup row = (ViewGroup) grid.getChildAt(0);
        assertEquals(2, row.getChildCount());
        int tile = row.getChildAt(0).getLayoutParams().width;
        assertTrue(tile + " of " + grid.getWidth(), Math.abs(2 * tile - grid.getWidth()) < grid.getWidth() / 10);
    }

    /** Job 8.6: the comment list's 按时间, tapped, turns to 按热度 and puts the most-liked comment first. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hotOrderPutsTheMostLikedCommentFirst() throws Exception {
        Backend backend = Backend.start();
        int postId = post(backend, "13900000089", "新买的车顶箱");
        String other = backend.store.signIn(backend.store.userByPhone("13900000090"));
        Screens.api(backend, "comment/comment/publish", "token", other, "id", String.valueOf(postId), "text", "容量多大");
        Screens.api(backend, "comment/comment/publish", "token", other, "id", String.valueOf(postId), "text", "什么牌子");
        Screens.api(backend, "comment/comment/executePraise", "token", other, "type", "comment",
                "id", String.valueOf(comments(backend, postId, "容量多大").get(0).get("id")));
        Screens.signIn(backend, "13800000089");
        DynamicDetailActivity detail = openDetail(postId);
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("容量多大"), 10000));
        AppBarLayout header = (AppBarLayout) detail.findViewById(R.id.layout_app_bar);
        header.setExpanded(false, false);
        assertTrue(Screens.waitFor(() -> header.getTop() < 0, 10000));
        Screens.tapDrawn(root, HomeFeedTest.shown(root, "按时间"));
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("按热度")
                && Screens.texts(root).indexOf("容量多大") < Screens.texts(root).indexOf("什么牌子"), 10000));
    }

    /** Writes the text in the editor the screen started, publishes it and hands its result back to the screen. */
    private static void publish(Activity screen, String text) {
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        CommentEditorActivity editor = Screens.open(CommentEditorActivity.class, intent);
        ((EditText) editor.findViewById(R.id.titleText)).setText(text);
        editor.findViewById(R.id.title_function_btn).performClick();
        assertTrue(Screens.waitFor(editor::isFinishing, 10000));
        shadowOf(screen).receiveResult(intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** A comment under two characters is refused with the editor's own message and not sent. */
    @Test
    public void aOneCharacterCommentIsRefused() {
        Backend backend = Backend.start();
        int postId = post(backend, "13900000087", "新换的轮毂");
        Screens.signIn(backend, "13800000087");
        DynamicDetailActivity detail = openDetail(postId);

        CommentEditorActivity editor = editorFrom(detail, R.id.askRl);
        ((EditText) editor.findViewById(R.id.titleText)).setText("赞");
        editor.findViewById(R.id.title_function_btn).performClick();
        // The refusal is a toast (the detail's list below may toast after it).
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("不能少于两个字符！"), 1000));
        assertTrue(comments(backend, postId, "赞").isEmpty());
    }

    private static int post(Backend backend, String phone, String text) {
        HomeFeedTest.post(backend, backend.store.signIn(backend.store.userByPhone(phone)), text);
        return (Integer) backend.store.find("thread", t -> text.equals(t.get("content"))).get(0).get("id");
    }

    private static DynamicDetailActivity openDetail(int postId) {
        ModuleNavigator.openDynamicDetail(RuntimeEnvironment.getApplication(), postId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        // The post comes by a request of its own; till it has come, the 加载中… cover takes the taps.
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).toString(), Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).size() > 3
                && detail.findViewById(R.id.layout_loading).getVisibility() == View.GONE, 20000));
        return detail;
    }

    private static CommentEditorActivity editorFrom(Activity screen, int button) {
        screen.findViewById(button).performClick();
        Intent intent = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(CommentEditorActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CommentEditorActivity.class, intent).setup().get();
    }

    private static List<Map<String, Object>> comments(Backend backend, int postId, String text) {
        return backend.store.find("comment", c -> Integer.valueOf(postId).equals(c.get("resource_id")) && text.equals(c.get("text")));
    }

    /** The word (赞, 回复) drawn at the foot of the comment row that shows the text. */
    private static View word(View root, String text, String word) {
        View v = HomeFeedTest.shown(root, text);
        while (v.getParent() instanceof View) {
            v = (View) v.getParent();
            View found = HomeFeedTest.shown(v, word);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no " + word + " near " + text);
    }
}
