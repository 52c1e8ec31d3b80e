package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.iask.IaskHomeActivity;
import com.melvitra.kcwc.iask.QuestionListActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 13.1: the iAsk home lists other users' newest questions, and its "questions" entry opens the question list with them. */
public class IaskHomeTest extends WithBackend {

    private static final String QUESTION = "新手第一次保养要注意什么？";

    private static boolean shows(android.view.View list) {
        return Screens.texts(list).stream().anyMatch(t -> t.contains(QUESTION));
    }

    @Test
    public void homeAndQuestionList() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> asker = backend.store.userByPhone("13800000113");
        Screens.api(backend, "thread/create/ask", "token", backend.store.signIn(asker), "content", QUESTION, "cate_id", "1");
        Screens.signIn(backend, "13800000131");

        // The home opens on expert answers; the user picks the newest questions.
        IaskHomeActivity home = Robolectric.buildActivity(IaskHomeActivity.class).setup().get();
        Screens.waitFor(() -> false, 1000);
        assertFalse(shows(home.findViewById(R.id.iaskhome_listView)));
        // Its header's entry opens the question list.
        home.findViewById(R.id.iaskhome_queslistLL).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(QuestionListActivity.class.getName(), intent.getComponent().getClassName());
        ((android.widget.RadioButton) home.findViewById(R.id.home_headfilter_newBtn)).setChecked(true);
        assertTrue(Screens.waitFor(() -> shows(home.findViewById(R.id.iaskhome_listView)), 10000));

        QuestionListActivity list = Robolectric.buildActivity(QuestionListActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> shows(list.findViewById(R.id.queslist_lv)), 10000));
        assertTrue(Screens.texts(list.getWindow().getDecorView()).toString(), Screens.shows(list.getWindow().getDecorView(), "共[1-9]\\d*条数据"));
    }
}
