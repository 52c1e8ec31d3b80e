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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Job 5.6: a signed-in user taps a skill tag and sees the users who carry it, not the others. */
public class UsersByTagTest extends WithBackend {

    @Test
    public void usersWithTheTag() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> tagged = backend.store.userByPhone("13900005061");
        Map<String, Object> other = backend.store.userByPhone("13900005062");
        // One user set the skill tag on their profile, as the tag editor saves it.
        Screens.api(backend, "user/user/saveTag", "token", backend.store.signIn(tagged), "type", "skill", "tag", "修车,摄影");
        Screens.api(backend, "user/user/saveTag", "token", backend.store.signIn(other), "type", "skill", "tag", "钓鱼");

        Screens.signIn(backend, "13800000506");
        Application app = RuntimeEnvironment.getApplication();

        // The tagged user's profile shows the tag; tapping it opens the list with the tag's kind and name.
        Intent profile = new Intent(app, CarFriendDetailActivity.class).putExtra("id", (Integer) tagged.get("id"))
                .putExtra("type", TagFilterListActivity.class.getSimpleName());
        CarFriendDetailActivity detail = Robolectric.buildActivity(CarFriendDetailActivity.class, profile).setup().get();
        View page = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(page).toString(), Screens.waitFor(() -> MeTab.find(page, "摄影") != null, 10000));
        HomeFeedTest.clickable(MeTab.find(page, "摄影")).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals("skill", intent.getStringExtra("from_type"));
        TagFilterListActivity list = Robolectric.buildActivity(TagFilterListActivity.class, intent).setup().get();
        View root = list.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains(tagged.get("nickname"))
                && !Screens.texts(root).contains(other.get("nickname")), 10000));
    }
}
