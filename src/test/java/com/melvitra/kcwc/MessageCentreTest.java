package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.imui.LeaveChatSevice;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.me.MsgCenterWrapperActivity;
import com.melvitra.kcwc.me.message.activity.AtMeMessageActivity;
import com.melvitra.kcwc.me.message.activity.MessageCouponActivity;
import com.melvitra.kcwc.me.message.activity.MessageNodeletActivity;
import com.melvitra.kcwc.view.TipView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Map;

/** Jobs 10.1/10.2: the message centre from the me tab shows each message type with its unread count; a list shows its messages. */
public class MessageCentreTest extends WithBackend {

    /** Job 10.1: the centre lists each message type with its unread count (comments and likes also on 评论 and 赞) and opens the type's list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCentreCountsUnreadMessagesByType() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000418");
        messagesFromAnotherUser(backend, me, "13900000428");
        // A second writer, with an avatar of their own, writes too.
        String second = backend.store.signIn(backend.store.userByPhone("13900000518"));
        String face = backend.keepFile(Screens.png(0xff2e7d32));
        Screens.api(backend, "user/user/updateUserInfo", "token", second, "nickname", "江北车友", "avatar", face);
        Screens.api(backend, "message/message/send", "token", second, "to_id", String.valueOf(me.get("id")), "msg", "明天试驾");

        MsgCenterWrapperActivity centre = Screens.open(MsgCenterWrapperActivity.class, MeTab.tap("消息中心"));
        RecyclerView rows = centre.findViewById(R.id.messagecenter_Rv);
        assertTrue(Screens.waitFor(() -> MeTab.row(rows, "互动消息") != null && MeTab.row(rows, "@我的") != null, 10000));
        // Each writer's 私信 row is named after them (their last letter under it) and shows their avatar.
        assertTrue(Screens.texts(rows).toString(), Screens.waitFor(() -> MeTab.row(rows, "江北车友") != null, 10000));
        assertTrue(Screens.texts(MeTab.row(rows, "江北车友")).contains("明天试驾") && Screens.texts(MeTab.row(rows, "user0428")).contains("在吗"));
        // Robolectric draws no image Fresco fetches, so the avatar's request is read: it asks for the writer's avatar.
        Field key = PipelineDraweeController.class.getDeclaredField("mCacheKey");
        key.setAccessible(true);
        String asked = ((BitmapMemoryCacheKey) key.get(MeTab.row(rows, "江北车友").<SimpleDraweeView>findViewById(R.id.avatar).getController())).getSourceUriString();
        assertTrue(asked, asked.startsWith(face));
        assertEquals("3", MeTab.row(rows, "互动消息").<TipView>findViewById(R.id.number).getText());
        assertEquals("1", MeTab.row(rows, "@我的").<TipView>findViewById(R.id.number).getText());
        assertEquals("1", MeTab.row(rows, "评论").<TipView>findViewById(R.id.number).getText());
        assertEquals("1", MeTab.row(rows, "赞").<TipView>findViewById(R.id.number).getText());
        assertEquals("1", MeTab.row(rows, "user0428").<TipView>findViewById(R.id.number).getText());
        assertEquals("1", MeTab.row(rows, "车友群13900000428").<TipView>findViewById(R.id.number).getText());
        // 更多's 全标为已读, tapped where drawn, reloads the centre with no unread count left (the 私信 row's too).
        Screens.tapDrawn(centre.getWindow().getDecorView(), KoubeiTest.text(centre.getWindow().getDecorView(), "更多"));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The menu has an opaque ground of its own: the rows beneath do not show through beside its words.
        Bitmap drawn = Bitmap.createBitmap(menu.getWidth(), menu.getHeight(), Bitmap.Config.ARGB_8888);
        menu.draw(new Canvas(drawn));
        assertEquals(0xFF, Color.alpha(drawn.getPixel(menu.getWidth() - 2, menu.getHeight() / 4)));
        Screens.tapDrawn(menu.getRootView(), KoubeiTest.text(menu, "全标为已读"));
        assertTrue(Screens.waitFor(() -> Screens.views(rows, R.id.number).isEmpty(), 10000));
        // 评论 and 赞, tapped where drawn, open the comment (5) and like (6) lists.
        for (String[] row : new String[][]{{"评论", "5"}, {"赞", "6"}}) {
            Screens.tapDrawn(centre.getWindow().getDecorView(), MeTab.row(rows, row[0]));
            Intent opened = shadowOf(centre).getNextStartedActivity();
            assertEquals(MessageNodeletActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(row[1], opened.getStringExtra("tag_type"));
        }

        Screens.tapDrawn(centre.getWindow().getDecorView(), MeTab.row(rows, "互动消息"));
        Intent list = shadowOf(centre).getNextStartedActivity();
        assertEquals(MessageCouponActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("21", list.getStringExtra("tag_type"));
        Screens.tapDrawn(centre.getWindow().getDecorView(), MeTab.row(rows, "@我的"));
        assertEquals(AtMeMessageActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 10.2: a type's list shows its messages (the interactions, the posts that mention me) and they are read. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aListShowsItsMessages() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000419");
        messagesFromAnotherUser(backend, me, "13900000429");
        // Twenty later comments fill the first page (20 messages), so those interactions come with the next page.
        String other = backend.store.signIn(backend.store.userByPhone("13900000429"));
        Object post = backend.store.find("thread", t -> me.get("id").equals(t.get("user_id"))).get(0).get("id");
        for (int i = 1; i <= 20; i++) {
            Screens.api(backend, "comment/comment/publish", "token", other, "resource_id", String.valueOf(post), "text", "第" + i + "条");
        }

        MessageCouponActivity.start(RuntimeEnvironment.getApplication(), "互动消息", "21");
        MessageCouponActivity list = Screens.open(MessageCouponActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View listRoot = list.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(listRoot).contains("第20条"), 10000));
        // A finger drawn up the list scrolls it to its end, which loads the next page.
        assertTrue(Screens.waitFor(() -> {
            scroll(listRoot, list.findViewById(R.id.rv_messsageStore));
            return Screens.texts(listRoot).contains("车真漂亮") && Screens.texts(listRoot).contains("关注了你");
        }, 10000));
        // Each interaction's title names who acted.
        View followed = (View) KoubeiTest.text(listRoot, "关注了你").getParent();
        assertTrue(Screens.texts(followed).toString(), Screens.texts(followed).contains(backend.store.userByPhone("13900000429").get("nickname")));
        // Each text once: the row's tip does not repeat its text.
        assertEquals(Screens.texts(followed).toString(), 1, java.util.Collections.frequency(Screens.texts(followed), "关注了你"));
        assertTrue(backend.store.find("message", m -> me.get("id").equals(m.get("user_id")) && Integer.valueOf(0).equals(m.get("read"))
                && Integer.valueOf(21).equals(m.get("type"))).isEmpty());
        // The title bar's 更多, drawn beside its icon and tapped where drawn, opens the menu; its 删除消息 turns on editing (取消 and 删除).
        TextView more = KoubeiTest.text(listRoot, "更多");
        assertTrue(Screens.texts(listRoot).toString(), more != null && more.getHeight() > 0);
        Screens.tapDrawn(listRoot, more);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Screens.texts(menu).toString(), Screens.texts(menu).containsAll(java.util.Arrays.asList("删除消息", "清空消息")));
        Screens.tapDrawn(menu.getRootView(), KoubeiTest.text(menu, "删除消息"));
        assertTrue(Screens.texts(listRoot).toString(), Screens.texts(listRoot).containsAll(java.util.Arrays.asList("取消", "删除")));

        AtMeMessageActivity atMe = Robolectric.buildActivity(AtMeMessageActivity.class).setup().get();
        View atMeRoot = atMe.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(atMeRoot).stream().anyMatch(t -> t.contains("周末一起自驾")), 10000));
    }

    /** Job 10.3 from the centre: a letter that comes into the open chat is read there; the chat left, the 私信 row shows it with no count. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLetterReadInTheOpenChatLeavesNoCount() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13865650011");
        String other = backend.store.signIn(backend.store.userByPhone("13865650012"));
        Screens.api(backend, "message/message/send", "token", other, "to_id", String.valueOf(me.get("id")), "msg", "在吗");
        ActivityController<PrivateMsgActivity> chat = Robolectric.buildActivity(PrivateMsgActivity.class, MeTab.centreRow("user0012", "在吗", "1")).setup();
        assertTrue(Screens.waitFor(() -> chat.get().findViewById(R.id.secarchat_rv) != null && Screens.texts(chat.get().findViewById(R.id.secarchat_rv)).contains("在吗"), 10000));
        Screens.api(backend, "message/message/send", "token", other, "to_id", String.valueOf(me.get("id")), "msg", "我到店门口了");
        assertTrue(Screens.waitFor(() -> Screens.texts(chat.get().findViewById(R.id.secarchat_rv)).contains("我到店门口了"), 10000));
        // Left, the chat starts LeaveChatSevice, which tells the server.
        chat.pause().stop().destroy();
        Intent leave;
        do {
            leave = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!LeaveChatSevice.class.getName().equals(leave.getComponent().getClassName()));
        Robolectric.buildIntentService(LeaveChatSevice.class, leave).create().handleIntent();
        MeTab.centreRow("user0012", "我到店门口了", null);
    }

    /** Job 10.1 through the main screen: its message action opens the centre once; the screen turned (recreated), not again; the centre turned shows its one list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMainScreensMessageActionOpensTheCentreOnce() {
        Screens.signIn(Backend.start(), "13800007112");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication(), "action_to_main_msg")).setup();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MsgCenterWrapperActivity.class.getName(), open.getComponent().getClassName());
        main.recreate();
        assertEquals(null, shadowOf(main.get()).getNextStartedActivity());

        // The centre turned (recreated) still shows its one list, not a second over it.
        ActivityController<MsgCenterWrapperActivity> centre = Robolectric.buildActivity(MsgCenterWrapperActivity.class, open).setup();
        centre.recreate();
        assertEquals(1, ((android.view.ViewGroup) centre.get().findViewById(R.id.fragment_container)).getChildCount());
    }

    /** Draws a finger from the foot to the head of the list, as a user scrolls it. */
    private static void scroll(View root, View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, at[1] + list.getHeight() - 40, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 30, android.view.MotionEvent.ACTION_MOVE, x,
                    at[1] + list.getHeight() - 40 - (list.getHeight() - 80) * i / 10f, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 330, android.view.MotionEvent.ACTION_UP, x, at[1] + 40, 0));
    }

    /** I post; another user comments on it, follows me, mentions me in a post, likes mine, writes me a letter and writes in a group of ours. */
    private static void messagesFromAnotherUser(Backend backend, Map<String, Object> me, String otherPhone) throws Exception {
        Screens.api(backend, "thread/create/dynamic", "token", (String) me.get("token"), "content", "我的新车到了");
        int post = (Integer) backend.store.find("thread", t -> me.get("id").equals(t.get("user_id"))).get(0).get("id");
        String other = backend.store.signIn(backend.store.userByPhone(otherPhone));
        Screens.api(backend, "comment/comment/publish", "token", other, "resource_id", String.valueOf(post), "text", "车真漂亮");
        Screens.api(backend, "common/common/executeAttention", "token", other, "favorite_id", String.valueOf(me.get("id")));
        Screens.api(backend, "thread/create/dynamic", "token", other, "content", "@" + me.get("nickname") + " 周末一起自驾");
        Screens.api(backend, "comment/comment/executePraise", "token", other, "id", String.valueOf(post), "type", "thread");
        Screens.api(backend, "message/message/send", "token", other, "to_id", String.valueOf(me.get("id")), "msg", "在吗");
        Screens.api(backend, "group/group/addGroup", "token", other, "title", "车友群" + otherPhone);
        Object group = backend.store.find("chat_group", g -> ("车友群" + otherPhone).equals(g.get("name"))).get(0).get("id");
        Screens.api(backend, "group/group/addGroupMembers", "token", other, "group_id", String.valueOf(group), "user_ids", String.valueOf(me.get("id")));
        Screens.api(backend, "message/message/send", "token", other, "group_id", String.valueOf(group), "chat_type", "group", "msg", "八点集合");
    }
}
