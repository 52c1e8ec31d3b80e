package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.iask.IaskCreateQuesActivity;
import com.melvitra.kcwc.iask.IaskHomeActivity;
import com.melvitra.kcwc.login.LoginHelper;
import com.melvitra.kcwc.mvp.model.Account;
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

/** Job 13.2: a signed-in user opens "ask a question" from the iAsk home, types it and posts it. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {

    private static final String PHONE = "13800000132";
    private static final String QUESTION = "轩逸的油耗在城市里大概是多少？";

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void signOut() {
        UserUtil.clearUserInfo();
    }

    @Test
    public void askAQuestion() {
        Backend backend = Backend.start();
        Map<String, Object> user = backend.store.userByPhone(PHONE);
        Account account = new Account();
        account.userInfo = new Account.UserInfo();
        account.userInfo.token = backend.store.signIn(user);
        account.userInfo.id = (Integer) user.get("id");
        account.userInfo.tel = PHONE;
        LoginHelper.saveAccountAndStart(RuntimeEnvironment.application, account);

        // The iAsk home's "ask" entry opens the question screen.
        IaskHomeActivity home = Robolectric.buildActivity(IaskHomeActivity.class).setup().get();
        home.findViewById(R.id.iaskhome_createQueLv).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(IaskCreateQuesActivity.class.getName(), intent.getComponent().getClassName());
        IaskCreateQuesActivity ask = Robolectric.buildActivity(IaskCreateQuesActivity.class, intent).setup().get();

        // The type keeps its first category; the user types the question and posts it.
        ((EditText) ask.findViewById(R.id.input_textEd)).setText(QUESTION);
        ask.findViewById(R.id.title_rightBtn).performClick();

        assertTrue(Screens.waitFor(() -> !backend.store.find("ask", q -> QUESTION.equals(q.get("content"))).isEmpty(), 10000));
        List<Map<String, Object>> asks = backend.store.find("ask", q -> QUESTION.equals(q.get("content")));
        assertEquals(user.get("id"), asks.get(0).get("user_id"));
        assertTrue(Screens.waitFor(ask::isFinishing, 10000));
    }
}
