/*
 * Tests the screen that lists who opened the signed-in user's page, driving a started backend
 * through API calls and then building the screen under Robolectric. In each test, other users sign
 * in, set a nickname and request the owner's homepage top, which is the visit the screen reports.
 * The owner then signs in, and the test polls the drawn texts for the nickname and the day's
 * viewer count. The second test makes a visit while the screen is paused and expects it to appear
 * after resume.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.browseme.BrowseMeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** Job 9.6: who viewed me lists the user who opened my page. */
public class BrowseMeTest extends WithBackend {

    @Test
    public void whoViewedMe() throws Exception {
        Backend backend = Backend.start();
        // The owner and the viewer are looked up by phone; both must exist in the store, since
        // me.get("id") is read later.
        Map<String, Object> me = backend.store.userByPhone("13800000096");
        Map<String, Object> viewer = backend.store.userByPhone("13900000096");
        String viewerToken = backend.store.signIn(viewer);
        // The nickname is set before the visit so that the list row can be matched by it.
        Screens.api(backend, "user/user/updateUserInfo", "token", viewerToken, "nickname", "路过的骑士");
        // The viewer opens my page.
        Screens.api(backend, "user/user/getHomepageUserTop", "token", viewerToken, "user_id", String.valueOf(me.get("id")));
        // The session switches to the page owner before the screen is built, so the viewers
        // fetched are those of my page.
        Screens.signIn(backend, "13800000096");

        BrowseMeActivity browse = Robolectric.buildActivity(BrowseMeActivity.class).setup().get();
        View root = browse.getWindow().getDecorView();
        // The failure message is the full text dump, so a failed wait shows what was actually
        // drawn.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("路过的骑士"), 10000));
        assertTrue(Screens.texts(root).contains("今天被1人浏览"));
        // The visit count (共1次) is coloured so that it reads on the white row.
        Spanned visits = (Spanned) ((TextView) root.findViewById(R.id.browse_num_tv)).getText();
        // Takes the first ForegroundColorSpan in the count text; if the text has no span, indexing
        // [0] fails before the contrast check.
        int count = visits.getSpans(0, visits.length(), ForegroundColorSpan.class)[0].getForegroundColor();
        // A contrast ratio runs from 1 to 21, and 3:1 is the WCAG minimum for large text against
        // the white row.
        assertTrue(ColorUtils.calculateContrast(count, Color.WHITE) >= 3);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aViewerWhileIWasAwayShowsWhenIReturn() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = backend.store.userByPhone("13800000961");
        visit(backend, me, "13900000961", "先来的骑士");
        Screens.signIn(backend, "13800000961");
        // The controller is kept, not just the activity, so the lifecycle can be driven again
        // after the second visit.
        ActivityController<BrowseMeActivity> screen = Robolectric.buildActivity(BrowseMeActivity.class).setup();
        View root = screen.get().getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("先来的骑士"), 10000));

        // Someone else opens my page while I am on another screen; coming back shows both.
        visit(backend, me, "13900000962", "后来的骑士");
        // Pause then resume stands for leaving the screen and coming back; the second viewer must
        // appear without rebuilding the activity.
        screen.pause().resume();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("后来的骑士"), 10000));
        // Two distinct viewers visited today, so the count reads 2.
        assertTrue(Screens.texts(root).contains("今天被2人浏览"));
    }

    /**
     * Performs one visit: signs the visitor in, sets their nickname, then requests my homepage top
     * with their token.
     */
    private static void visit(Backend backend, Map<String, Object> me, String phone, String nickname) throws Exception {
        String token = backend.store.signIn(backend.store.userByPhone(phone));
        Screens.api(backend, "user/user/updateUserInfo", "token", token, "nickname", nickname);
        Screens.api(backend, "user/user/getHomepageUserTop", "token", token, "user_id", String.valueOf(me.get("id")));
    }
}
