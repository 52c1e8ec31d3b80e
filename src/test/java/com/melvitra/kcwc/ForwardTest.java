package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.posting.character.DynamicForwardActivity;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Job 8.5: forward another user's post from its detail screen with a few words. */
public class ForwardTest extends WithBackend {

    @Test
    public void forwardAPostFromItsDetail() {
        Backend backend = Backend.start();
        HomeFeedTest.post(backend, backend.store.signIn(backend.store.userByPhone("13900000085")), "雨后的盘山公路");
        int postId = (Integer) backend.store.find("thread", t -> "雨后的盘山公路".equals(t.get("content"))).get(0).get("id");
        Map<String, Object> me = Screens.signIn(backend, "13800000085");

        ModuleNavigator.openDynamicDetail(RuntimeEnvironment.getApplication(), postId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("雨后的盘山公路"), 10000));

        detail.findViewById(R.id.btn_share).performClick();
        DynamicForwardActivity forward = Screens.open(DynamicForwardActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) forward.findViewById(R.id.edtext)).setText("这条路值得一去");
        forward.findViewById(R.id.title_function_btn).performClick();

        assertTrue(Screens.waitFor(() -> !forwards(backend, me).isEmpty(), 10000));
        Map<String, Object> row = forwards(backend, me).get(0);
        assertEquals("这条路值得一去", row.get("content"));
        assertEquals(postId, ((Number) row.get("reference")).intValue());
    }

    private static List<Map<String, Object>> forwards(Backend backend, Map<String, Object> me) {
        return backend.store.find("thread", t -> me.get("id").equals(t.get("user_id")));
    }
}
