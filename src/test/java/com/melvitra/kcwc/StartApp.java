package com.melvitra.kcwc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.app.StartPageActivity;
import com.melvitra.kcwc.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The start command (README): runs the app in Robolectric, its host, with the Application and the
 * launcher from the manifest, against the backend stand-in. It goes from StartPageActivity into
 * MainActivity, prints the texts on screen for each of the five tabs and writes screenshots to
 * app/target/. Run by name only (mvn ... -Dtest=StartApp), not as part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static final String[] TABS = {"home", "car", "web", "friend", "me"};

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Content that other users made. */
    private static void seed() {
        Backend backend = Backend.start();
        // Content that other users made: a start-page banner and a post in the feed.
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("module", "APP_START");
        banner.put("title", "欢迎");
        banner.put("image", backend.keepFile(Screens.png(0xff2e7d32)));
        backend.store.insert("banner", banner);
        Map<String, Object> author = backend.store.userByPhone("13900000001");
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("user_id", author.get("id"));
        post.put("title", "周末自驾去山里");
        post.put("content", "路况很好，推荐大家周末去看看。");
        post.put("kind", "essay");
        post.put("model", "words");
        post.put("cover", backend.keepFile(Screens.png(0xff1565c0)));
        backend.store.insert("thread", post);
    }

    @Test
    public void start() throws Exception {
        seed();
        StartPageActivity startPage = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        System.out.println("== StartPageActivity: " + Screens.texts(startPage.getWindow().getDecorView()));
        Screens.waitFor(() -> shadowOf(startPage).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(startPage).getNextStartedActivity();
        System.out.println("== started: " + (next == null ? "nothing" : next.getComponent()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = main.getWindow().getDecorView();
        FragmentTabHost tabs = root.findViewById(android.R.id.tabhost);
        for (int i = 0; i < TABS.length; i++) {
            tabs.setCurrentTab(i);
            Screens.waitFor(() -> false, 1500);
            System.out.println("== tab " + TABS[i] + ": " + Screens.texts(root));
            File shot = Screens.screenshot(root, new File("target/start-" + TABS[i] + ".png"));
            System.out.println("   screenshot: " + shot.getAbsolutePath());
        }
    }

    /** Runs the start outside Maven's test phase (java ... com.melvitra.kcwc.StartApp). */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
