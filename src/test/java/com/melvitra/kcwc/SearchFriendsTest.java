package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.addfriend.AddFriendActivity;
import com.melvitra.kcwc.me.addfriend.SearchFriendsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** Job 5.4: a signed-in user searches for another user from the friend tab and follows them. */
public class SearchFriendsTest extends WithBackend {

    @Test
    public void searchAndFollow() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> other = backend.store.userByPhone("13900005414");
        Map<String, Object> me = Screens.signIn(backend, "13800000504");

        MainActivity main = Screens.mainTab(3);
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.car_friend_news_search) != null, 10000));
        main.findViewById(R.id.car_friend_news_search).performClick();
        SearchFriendsActivity search = Screens.open(SearchFriendsActivity.class, shadowOf(main).getNextStartedActivity());
        View root = search.getWindow().getDecorView();
        String nickname = (String) other.get("nickname");
        ((EditText) search.findViewById(R.id.et_search)).setText(nickname);
        // The result row shows the user's name beside the search box's copy of it, with a follow button.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> search.findViewById(R.id.btn_attention) != null
                && Screens.texts(root).stream().filter(nickname::equals).count() == 2, 10000));

        search.findViewById(R.id.btn_attention).performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("follow", f -> me.get("id").equals(f.get("user_id"))
                && other.get("id").equals(f.get("follow_id"))).isEmpty(), 10000));
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("已关注"), 10000));
    }

    /** Following someone on their user page and coming back, the row's button then unfollows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void followOnUserPageThenUnfollowFromRow() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> other = backend.store.userByPhone("13900005441");
        Map<String, Object> me = Screens.signIn(backend, "13800000541");
        SearchFriendsActivity search = Robolectric.buildActivity(SearchFriendsActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText((String) other.get("nickname"));
        assertTrue(Screens.waitFor(() -> search.findViewById(R.id.btn_attention) != null, 10000));

        // The row opens the user's page, where the user follows; the page hands back the row and the new state.
        ((RecyclerView) search.findViewById(R.id.rv_common)).getChildAt(0).performClick();
        Intent userPage = shadowOf(search).getNextStartedActivity();
        Screens.api(backend, "user/follow", "token", (String) me.get("token"), "follow_id", String.valueOf(other.get("id")));
        shadowOf(search).receiveResult(userPage, Activity.RESULT_OK, new Intent().putExtra("id", (int) other.get("id"))
                .putExtra("key_followed", 1).putExtra("index", 0));

        search.findViewById(R.id.btn_attention).performClick();
        assertTrue(Screens.waitFor(() -> backend.store.find("follow", f -> me.get("id").equals(f.get("user_id"))
                && other.get("id").equals(f.get("follow_id"))).isEmpty(), 10000));
    }

    /** Without the contacts permission, the contacts tab of 添加好友 shows the tip to import contacts. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void contactsTabAsksToImportWithoutPermission() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000542");
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        ((ViewPager) add.findViewById(R.id.content_container)).setCurrentItem(2);
        View root = add.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("导入通讯录"), 10000));
    }
}
