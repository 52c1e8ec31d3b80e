package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.app.StartPageActivity;
import com.melvitra.kcwc.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** The start: the start page leads to the main screen, whose home tab shows the backend's feed. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void startPageLeadsToMainScreenWithTheFeed() {
        Backend backend = Backend.start();
        Map<String, Object> author = backend.store.userByPhone("13900000002");
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("user_id", author.get("id"));
        post.put("content", "发现一条好路线");
        backend.store.insert("thread", post);

        StartPageActivity startPage = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> shadowOf(startPage).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(startPage).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = main.getWindow().getDecorView();
        assertNotNull(root.findViewById(android.R.id.tabhost));
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("发现一条好路线"), 8000));
    }
}
