package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.login.LoginHelper;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.setting.AccountSafeActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.util.UserUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Job 9.1: the signed-in user's me tab lists the personal and settings pages and opens them. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void signOut() {
        UserUtil.clearUserInfo();
    }

    @Test
    public void meTabOpensTheUsersPages() {
        Backend backend = Backend.start();
        Map<String, Object> user = backend.store.userByPhone("13800000091");
        Account account = new Account();
        account.userInfo = new Account.UserInfo();
        account.userInfo.token = backend.store.signIn(user);
        account.userInfo.id = (Integer) user.get("id");
        LoginHelper.saveAccountAndStart(RuntimeEnvironment.application, account);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(4);
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.tab_me_entries) != null, 3000));
        ViewGroup entries = main.findViewById(R.id.tab_me_entries);
        assertTrue(Screens.texts(entries).containsAll(java.util.Arrays.asList("我的主页", "编辑资料", "我的关注", "账号与安全")));

        row(entries, "我的主页").performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(UserPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(user.get("id"), page.getIntExtra("id", -1));

        row(entries, "账号与安全").performClick();
        assertEquals(AccountSafeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static View row(ViewGroup entries, String title) {
        for (int i = 0; i < entries.getChildCount(); i++) {
            View child = entries.getChildAt(i);
            if (child instanceof TextView && title.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
