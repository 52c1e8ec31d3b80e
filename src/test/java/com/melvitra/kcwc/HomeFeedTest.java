package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.login.LoginHelper;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.posting.refactor.DynamicDetailNewActivity;
import com.melvitra.kcwc.util.UserUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Jobs 2.1/2.2: the home tab's feeds, as a signed-in user browses them and opens an item. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void signOut() {
        UserUtil.clearUserInfo();
    }

    /** Job 2.1: a post of the recommended feed opens its detail screen. */
    @Test
    public void recommendedFeedItemOpensThePost() {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000021"));
        post(backend, author, "山顶的日出值得早起");
        signIn(backend, "13800000021");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> shown(root, "山顶的日出值得早起") != null, 30000));
        clickable(shown(root, "山顶的日出值得早起")).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(DynamicDetailNewActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(DynamicDetailNewActivity.class, intent).setup().get();
        View detailRoot = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(detailRoot).contains("山顶的日出值得早起"), 10000));
    }

    static void post(Backend backend, String token, String text) {
        try {
            Screens.api(backend, "thread/create/dynamic", "token", token, "content", text,
                    "image", backend.keepFile(Screens.png(0xff6a1b9a)));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> signIn(Backend backend, String phone) {
        Map<String, Object> user = backend.store.userByPhone(phone);
        Account account = new Account();
        account.userInfo = new Account.UserInfo();
        account.userInfo.token = backend.store.signIn(user);
        account.userInfo.id = (Integer) user.get("id");
        account.userInfo.tel = phone;
        LoginHelper.saveAccountAndStart(RuntimeEnvironment.application, account);
        return user;
    }

    /** The shown TextView below the view whose text is the given one, or null. */
    static TextView shown(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view itself or its nearest parent that reacts to a click. */
    static View clickable(View view) {
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }
}
