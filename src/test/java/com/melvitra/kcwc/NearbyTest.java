/*
 * Seeds two posts, one near a place in Chongqing and one in Beijing, then opens the nearby-people
 * list for that place and checks that only the near poster shows and that tapping them starts a
 * car-friend card. Posts go in through the backend's API with their own sign-in tokens before the
 * viewing user signs in, so the list loads with both posts already stored.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.carfriend.CarFriendDetailActivity;
import com.melvitra.kcwc.home.NearbyFriendListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Job 2.11: nearby people around a place: a user who posted near it shows, and opens as a car-friend card. */
public class NearbyTest extends WithBackend {

    @Test
    public void nearbyPeopleAroundAPlace() throws Exception {
        Backend backend = Backend.start();
        // The nickname is set on the stored user before posting, so the list row can be found by
        // that name.
        Map<String, Object> near = backend.store.userByPhone("13900000211");
        near.put("nickname", "江边夜跑车手");
        Screens.api(backend, "thread/create/dynamic", "token", backend.store.signIn(near), "content", "洪崖洞的夜景",
                "latitude", "29.563", "longitude", "106.578", "local_address", "洪崖洞");
        // Another user last posted in Beijing, beyond the nearby radius.
        Map<String, Object> far = backend.store.userByPhone("13900000212");
        far.put("nickname", "北京遛弯车手");
        Screens.api(backend, "thread/create/dynamic", "token", backend.store.signIn(far), "content", "后海的夜景",
                "latitude", "39.94", "longitude", "116.39", "local_address", "后海");
        // The viewer is a different account from either poster.
        Screens.signIn(backend, "13800000211");

        // The main screen serves only as the context that starts the list; its started intent is
        // then built into the list screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Longitude comes before latitude here: 106.577, 29.562 lies about 0.001 degrees from the
        // near post's 29.563, 106.578.
        NearbyFriendListActivity.start(main, "106.577", "29.562", "解放碑");
        Intent intent = shadowOf(main).getNextStartedActivity();
        NearbyFriendListActivity nearby = Robolectric.buildActivity(NearbyFriendListActivity.class, intent).setup().get();
        View root = nearby.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> HomeFeedTest.shown(root, "*江边夜跑车手") != null, 10000));
        // The Beijing poster must be absent even after the near one has loaded.
        assertEquals(null, HomeFeedTest.shown(root, "*北京遛弯车手"));

        // The name text itself may not take clicks, so the click goes to the clickable view that
        // HomeFeedTest picks for it.
        HomeFeedTest.clickable(HomeFeedTest.shown(root, "*江边夜跑车手")).performClick();
        Intent card = shadowOf(nearby).getNextStartedActivity();
        assertEquals(CarFriendDetailActivity.class.getName(), card.getComponent().getClassName());
    }
}
