package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.carfriend.CarFriendDetailActivity;
import com.melvitra.kcwc.friend.carfriend.TagFilterListActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

/** Job 5.3: a signed-in user opens another car friend's profile, sees the topics she follows, passes on it and opens a chat. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CarFriendProfileTest extends WithBackend {

    @Test
    public void openProfilePassAndChat() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> other = backend.store.userByPhone("13900000503");
        Map<String, Object> me = Screens.signIn(backend, "13800000503");
        Application app = RuntimeEnvironment.getApplication();
        // She follows two topics (made by another user), as a topic page's 关注 does.
        String author = backend.store.signIn(me);
        String mine = backend.store.signIn(other);
        for (String title : new String[]{"夜骑重庆", "露营装备交流"}) {
            Screens.api(backend, "thread/topic/createTopic", "token", author, "title", title, "intro", title, "category_id", "1");
            Object topic = backend.store.find("topic", t -> title.equals(t.get("title"))).get(0).get("id");
            Screens.api(backend, "thread/topic/attention", "token", mine, "topic_id", String.valueOf(topic));
        }

        // The users-by-tag list opens a profile with these extras (CarFriendDetailActivity.launch).
        Intent intent = new Intent(app, CarFriendDetailActivity.class);
        intent.putExtra("id", (Integer) other.get("id"));
        intent.putExtra("type", TagFilterListActivity.class.getSimpleName());
        CarFriendDetailActivity detail = Robolectric.buildActivity(CarFriendDetailActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        String nickname = (String) other.get("nickname");
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains(nickname), 10000));
        // Her followed topics show in the 关注的话题 block.
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).containsAll(List.of("关注的话题", "夜骑重庆", "露营装备交流")));

        // Passing on the profile is stored as a dislike.
        detail.findViewById(R.id.commonLeftIv).performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("friend_like", l -> me.get("id").equals(l.get("user_id"))
                && other.get("id").equals(l.get("friend_id")) && Integer.valueOf(0).equals(l.get("is_like"))).isEmpty(), 10000));

        // The message button opens a chat with this user.
        detail.findViewById(R.id.private_msg_ll).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivateMsgActivity.class.getName(), chat.getComponent().getClassName());
    }
}
