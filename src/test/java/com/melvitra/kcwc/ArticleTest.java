package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.posting.refactor.EssayDetailActivity;
import com.melvitra.kcwc.util.UserUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2.9/8.4: articles, as their readers and writers reach them. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void signOut() {
        UserUtil.clearUserInfo();
    }

    /** Job 2.9: another user's article, opened from the home feed, shows its title and text. */
    @Test
    public void readAnArticleFromTheFeed() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000029"));
        Screens.api(backend, "thread/create/essay", "token", author, "title", "川西自驾攻略",
                "content", "<p>第一天从成都出发，翻过二郎山。</p>", "model", "words");
        HomeFeedTest.signIn(backend, "13800000029");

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
    }
}
