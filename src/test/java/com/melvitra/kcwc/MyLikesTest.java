/*
 * Checks that a liked post and a followed user show on the likes screen, using a locally started
 * backend. The friend's post and area, the viewer's like and the follow are all seeded through the
 * store and API before any screen is built, so the screens read that state when they load. The
 * test then builds the main activity, taps its like button where drawn, opens the started activity
 * and polls it until the expected texts appear.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.mylike.FriendView;
import com.melvitra.kcwc.me.mylike.MyLikeActivity;
import com.melvitra.kcwc.me.mylike.PostFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

/** Job 2.7: the home tab's like button shows my likes on the posts page: the post I liked is there; on 车友, the user I follow, with the user's area. */
public class MyLikesTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLikedPostShowsAmongMyLikes() throws Exception {
        Backend backend = Backend.start();
        // The friend's token comes straight from the store, so the post and area are seeded as
        // that user before the viewer signs in.
        String friend = backend.store.signIn(backend.store.userByPhone("13900000027"));
        HomeFeedTest.post(backend, friend, "赛道日的第一圈");
        Screens.api(backend, "user/user/updateUserInfo", "token", friend, "home_town", "重庆市");
        // The post's id is looked up by its content; get(0) throws if the post was not stored.
        int postId = (Integer) backend.store.find("thread", t -> "赛道日的第一圈".equals(t.get("content"))).get(0).get("id");
        Map<String, Object> me = Screens.signIn(backend, "13800000027");
        Screens.api(backend, "comment/comment/executePraise", "token", (String) me.get("token"), "id", String.valueOf(postId),
                "type", "twitter");
        Screens.api(backend, "common/common/executeAttention", "token", (String) me.get("token"), "favorite_id",
                String.valueOf(backend.store.userByPhone("13900000027").get("id")));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tapDrawn(main.getWindow().getDecorView(), main.findViewById(R.id.btn_like));
        // The tap only queues an intent; Screens.open builds the likes activity from that intent.
        MyLikeActivity likes = Screens.open(MyLikeActivity.class, shadowOf(main).getNextStartedActivity());

        // The fragment, its view and the feed all load asynchronously, so each part is checked for
        // null on every poll, for up to 10000 ms.
        assertTrue(Screens.waitFor(() -> posts(likes) != null && posts(likes).getView() != null
                && HomeFeedTest.shown(posts(likes).getView(), "*赛道日的第一圈") != null, 10000));
        // 车友, tapped where drawn: the liked user's row reads the user's area, with no "null" joined in.
        View root = likes.getWindow().getDecorView();
        Screens.tapDrawn(root, likes.findViewById(R.id.rb3));
        // The row's texts must equal this whole list in this order: name, count, then area.
        assertTrue(Screens.waitFor(() -> Screens.first(root, FriendView.class) != null
                && Screens.texts(Screens.first(root, FriendView.class)).equals(List.of("user0027", "0", "重庆市")), 10000));
    }

    /**
     * Returns the first PostFragment currently added, or null while none is, which the wait above
     * treats as not ready yet.
     */
    private static PostFragment posts(MyLikeActivity likes) {
        for (Fragment f : likes.getSupportFragmentManager().getFragments()) {
            if (f instanceof PostFragment) {
                return (PostFragment) f;
            }
        }
        return null;
    }
}
