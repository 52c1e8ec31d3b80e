package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.iask.FindExpertActivity;
import com.melvitra.kcwc.iask.IaskHomeActivity;
import com.melvitra.kcwc.iask.IaskSearchActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 13.5: from the iAsk home a user finds a passed expert, from there searches (the title's 搜索) the questions by a keyword and follows the expert found by name. */
public class FindExpertTest extends WithBackend {

    private static final String QUESTION = "自动挡车长下坡怎么用发动机制动？";

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void findExpertAndSearch() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> expert = backend.store.userByPhone("13800000151");
        Screens.api(backend, "ask/Askexpert/add", "token", backend.store.signIn(expert), "real_name", "王工", "authenticate", "十年维修技师", "cate_ids", "1");
        // The operator passes the application.
        backend.store.find("ask_expert", e -> expert.get("id").equals(e.get("user_id"))).get(0).put("status", 2);
        Map<String, Object> asker = backend.store.userByPhone("13800000152");
        Screens.api(backend, "thread/create/ask", "token", backend.store.signIn(asker), "content", QUESTION, "type", "0", "cate_id", "1");
        Map<String, Object> me = Screens.signIn(backend, "13800000153");

        IaskHomeActivity home = Robolectric.buildActivity(IaskHomeActivity.class).setup().get();
        home.findViewById(R.id.iaskhome_findExpertLL).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FindExpertActivity.class.getName(), intent.getComponent().getClassName());
        FindExpertActivity find = Robolectric.buildActivity(FindExpertActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(find.getWindow().getDecorView()).contains(expert.get("nickname")), 10000));
        // Recommended or hot, each expert stands once.
        assertEquals(1, java.util.Collections.frequency(Screens.texts(find.getWindow().getDecorView()), expert.get("nickname")));

        // The title's 搜索, beside the search mark, opens the search where it is drawn.
        View findRoot = find.getWindow().getDecorView();
        Screens.tapDrawn(findRoot, Screens.views(findRoot, View.NO_ID).stream()
                .filter(v -> v instanceof TextView && "搜索".contentEquals(((TextView) v).getText())).findFirst().get());
        intent = shadowOf(find).getNextStartedActivity();
        assertEquals(IaskSearchActivity.class.getName(), intent.getComponent().getClassName());
        IaskSearchActivity search = Robolectric.buildActivity(IaskSearchActivity.class, intent).setup().get();
        EditText box = search.findViewById(R.id.iask_searched);
        // Each search also reloads the experts' tab, and a later answer replaces the list: wait for each answer in turn.
        ListView experts = search.findViewById(R.id.iasksearch_expertlv);
        assertTrue(Screens.waitFor(() -> experts.getAdapter() != null, 10000));
        ListAdapter before = experts.getAdapter();
        box.requestFocus();
        // Robolectric's activity reports the focused view only when told.
        shadowOf(search).setCurrentFocus(box);
        box.setText("发动机制动");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(Screens.waitFor(() -> Screens.texts(search.findViewById(R.id.search_resultView)).stream().anyMatch(t -> t.contains(QUESTION)), 10000));
        assertTrue(Screens.waitFor(() -> experts.getAdapter() != before, 10000));

        // Searching the expert's name, the experts' tab lists the expert, whom the user follows.
        box.setText(String.valueOf(expert.get("nickname")));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ((android.support.v4.view.ViewPager) search.findViewById(R.id.pager)).setCurrentItem(1);
        assertTrue(Screens.waitFor(() -> experts.isShown() && Screens.texts(experts).contains(expert.get("nickname")), 10000));
        experts.findViewById(R.id.iaskexpert_homeFellowIv).performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("follow", f -> me.get("id").equals(f.get("user_id")) && expert.get("id").equals(f.get("follow_id"))).isEmpty(), 10000));
    }
}
