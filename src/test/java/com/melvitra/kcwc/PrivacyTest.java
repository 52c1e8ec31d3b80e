/*
 * Checks the visibility choice on a forward against an in-process backend. The author posts, both
 * users follow each other, and the signed-in user opens the post's forward screen through
 * forwardAFriendsPost. The privacy type screen, and for a partial choice the contacts picker, are
 * built from the intents the forward screen starts. Their result codes and intents are passed back
 * by hand, innermost first. send then writes the text, submits it and returns the stored thread,
 * so the test can check its visible value and which feeds carry it.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.posting.character.DynamicForwardActivity;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.setting.privacy.ContactsListActivity;
import com.melvitra.kcwc.setting.privacy.PrivacyTypesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/** Job 8.11: a forward shared with "only me" or with picked friends is stored so, and reaches only whom it names. */
public class PrivacyTest extends WithBackend {

    @Test
    public void aForwardForMeOnly() throws Exception {
        Backend backend = Backend.start();
        // Users are looked up here without signing in; forwardAFriendsPost signs in as me.
        Map<String, Object> author = backend.store.userByPhone("13900000811");
        Map<String, Object> me = backend.store.userByPhone("13800000811");
        DynamicForwardActivity forward = forwardAFriendsPost(backend, author, me, "城市夜骑路线");

        // Who can see it: the privacy screen, "仅自己可见".
        forward.findViewById(R.id.privacyLayout).performClick();
        Intent pick = shadowOf(forward).getNextStartedActivityForResult().intent;
        assertEquals(PrivacyTypesActivity.class.getName(), pick.getComponent().getClassName());
        PrivacyTypesActivity privacy = Robolectric.buildActivity(PrivacyTypesActivity.class, pick).setup().get();
        ListView types = privacy.findViewById(R.id.list);
        // Position 3 is asserted to be 仅自己可见 before it is clicked, so a reordered list fails here
        // instead of picking another type.
        assertEquals("仅自己可见", ((DataItem) types.getAdapter().getItem(3)).title);
        // The item click passes no view and uses the position as the id.
        types.performItemClick(null, 3, 3);
        // The privacy screen's result goes back to the forward screen as it would once that screen
        // finishes.
        shadowOf(forward).receiveResult(pick, shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());

        Map<String, Object> mine = send(backend, forward, "留着自己以后看");
        // Only-me visibility is stored as 4.
        assertEquals(4, ((Number) mine.get("visible")).intValue());

        // The author's follow feed does not carry it; mine does.
        String others = Screens.api(backend, "feed/home/getHomeFollowList", "token", (String) author.get("token"));
        // The author follows me yet does not receive the private forward.
        assertFalse(others, others.contains("留着自己以后看"));
        String own = Screens.api(backend, "user/user/getUserDynamic", "token", (String) me.get("token"));
        assertTrue(own, own.contains("留着自己以后看"));
    }

    /** 部分可见: the contacts picker lists my friends; the forward is stored for the one picked and reaches them. */
    @Test
    public void aForwardForAPickedFriend() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> author = backend.store.userByPhone("13900000812");
        Map<String, Object> me = backend.store.userByPhone("13800000812");
        DynamicForwardActivity forward = forwardAFriendsPost(backend, author, me, "周末山路集合");

        forward.findViewById(R.id.privacyLayout).performClick();
        Intent pickType = shadowOf(forward).getNextStartedActivityForResult().intent;
        PrivacyTypesActivity privacy = Robolectric.buildActivity(PrivacyTypesActivity.class, pickType).setup().get();
        ListView types = privacy.findViewById(R.id.list);
        // 部分可见 sits at position 1 and is stored as visible 2.
        assertEquals("部分可见", ((DataItem) types.getAdapter().getItem(1)).title);
        types.performItemClick(null, 1, 1);
        // Choosing partial visibility makes the privacy screen start the contacts picker for a
        // result.
        Intent pickFriends = shadowOf(privacy).getNextStartedActivityForResult().intent;
        ContactsListActivity contacts = Robolectric.buildActivity(ContactsListActivity.class, pickFriends).setup().get();
        RecyclerView list = contacts.findViewById(R.id.rv);
        String name = (String) author.get("nickname");
        // Mutual following makes the author my only friend, so the list holds one row showing the
        // author's nickname.
        assertTrue(Screens.waitFor(() -> list.getChildCount() == 1 && Screens.texts(list).contains(name), 10000));
        list.getChildAt(0).performClick();
        // The confirm button's text carries the number of picked friends, here 1.
        HomeFeedTest.shown(contacts.getWindow().getDecorView(), "确定(1)").performClick();
        // Results are passed back innermost first: contacts to the privacy screen, then the
        // privacy screen to the forward screen.
        shadowOf(privacy).receiveResult(pickFriends, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        shadowOf(forward).receiveResult(pickType, shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());

        Map<String, Object> shared = send(backend, forward, "只给骑友看");
        assertEquals(2, ((Number) shared.get("visible")).intValue());
        // friend_ids holds just the picked author's id.
        assertEquals(Collections.singletonList(author.get("id")), shared.get("friend_ids"));
        String theirs = Screens.api(backend, "feed/home/getHomeFollowList", "token", (String) author.get("token"));
        assertTrue(theirs, theirs.contains("只给骑友看"));
    }

    /** The author posts, we follow each other (so the author is among my friends), and I open the post's forward screen. */
    private static DynamicForwardActivity forwardAFriendsPost(Backend backend, Map<String, Object> author,
            Map<String, Object> me, String text) throws Exception {
        // The author posts with a signed-in token, and the post is then found by its text.
        HomeFeedTest.post(backend, backend.store.signIn(author), text);
        int postId = (Integer) backend.store.find("thread", t -> text.equals(t.get("content"))).get(0).get("id");
        // Signing in by phone makes the screens act as me.
        Screens.signIn(backend, (String) me.get("tel"));
        // We follow each other, so a friends' post of mine would reach the author's follow feed.
        Screens.api(backend, "user/follow", "token", (String) author.get("token"), "follow_id", String.valueOf(me.get("id")));
        Screens.api(backend, "user/follow", "token", (String) me.get("token"), "follow_id", String.valueOf(author.get("id")));

        ModuleNavigator.openDynamicDetail(RuntimeEnvironment.getApplication(), postId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        // Waits for the post text so the share button acts on a loaded post.
        assertTrue(Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains(text), 10000));
        detail.findViewById(R.id.btn_share).performClick();
        // The share button starts the forward screen, which is built from that intent.
        return Robolectric.buildActivity(DynamicForwardActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** Writes the forward's text, sends it and returns the post the stand-in stored. */
    private static Map<String, Object> send(Backend backend, DynamicForwardActivity forward, String text) {
        ((EditText) forward.findViewById(R.id.edtext)).setText(text);
        forward.findViewById(R.id.title_function_btn).performClick();
        // The store is polled for up to 10000 ms until a thread with this text exists.
        assertTrue(Screens.waitFor(() -> !backend.store.find("thread", t -> text.equals(t.get("content"))).isEmpty(), 10000));
        return backend.store.find("thread", t -> text.equals(t.get("content"))).get(0);
    }
}
