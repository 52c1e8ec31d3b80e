package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.imui.PrivateMsgActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 10.3: a signed-in user chats with another user; the message is stored and shown, the reply arrives unread. */
public class PrivateChatTest extends WithBackend {

    /** The letter also reaches the receiver's message centre: a 私信 row with its count, which opens the chat with the writer, where it is read. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sendAndReceive() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> other = backend.store.userByPhone("13800000103");
        String otherToken = backend.store.signIn(other);
        Map<String, Object> me = Screens.signIn(backend, "13800000130");
        String otherId = String.valueOf(other.get("id"));

        // As PrivateMsgActivity.startChatWithType opens a chat with a user.
        Bundle data = new Bundle();
        data.putString("mToSalerid", otherId);
        data.putString("type", "2");
        PrivateMsgActivity chat = Robolectric.buildActivity(PrivateMsgActivity.class, new Intent().putExtra("data", data)).setup().get();
        assertTrue(Screens.waitFor(() -> chat.findViewById(R.id.seecar_sendBtn) != null, 10000));
        // The chat's history loads first (an empty first page empties the list).
        Screens.waitFor(() -> false, 1500);
        ((EditText) chat.findViewById(R.id.seecar_sendmessageED)).setText("周末一起去看车吗？");
        chat.findViewById(R.id.seecar_sendBtn).performClick();
        assertTrue(Screens.waitFor(() -> Screens.texts(chat.findViewById(R.id.secarchat_rv)).contains("周末一起去看车吗？"), 10000));
        assertTrue(Screens.waitFor(() -> !backend.store.find("im_record", m -> "周末一起去看车吗？".equals(m.get("content"))).isEmpty(), 10000));
        Map<String, Object> sent = backend.store.find("im_record", m -> "周末一起去看车吗？".equals(m.get("content"))).get(0);
        assertEquals(me.get("id"), sent.get("from_id"));
        assertEquals(other.get("id"), sent.get("to_id"));

        // The other user answers through the backend; the IM hands it to this open chat, unread.
        Screens.api(backend, "message/message/send", "token", otherToken, "to_id", String.valueOf(me.get("id")), "msg", "好啊，周六上午");
        assertTrue(Screens.waitFor(() -> Screens.texts(chat.findViewById(R.id.secarchat_rv)).contains("好啊，周六上午"), 10000));
        assertNotNull(EMClient.getInstance().chatManager().getConversation(otherId));
        assertEquals(1, EMClient.getInstance().chatManager().getConversation(otherId).getUnreadMsgCount());

        // Left and reopened, the chat's history reads as it was written, top to bottom.
        chat.finish();
        PrivateMsgActivity again = Robolectric.buildActivity(PrivateMsgActivity.class, new Intent().putExtra("data", data)).setup().get();
        assertTrue(Screens.waitFor(() -> again.findViewById(R.id.secarchat_rv) != null
                && Screens.texts(again.findViewById(R.id.secarchat_rv)).contains("好啊，周六上午"), 10000));
        List<String> shown = Screens.texts(again.findViewById(R.id.secarchat_rv));
        shown.retainAll(Arrays.asList("周末一起去看车吗？", "好啊，周六上午"));
        assertEquals(Arrays.asList("周末一起去看车吗？", "好啊，周六上午"), shown);

        Screens.signIn(backend, "13800000103");
        Intent letter = MeTab.centreRow((String) me.get("nickname"), "周末一起去看车吗？", "1");
        assertEquals(String.valueOf(me.get("id")), letter.getBundleExtra("data").getString("mToSalerid"));
        PrivateMsgActivity read = Screens.open(PrivateMsgActivity.class, letter);
        assertTrue(Screens.waitFor(() -> read.findViewById(R.id.secarchat_rv) != null && Screens.texts(read.findViewById(R.id.secarchat_rv)).contains("周末一起去看车吗？"), 10000));
        MeTab.centreRow((String) me.get("nickname"), "周末一起去看车吗？", null);

        // The menu's 清空消息 asks first, its question and buttons each on one line.
        Screens.tapDrawn(read.getWindow().getDecorView(), read.findViewById(R.id.privatemsg_isBlackiv));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        Screens.tapDrawn(menu, KoubeiTest.text(menu, "清空消息"));
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(1, KoubeiTest.text(ask, "确定清空聊天记录吗？").getLineCount());
        Screens.readsWhole(ask, R.id.noSaveTv, R.id.saveTv);
    }

    /** Job 10.3's rule: an empty message is refused with the app's own word and nothing is sent. */
    @Test
    public void emptyMessageRefused() {
        Backend backend = Backend.start();
        Map<String, Object> other = backend.store.userByPhone("13800000107");
        Screens.signIn(backend, "13800000108");
        Bundle data = new Bundle();
        data.putString("mToSalerid", String.valueOf(other.get("id")));
        data.putString("type", "2");
        PrivateMsgActivity chat = Robolectric.buildActivity(PrivateMsgActivity.class, new Intent().putExtra("data", data)).setup().get();
        assertTrue(Screens.waitFor(() -> chat.findViewById(R.id.seecar_sendBtn) != null, 10000));
        chat.findViewById(R.id.seecar_sendBtn).performClick();
        assertEquals("请输入内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> rows = backend.store.find("im_record", m -> other.get("id").equals(m.get("to_id")));
        assertTrue(rows.isEmpty());
    }

    /** Job 10.3's older page: a pull at the top of a long chat loads the page before it, which stays in sight. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullShowsOlderPage() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> other = backend.store.userByPhone("13800000109");
        String otherToken = backend.store.signIn(other);
        Map<String, Object> me = Screens.signIn(backend, "13800000190");
        for (int i = 1; i <= 25; i++) {
            Screens.api(backend, "message/message/send", "token", otherToken, "to_id", String.valueOf(me.get("id")), "msg", "第" + i + "条");
        }
        Bundle data = new Bundle();
        data.putString("mToSalerid", String.valueOf(other.get("id")));
        data.putString("type", "2");
        PrivateMsgActivity chat = Robolectric.buildActivity(PrivateMsgActivity.class, new Intent().putExtra("data", data)).setup().get();
        View root = chat.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> chat.findViewById(R.id.secarchat_rv) != null && Screens.texts(chat.findViewById(R.id.secarchat_rv)).contains("第25条"), 10000));
        RecyclerView list = chat.findViewById(R.id.secarchat_rv);
        // The user drags the list down to its top, then once more to pull for the older page: it stays in sight.
        for (int n = 0; n < 10 && list.canScrollVertically(-1); n++) {
            pull(root, list);
        }
        pull(root, list);
        assertTrue(Screens.waitFor(() -> Screens.texts(list).contains("第1条"), 10000));
        assertFalse(Screens.waitFor(() -> !Screens.texts(list).contains("第1条"), 2000));
        // A pull that finds nothing older leaves the list where it is.
        pull(root, list);
        assertFalse(Screens.waitFor(() -> !Screens.texts(list).contains("第1条"), 2000));
    }

    /** A finger dragged down the list from its upper part and lifted, then a second for what that starts. */
    private static void pull(View root, View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + list.getHeight() / 4f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 30, MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 330, MotionEvent.ACTION_UP, x, y + 400, 0));
        Screens.waitFor(() -> false, 1000);
    }
}
