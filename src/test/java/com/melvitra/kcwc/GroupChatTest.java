package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.groupchat.GroupChatActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 10.6: a group member sends a message in the group chat; it is stored and shown, another member's message arrives. */
public class GroupChatTest extends WithBackend {

    /** A group made by its owner through the backend, with the given users added. */
    static Map<String, Object> group(Backend backend, String ownerToken, String name, Object... members) throws Exception {
        Screens.api(backend, "group/group/addGroup", "token", ownerToken, "title", name);
        Map<String, Object> g = backend.store.find("chat_group", x -> name.equals(x.get("name"))).get(0);
        for (Object m : members) {
            Screens.api(backend, "group/group/addGroupMembers", "token", ownerToken, "group_id", String.valueOf(g.get("id")), "user_ids", String.valueOf(m));
        }
        return g;
    }

    /** The message also reaches another member's message centre: the group's 群聊 row with its count, which opens the group, where it is read. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sendInGroup() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> owner = backend.store.userByPhone("13800000106");
        String ownerToken = backend.store.signIn(owner);
        Map<String, Object> me = Screens.signIn(backend, "13800000160");
        Map<String, Object> g = group(backend, ownerToken, "周末自驾群", me.get("id"));

        // As GroupChatActivity.start opens a group's chat.
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class,
                new Intent().putExtra("id", (int) (Integer) g.get("id"))).setup().get();
        assertTrue(Screens.waitFor(() -> chat.findViewById(R.id.seecar_sendBtn) != null, 10000));
        // The chat's history loads first (an empty first page empties the list).
        Screens.waitFor(() -> false, 1500);
        ((EditText) chat.findViewById(R.id.seecar_sendmessageED)).setText("大家几点出发？");
        chat.findViewById(R.id.seecar_sendBtn).performClick();

        assertTrue(Screens.waitFor(() -> Screens.texts(chat.findViewById(R.id.secarchat_rv)).contains("大家几点出发？"), 10000));
        assertTrue(Screens.waitFor(() -> !backend.store.find("im_record", m -> "大家几点出发？".equals(m.get("content"))).isEmpty(), 10000));
        Map<String, Object> sent = backend.store.find("im_record", m -> "大家几点出发？".equals(m.get("content"))).get(0);
        assertEquals(me.get("id"), sent.get("from_id"));
        assertEquals(g.get("id"), sent.get("group_id"));

        // The IM hands the user's own message back (as to his other devices): the chat skips it, so it shows once.
        String myId = String.valueOf(me.get("id"));
        EMMessage echo = EMMessage.createReceiveMessage(myId, String.valueOf(g.get("id")), EMMessage.ChatType.GroupChat, "大家几点出发？");
        echo.setAttribute("group_id", String.valueOf(g.get("id")));
        echo.setAttribute("contentType", "text");
        echo.setAttribute("detail", new JSONObject().put("detail_content", "大家几点出发？"));
        echo.setAttribute("fromUser", new JSONObject().put("from_user_id", myId));
        EMClient.getInstance().chatManager().receive(myId, echo);

        // The owner's message reaches the open chat through the IM.
        Screens.api(backend, "message/message/send", "token", ownerToken, "group_id", String.valueOf(g.get("id")), "chat_type", "group", "msg", "八点集合");
        assertTrue(Screens.waitFor(() -> Screens.texts(chat.findViewById(R.id.secarchat_rv)).contains("八点集合"), 10000));
        assertFalse(Screens.waitFor(() -> java.util.Collections.frequency(Screens.texts(chat.findViewById(R.id.secarchat_rv)), "大家几点出发？") > 1, 1000));

        // Left and reopened, the group's history reads as it was written, top to bottom.
        chat.finish();
        GroupChatActivity again = Robolectric.buildActivity(GroupChatActivity.class,
                new Intent().putExtra("id", (int) (Integer) g.get("id"))).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(again.findViewById(R.id.secarchat_rv)).contains("八点集合"), 10000));
        List<String> shown = Screens.texts(again.findViewById(R.id.secarchat_rv));
        shown.retainAll(Arrays.asList("大家几点出发？", "八点集合"));
        assertEquals(Arrays.asList("大家几点出发？", "八点集合"), shown);

        Screens.signIn(backend, "13800000106");
        Intent opened = MeTab.centreRow("周末自驾群", "八点集合", "1");
        assertEquals(g.get("id"), opened.getIntExtra("id", 0));
        GroupChatActivity read = Screens.open(GroupChatActivity.class, opened);
        assertTrue(Screens.waitFor(() -> Screens.texts(read.findViewById(R.id.secarchat_rv)).contains("大家几点出发？"), 10000));
        MeTab.centreRow("周末自驾群", "八点集合", null);
    }
}
