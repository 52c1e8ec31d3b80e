/*
 * Drives the message-settings screens against an in-process backend as a signed-in user. First it
 * switches the system notice off, checks that the backend stores it and that an answer to the
 * user's own question then leaves them no message while another asker still gets one. Then it
 * opens the single-choice screen for comments, picks 我关注的人, and checks the result code, the stored
 * flags and the home row once the home resumes. The settings helper reads the msg_settings entry
 * from the signed-in user map on every call, so the waits can poll it.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.message.setting.MsgsetChildSingleActivity;
import com.melvitra.kcwc.me.message.setting.MsgsethomeActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

import java.util.Map;

/** Job 9.16: message settings from the me tab: a notice switched off, and whose comments notify me chosen. */
public class MessageSettingsTest extends WithBackend {

    @Test
    public void switchANoticeOffAndChooseWhoseCommentsNotify() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, "13800000417");
        // MeTab.tap gives back the intent the tab starts; building the activity from it keeps the
        // controller, which the later pause and resume need.
        Intent intent = MeTab.tap("消息设置");
        assertEquals(MsgsethomeActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MsgsethomeActivity> home = Robolectric.buildActivity(MsgsethomeActivity.class, intent).setup();
        RecyclerView rows = home.get().findViewById(R.id.sethomeRV);
        // The rows load asynchronously, so nothing is clicked until the 系统消息 row exists.
        assertTrue(Screens.waitFor(() -> MeTab.row(rows, "系统消息") != null, 10000));

        // The switch says what it is: 开, then 关 once it is switched off.
        assertTrue(Screens.texts(MeTab.row(rows, "系统消息")).contains("开"));
        MeTab.row(rows, "系统消息").performClick();
        // The switch is judged off once the stored system flag reads 0.
        assertTrue(Screens.waitFor(() -> Integer.valueOf(0).equals(settings(user).get("system")), 10000));
        assertTrue(Screens.waitFor(() -> Screens.texts(MeTab.row(rows, "系统消息")).contains("关"), 10000));
        // With it off, an answer to the user's question leaves no notice; another asker's notice still comes.
        Map<String, Object> other = backend.store.userByPhone("13900000437");
        Screens.api(backend, "thread/create/ask", "token", (String) user.get("token"), "content", "保养去哪家好");
        Screens.api(backend, "thread/create/ask", "token", backend.store.signIn(other), "content", "哪里洗车");
        String answerer = backend.store.signIn(backend.store.userByPhone("13900000438"));
        // The find matches both questions by content, so the one answerer answers the user's
        // question and the other asker's alike.
        for (Map<String, Object> q : backend.store.find("ask", q -> "保养去哪家好".equals(q.get("content")) || "哪里洗车".equals(q.get("content")))) {
            Screens.api(backend, "thread/create/answer", "token", answerer, "id", String.valueOf(q.get("id")), "content", "4S店");
        }
        // The other asker, whose notice stays on, gets exactly one message; the user, whose notice
        // is off, gets none.
        assertEquals(1, backend.store.find("message", m -> other.get("id").equals(m.get("user_id"))).size());
        assertTrue(backend.store.find("message", m -> user.get("id").equals(m.get("user_id"))).isEmpty());

        MeTab.row(rows, "评论").performClick();
        // Clicking the 评论 row starts the chooser, which is then opened from that started intent.
        Intent single = shadowOf(home.get()).getNextStartedActivity();
        MsgsetChildSingleActivity choose = Screens.open(MsgsetChildSingleActivity.class, single);
        RecyclerView choices = choose.findViewById(R.id.sethomeRV);
        assertTrue(Screens.waitFor(() -> MeTab.row(choices, "我关注的人") != null, 10000));
        // 已选 is said on the chosen row (所有人) alone.
        assertEquals(1, java.util.Collections.frequency(Screens.texts(choices), "已选"));
        assertTrue(Screens.texts(MeTab.row(choices, "所有人")).contains("已选"));
        MeTab.row(choices, "我关注的人").performClick();
        // A tap on a choice finishes the chooser by itself, with RESULT_OK.
        assertTrue(Screens.waitFor(choose::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The choice is kept as two exclusive flags: comment.follow becomes 1 and comment.all
        // becomes 0.
        assertEquals(1, settings(user).get("comment.follow"));
        assertEquals(0, settings(user).get("comment.all"));

        // Back on the settings home, the comment row shows the choice.
        home.pause().resume();
        // The pause and resume make the home refresh before its 评论 row is read again.
        assertTrue(Screens.waitFor(() -> MeTab.row(rows, "评论") != null && Screens.texts(MeTab.row(rows, "评论")).contains("我关注的人"), 10000));
    }

    /**
     * Returns the user's msg_settings map, or an empty one if none is set yet; with the empty map,
     * get("system") is null, so Integer.valueOf(0).equals(null) is false and a wait keeps polling
     * instead of failing.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> settings(Map<String, Object> user) {
        Object s = user.get("msg_settings");
        return s == null ? Map.of() : (Map<String, Object>) s;
    }
}
