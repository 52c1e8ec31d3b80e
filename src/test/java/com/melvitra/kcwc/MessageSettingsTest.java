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
    public void switchANoticeOffAndChooseWhoseCommentsNotify() {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, "13800000417");
        Intent intent = MeTab.tap("消息设置");
        assertEquals(MsgsethomeActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MsgsethomeActivity> home = Robolectric.buildActivity(MsgsethomeActivity.class, intent).setup();
        RecyclerView rows = home.get().findViewById(R.id.sethomeRV);
        assertTrue(Screens.waitFor(() -> MeTab.row(rows, "系统消息") != null, 10000));

        // The switch says what it is: 开, then 关 once it is switched off.
        assertTrue(Screens.texts(MeTab.row(rows, "系统消息")).contains("开"));
        MeTab.row(rows, "系统消息").performClick();
        assertTrue(Screens.waitFor(() -> Integer.valueOf(0).equals(settings(user).get("system")), 10000));
        assertTrue(Screens.waitFor(() -> Screens.texts(MeTab.row(rows, "系统消息")).contains("关"), 10000));

        MeTab.row(rows, "评论").performClick();
        Intent single = shadowOf(home.get()).getNextStartedActivity();
        MsgsetChildSingleActivity choose = Screens.open(MsgsetChildSingleActivity.class, single);
        RecyclerView choices = choose.findViewById(R.id.sethomeRV);
        assertTrue(Screens.waitFor(() -> MeTab.row(choices, "我关注的人") != null, 10000));
        // 已选 is said on the chosen row (所有人) alone.
        assertEquals(1, java.util.Collections.frequency(Screens.texts(choices), "已选"));
        assertTrue(Screens.texts(MeTab.row(choices, "所有人")).contains("已选"));
        MeTab.row(choices, "我关注的人").performClick();
        assertTrue(Screens.waitFor(choose::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals(1, settings(user).get("comment.follow"));
        assertEquals(0, settings(user).get("comment.all"));

        // Back on the settings home, the comment row shows the choice.
        home.pause().resume();
        assertTrue(Screens.waitFor(() -> MeTab.row(rows, "评论") != null && Screens.texts(MeTab.row(rows, "评论")).contains("我关注的人"), 10000));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> settings(Map<String, Object> user) {
        Object s = user.get("msg_settings");
        return s == null ? Map.of() : (Map<String, Object>) s;
    }
}
