package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.robolectric.shadows.ShadowActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.app.Activity;
import android.widget.EditText;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.posting.PublishPostActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 8.1: a signed-in user opens the publish screen from the home tab, writes a text, adds a tag from the tag screen and posts it. */
public class PublishPostTest extends WithBackend {

    private static final String PHONE = "13800000081";
    private static final String TEXT = "周末去山里跑了一圈";

    @Test
    public void postATextOnlyDynamic() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, PHONE);

        // The home tab's post button opens the publish screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_posting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishPostActivity.class.getName(), intent.getComponent().getClassName());
        PublishPostActivity publish = Robolectric.buildActivity(PublishPostActivity.class, intent).setup().get();

        ((EditText) publish.findViewById(R.id.edtext)).setText(TEXT);

        // A tag from the tag screen's list shows on the form and goes out with the post.
        publish.findViewById(R.id.tagLayout).performClick();
        ShadowActivity.IntentForResult tagPick = shadowOf(publish).getNextStartedActivityForResult();
        Activity tags = KoubeiTest.open(tagPick.intent);
        assertTrue(Screens.waitFor(() -> ((ListView) tags.findViewById(R.id.list)).getAdapter() != null, 10000));
        EditText search = tags.findViewById(R.id.etSearch);
        search.setText("山里跑圈");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Screens.waitFor(() -> Screens.texts(tags.findViewById(R.id.flowLayout)).toString().contains("山里跑圈"), 10000));
        tags.findViewById(R.id.tvConfirm).performClick();
        shadowOf(publish).receiveResult(tagPick.intent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertTrue(Screens.texts(publish.getWindow().getDecorView()).contains("#山里跑圈"));
        publish.findViewById(R.id.title_function_btn).performClick();

        assertTrue(Screens.waitFor(() -> !backend.store.find("thread", t -> TEXT.equals(t.get("content"))).isEmpty(), 10000));
        List<Map<String, Object>> posts = backend.store.find("thread", t -> TEXT.equals(t.get("content")));
        assertEquals(1, posts.size());
        assertEquals(user.get("id"), posts.get(0).get("user_id"));
        assertEquals("dynamic", posts.get(0).get("kind"));
        Object tagId = backend.store.find("topic", t -> "山里跑圈".equals(t.get("title"))).get(0).get("id");
        assertEquals(java.util.Collections.singletonList(tagId), posts.get(0).get("topic_ids"));
    }
}
