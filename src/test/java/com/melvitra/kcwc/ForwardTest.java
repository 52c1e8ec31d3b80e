/*
 * Checks forwarding against a started backend: one user's post or essay is made through the store
 * or the API, a second user signs in, and the detail screen is built from the intent that
 * ModuleNavigator starts. Its share button then starts the forward screen. The post test submits a
 * forward and checks the stored thread's words and reference. Both tests then hand a forward
 * screen to gridReachesItsLastCell, which fills fifteen lines, feeds eight picked photos back and
 * checks that the grid's last cell can be scrolled into view.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.posting.character.DynamicForwardActivity;
import com.melvitra.kcwc.posting.character.DynamicForwardEssayActivity;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.posting.refactor.EssayDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 8.5: forward another user's post from its detail screen with a few words; a forward's picture grid stays whole under lines of words. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForwardTest extends WithBackend {

    @Test
    public void forwardAPostFromItsDetail() throws Exception {
        Backend backend = Backend.start();
        HomeFeedTest.post(backend, backend.store.signIn(backend.store.userByPhone("13900000085")), "雨后的盘山公路");
        // Only one thread carries these words, so the first match is the new post.
        int postId = (Integer) backend.store.find("thread", t -> "雨后的盘山公路".equals(t.get("content"))).get(0).get("id");
        Map<String, Object> me = Screens.signIn(backend, "13800000085");

        ModuleNavigator.openDynamicDetail(RuntimeEnvironment.getApplication(), postId);
        // ModuleNavigator starts the screen on the application, so the test takes that intent and
        // builds the screen from exactly what navigation produced.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("雨后的盘山公路"), 10000));

        detail.findViewById(R.id.btn_share).performClick();
        DynamicForwardActivity forward = Screens.open(DynamicForwardActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) forward.findViewById(R.id.edtext)).setText("这条路值得一去");
        forward.findViewById(R.id.title_function_btn).performClick();

        // The signed-in user has posted nothing else, so the first thread found for them is the
        // forward.
        assertTrue(Screens.waitFor(() -> !forwards(backend, me).isEmpty(), 10000));
        Map<String, Object> row = forwards(backend, me).get(0);
        assertEquals("这条路值得一去", row.get("content"));
        // The forward's reference holds the original post's id; reading it through Number lets any
        // numeric type compare with postId.
        assertEquals(postId, ((Number) row.get("reference")).intValue());

        // Forwarded again, with photos.
        Screens.tapDrawn(detail.getWindow().getDecorView(), detail.findViewById(R.id.btn_share));
        // The first forward screen's intent was already taken, so the next started one belongs to
        // this second tap.
        DynamicForwardActivity again = Screens.open(DynamicForwardActivity.class, shadowOf(detail).getNextStartedActivity());
        gridReachesItsLastCell(again, () -> Screens.tapDrawn(again.getWindow().getDecorView(), again.findViewById(R.id.selectimage)));
    }

    /** An article's share button, under its text, opens its forward screen. */
    @Test
    public void forwardAnArticleWithPhotos() throws Exception {
        Backend backend = Backend.start();
        Screens.api(backend, "thread/create/essay", "token", backend.store.signIn(backend.store.userByPhone("13900001085")),
                "title", "秋天的环湖路", "content", "<p>湖边的路很好开。</p>", "model", "words");
        Screens.signIn(backend, "13800001085");
        ModuleNavigator.openEssayDetail(RuntimeEnvironment.getApplication(), (Integer) backend.store.find("thread", t -> "秋天的环湖路".equals(t.get("title"))).get(0).get("id"));
        EssayDetailActivity detail = Screens.open(EssayDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View page = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(page).contains("秋天的环湖路"), 10000));
        // The share button is looked up inside the praise container, so the one under the
        // article's text is the one found.
        View share = detail.findViewById(R.id.layout_container_praise).findViewById(R.id.btn_share);
        // Scrolls the button on screen first, because tapDrawn taps where the view is drawn.
        share.requestRectangleOnScreen(new Rect(0, 0, share.getWidth(), share.getHeight()), true);
        Screens.tapDrawn(page, share);
        DynamicForwardEssayActivity forward = Screens.open(DynamicForwardEssayActivity.class, shadowOf(detail).getNextStartedActivity());
        gridReachesItsLastCell(forward, () -> Screens.tapDrawn(forward.getWindow().getDecorView(), forward.findViewById(R.id.selectimage)));
    }

    /** Under fifteen lines of words, eight photos come back from the picker that pick opens, and the grid's last cell (添加) is laid out and reached by scrolling. */
    static void gridReachesItsLastCell(Activity screen, Runnable pick) throws Exception {
        ((EditText) screen.findViewById(R.id.edtext)).setText("沿途风景很好\n".repeat(15).trim());
        // Drains every start-for-result queued earlier, so the next one taken after pick runs is
        // the picker's.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // what earlier screens started
        }
        pick.run();
        ArrayList<ImageItem> photos = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            ImageItem photo = new ImageItem();
            photo.path = File.createTempFile("photo", ".png").getAbsolutePath();
            // Each path points to a real single-colour PNG, so the grid has an image to load.
            Files.write(new File(photo.path).toPath(), Screens.png(0xff00897b));
            photo.SelectNumber = i;
            photos.add(photo);
        }
        // Replies to the picker's request with the eight items under the key the screen reads.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 1004, new Intent().putExtra("extra_result_items", photos));
        // The condition is never true, so this only lets 200 ms pass for the grid to take the
        // photos.
        Screens.waitFor(() -> false, 200);
        // Eight photos fill positions 0 to 7, so position 8 is the 添加 cell after them.
        View last = ((RecyclerView) screen.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(8);
        assertNotNull("the grid's last cell is not laid out", last);
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        // After the scroll, a true result means part of that cell is on screen.
        assertTrue(last.getGlobalVisibleRect(new Rect()));
    }

    private static List<Map<String, Object>> forwards(Backend backend, Map<String, Object> me) {
        // Matches on the user's id, so every thread the signed-in user has made is returned.
        return backend.store.find("thread", t -> me.get("id").equals(t.get("user_id")));
    }
}
