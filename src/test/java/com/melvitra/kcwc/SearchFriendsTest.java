package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.addfriend.SearchFriendsActivity;

import org.junit.Test;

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
}
