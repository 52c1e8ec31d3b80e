package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.graphics.ColorUtils;
import android.widget.TextView;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 8.1: a signed-in user opens the publish screen from the home tab, writes a text, adds a tag from the tag screen and posts it. */
public class PublishPostTest extends WithBackend {

    private static final String PHONE = "13800000081";
    private static final String TEXT = "周末去山里跑了一圈";

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postATextOnlyDynamic() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, PHONE);

        // The home tab's post button opens the publish screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tapDrawn(main.getWindow().getDecorView(), main.findViewById(R.id.btn_posting));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishPostActivity.class.getName(), intent.getComponent().getClassName());
        PublishPostActivity publish = Robolectric.buildActivity(PublishPostActivity.class, intent).setup().get();

        // 发布 reads on the blue it opens on, on its grey once a text is typed and cleared, and on its green.
        TextView send = publish.findViewById(R.id.title_function_btn);
        assertReads(send);
        ((EditText) publish.findViewById(R.id.edtext)).setText(TEXT);
        ((EditText) publish.findViewById(R.id.edtext)).setText("");
        assertReads(send);
        ((EditText) publish.findViewById(R.id.edtext)).setText(TEXT);
        assertReads(send);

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
        Screens.tapDrawn(publish.getWindow().getDecorView(), send);

        assertTrue(Screens.waitFor(() -> !backend.store.find("thread", t -> TEXT.equals(t.get("content"))).isEmpty(), 10000));
        List<Map<String, Object>> posts = backend.store.find("thread", t -> TEXT.equals(t.get("content")));
        assertEquals(1, posts.size());
        assertEquals(user.get("id"), posts.get(0).get("user_id"));
        assertEquals("dynamic", posts.get(0).get("kind"));
        Object tagId = backend.store.find("topic", t -> "山里跑圈".equals(t.get("title"))).get(0).get("id");
        assertEquals(java.util.Collections.singletonList(tagId), posts.get(0).get("topic_ids"));
    }

    /** The button's word stands out from the ground it is drawn on. */
    static void assertReads(TextView button) {
        Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(drawn));
        double contrast = ColorUtils.calculateContrast(button.getCurrentTextColor(), drawn.getPixel(2, button.getHeight() / 2));
        assertTrue(String.valueOf(contrast), contrast >= 4.5);
    }
}
