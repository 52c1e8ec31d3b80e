/*
 * Checks the post detail screens against an in-process backend. The cases are reading another
 * user's post and liking it, collecting and then uncollecting it from the 更多 board, and how both
 * detail screens handle a deleted post. Each test first creates content through the API as the
 * author, then signs in as a second user so the screens act for that user. The detail screens are
 * opened through ModuleNavigator or a launch helper; the intent they start is taken from the
 * application shadow and built with Robolectric.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.PopupWindow;

import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.posting.refactor.DynamicDetailNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 2.8: a signed-in user opens another user's post, reads it and likes it. */
public class PostDetailTest extends WithBackend {

    @Test
    public void openPostShowsTextAndLikeIsRecorded() throws Exception {
        Backend backend = Backend.start();
        // Another user publishes a post with a picture.
        String author = backend.store.signIn(backend.store.userByPhone("13900000002"));
        Screens.api(backend, "thread/create/dynamic", "token", author, "content", "湖边的秋色正好",
                "image", backend.keepFile(Screens.png(0xff2e7d32)));
        // The post id is read back from the store by its content, because the create call's reply
        // is not parsed.
        int postId = (Integer) backend.store.find("thread", t -> "湖边的秋色正好".equals(t.get("content"))).get(0).get("id");
        // One comment is added so the detail screen has a count header to check.
        Screens.api(backend, "comment/comment/publish", "token", author, "resource_id", String.valueOf(postId), "text", "光线真好");

        // This user is signed in: the app saves the account as it does after a sign-in.
        Map<String, Object> me = Screens.signIn(backend, "13800000003");
        Application app = RuntimeEnvironment.getApplication();

        // A link to the post opens its detail screen.
        ModuleNavigator.openDynamicDetail(app, postId);
        DynamicDetailActivity detail = Screens.open(DynamicDetailActivity.class, shadowOf(app).getNextStartedActivity());
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(),
                Screens.waitFor(() -> Screens.texts(root).contains("湖边的秋色正好"), 10000));
        // Its comment shows under one count header.
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("光线真好"), 10000));
        // Exactly one shown text may start with 评论, so the count header must not be drawn twice.
        assertEquals(1, Screens.texts(root).stream().filter(t -> t.startsWith("评论")).count());

        // The user likes it with the drawn 点赞.
        Screens.clickText(root, "点赞");
        // A praise row for this user whose target_id is the post id proves the like reached the
        // backend.
        assertTrue(Screens.waitFor(() -> !backend.store.find("praise", p -> me.get("id").equals(p.get("user_id"))
                && Integer.valueOf(postId).equals(p.get("target_id"))).isEmpty(), 10000));
    }

    /** Job 2.8: the 更多 board's 收藏 keeps another user's post; reopened, the post reads collected and 收藏 removes it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void collectedPostIsUncollectedOnReopening() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13907070001"));
        Screens.api(backend, "thread/create/dynamic", "token", author, "content", "雨后的盘山公路",
                "image", backend.keepFile(Screens.png(0xff455a64)));
        int postId = (Integer) backend.store.find("thread", t -> "雨后的盘山公路".equals(t.get("content"))).get(0).get("id");
        Map<String, Object> me = Screens.signIn(backend, "13807070001");

        // The first collect shows 收藏成功 and stores a favorite for this user.
        collect(openDetail(postId));
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("收藏成功"), 10000));
        assertTrue(Screens.waitFor(() -> !backend.store.find("favorite", f -> me.get("id").equals(f.get("user_id"))).isEmpty(), 10000));
        // A fresh detail screen reads the post as collected, so the same 收藏 now removes the
        // favorite.
        collect(openDetail(postId));
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("取消收藏"), 10000));
        assertTrue(backend.store.find("favorite", f -> me.get("id").equals(f.get("user_id"))).isEmpty());
    }

    /** Job 2.8: a link to a post deleted since: both detail pages show the stand-in's refusal and drop their 加载中… cover. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deletedPostDropsTheLoadingCover() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13907070002"));
        // This post has no image and is deleted at once, before anyone opens it.
        Screens.api(backend, "thread/create/dynamic", "token", author, "content", "已经删掉的动态");
        int postId = (Integer) backend.store.find("thread", t -> "已经删掉的动态".equals(t.get("content"))).get(0).get("id");
        Screens.api(backend, "car/car/deletDynamict", "token", author, "id", String.valueOf(postId));
        Screens.signIn(backend, "13807070002");
        Application app = RuntimeEnvironment.getApplication();

        ModuleNavigator.openDynamicDetail(app, postId);
        ActivityController<DynamicDetailActivity> detail = Robolectric.buildActivity(DynamicDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The loading cover turning GONE shows the screen finished handling the failed load.
        assertTrue(Screens.waitFor(() -> detail.get().findViewById(R.id.layout_loading).getVisibility() == View.GONE, 10000));
        assertTrue(ShadowToast.showedToast("内容不存在或已删除"));
        // The newer detail screen is started through its own launcher and must drop its cover too.
        DynamicDetailNewActivity.launchWithFlags(app, postId);
        ActivityController<DynamicDetailNewActivity> other = Robolectric.buildActivity(DynamicDetailNewActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertTrue(Screens.waitFor(() -> other.get().findViewById(R.id.layout_loading).getVisibility() == View.GONE, 10000));
        // Both are left, so that the next test's sign-in does not reload the deleted post in them.
        detail.pause().stop().destroy();
        other.pause().stop().destroy();
    }

    /**
     * Waits until the post text is shown so that taps on 更多 land on a loaded page; the text is
     * fixed to the collect test's post.
     */
    private static DynamicDetailActivity openDetail(int postId) {
        ModuleNavigator.openDynamicDetail(RuntimeEnvironment.getApplication(), postId);
        DynamicDetailActivity detail = Screens.open(DynamicDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("雨后的盘山公路"), 10000));
        return detail;
    }

    /** Taps the detail's drawn 更多, then the board's 收藏. */
    private static void collect(DynamicDetailActivity detail) {
        // The popup shown before the tap is kept so the wait can tell when a new one appears.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.tapDrawn(detail.getWindow().getDecorView(), detail.findViewById(R.id.btn_more));
        assertTrue(Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before, 5000));
        // The board is the root view of the new popup's content.
        View board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        // KoubeiTest.text finds the board's 收藏 view, and tapDrawn then taps it.
        Screens.tapDrawn(board, KoubeiTest.text(board, "收藏"));
    }
}
