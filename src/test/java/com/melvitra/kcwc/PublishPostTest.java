package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.login.LoginHelper;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.posting.PublishPostActivity;
import com.melvitra.kcwc.util.UserUtil;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8.1: a signed-in user opens the publish screen from the home tab, writes a text and posts it. */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest {

    private static final String PHONE = "13800000081";
    private static final String TEXT = "周末去山里跑了一圈";

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void signOut() {
        UserUtil.clearUserInfo();
    }

    @Test
    public void postATextOnlyDynamic() {
        Backend backend = Backend.start();
        Map<String, Object> user = backend.store.userByPhone(PHONE);
        Account account = new Account();
        account.userInfo = new Account.UserInfo();
        account.userInfo.token = backend.store.signIn(user);
        account.userInfo.id = (Integer) user.get("id");
        account.userInfo.tel = PHONE;
        LoginHelper.saveAccountAndStart(RuntimeEnvironment.application, account);

        // The home tab's post button opens the publish screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_posting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishPostActivity.class.getName(), intent.getComponent().getClassName());
        PublishPostActivity publish = Robolectric.buildActivity(PublishPostActivity.class, intent).setup().get();

        ((EditText) publish.findViewById(R.id.edtext)).setText(TEXT);
        publish.findViewById(R.id.title_function_btn).performClick();

        assertTrue(Screens.waitFor(() -> !backend.store.find("thread", t -> TEXT.equals(t.get("content"))).isEmpty(), 10000));
        List<Map<String, Object>> posts = backend.store.find("thread", t -> TEXT.equals(t.get("content")));
        assertEquals(1, posts.size());
        assertEquals(user.get("id"), posts.get(0).get("user_id"));
        assertEquals("dynamic", posts.get(0).get("kind"));
    }
}
