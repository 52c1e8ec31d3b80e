package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.posting.character.DynamicForwardActivity;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.setting.privacy.PrivacyTypesActivity;
import com.melvitra.kcwc.util.UserUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Job 8.11: a forward shared with "only me" is stored so, and other users do not get it in their feed. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void signOut() {
        UserUtil.clearUserInfo();
    }

    @Test
    public void aForwardForMeOnly() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> author = backend.store.userByPhone("13900000811");
        HomeFeedTest.post(backend, backend.store.signIn(author), "城市夜骑路线");
        int postId = (Integer) backend.store.find("thread", t -> "城市夜骑路线".equals(t.get("content"))).get(0).get("id");
        Map<String, Object> me = HomeFeedTest.signIn(backend, "13800000811");
        // We follow each other, so a friends' post of mine would reach the author's follow feed.
        Screens.api(backend, "user/follow", "token", (String) author.get("token"), "follow_id", String.valueOf(me.get("id")));
        Screens.api(backend, "user/follow", "token", (String) me.get("token"), "follow_id", String.valueOf(author.get("id")));

        ModuleNavigator.openDynamicDetail(RuntimeEnvironment.getApplication(), postId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("城市夜骑路线"), 10000));
        detail.findViewById(R.id.btn_share).performClick();
        DynamicForwardActivity forward = Robolectric.buildActivity(DynamicForwardActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        // Who can see it: the privacy screen, "仅自己可见".
        forward.findViewById(R.id.privacyLayout).performClick();
        Intent pick = shadowOf(forward).getNextStartedActivityForResult().intent;
        assertEquals(PrivacyTypesActivity.class.getName(), pick.getComponent().getClassName());
        PrivacyTypesActivity privacy = Robolectric.buildActivity(PrivacyTypesActivity.class, pick).setup().get();
        ListView types = privacy.findViewById(R.id.list);
        assertEquals("仅自己可见", ((DataItem) types.getAdapter().getItem(3)).title);
        types.performItemClick(null, 3, 3);
        shadowOf(forward).receiveResult(pick, shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());

        ((EditText) forward.findViewById(R.id.edtext)).setText("留着自己以后看");
        forward.findViewById(R.id.title_function_btn).performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("thread", t -> "留着自己以后看".equals(t.get("content"))).isEmpty(), 10000));
        Map<String, Object> mine = backend.store.find("thread", t -> "留着自己以后看".equals(t.get("content"))).get(0);
        assertEquals(4, ((Number) mine.get("visible")).intValue());

        // The author's follow feed does not carry it; mine does.
        String others = Screens.api(backend, "feed/home/getHomeFollowList", "token", (String) author.get("token"));
        assertFalse(others, others.contains("留着自己以后看"));
        String own = Screens.api(backend, "user/user/getUserDynamic", "token", (String) me.get("token"));
        assertTrue(own, own.contains("留着自己以后看"));
    }
}
