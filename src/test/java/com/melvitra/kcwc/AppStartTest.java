/*
 * Checks the launch path under Robolectric. Another user first publishes a post with a picture
 * through the backend API. The start page is then built, and the activity it starts next is opened
 * as the main screen. The test then polls for up to 30 s for the post's text among the screen's
 * texts.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.app.StartPageActivity;
import com.melvitra.kcwc.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the start page leads to the main screen, whose home tab shows the backend's feed. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Starts the backend once before any test runs; each test still calls Backend.start for its
     * own handle.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void startPageLeadsToMainScreenWithTheFeed() throws Exception {
        Backend backend = Backend.start();
        // Another user publishes a post with a picture.
        String token = backend.store.signIn(backend.store.userByPhone("13900000002"));
        Screens.api(backend, "thread/create/dynamic", "token", token, "content", "发现一条好路线",
                "image", backend.keepFile(Screens.png(0xff1565c0)));

        StartPageActivity startPage = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> shadowOf(startPage).peekNextStartedActivity() != null, 10000));
        MainActivity main = Screens.open(MainActivity.class, shadowOf(startPage).getNextStartedActivity());
        View root = main.getWindow().getDecorView();
        assertNotNull(root.findViewById(android.R.id.tabhost));
        // The failure message lists every text found on the screen, to show what loaded instead of
        // the post.
        assertTrue(Screens.texts(root).toString(),
                Screens.waitFor(() -> Screens.texts(root).contains("发现一条好路线"), 30000));
    }
}
