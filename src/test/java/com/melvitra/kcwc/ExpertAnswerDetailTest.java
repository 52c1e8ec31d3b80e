/*
 * Tests the expert answer detail screen against the test backend. Data is set up through
 * Screens.api with tokens from backend.store.signIn, and only the viewing user signs in through
 * Screens.signIn. In the first test a third user sees the question, the expert and a related
 * question but not the answer, until a tap on the onlooker button shows it and stores an
 * ask_onlook row for that user. In the second, the asker opens their own question, answered by a
 * user with no expert record, and the answer shows at once.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.iask.ExpertAskDetailActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 13.4: a user opens an expert's answered question, onlooks it to read the answer, and sees related questions. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExpertAnswerDetailTest extends WithBackend {

    private static final String QUESTION = "混动车电池衰减后还值得买吗？";
    private static final String ANSWER = "看电池质保年限，八年以内问题不大";

    /**
     * Matches substrings, so a longer text that contains the words also counts.
     */
    private static boolean shows(View v, String text) {
        return Screens.texts(v).stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void onlookExpertAnswer() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> expert = backend.store.userByPhone("13800000141");
        String expertToken = backend.store.signIn(expert);
        Screens.api(backend, "ask/Askexpert/add", "token", expertToken, "real_name", "陈工", "authenticate", "新能源工程师", "cate_ids", "1");
        // Setting status 2 on the stored application passes it, as the operator would, so the user
        // counts as an expert.
        backend.store.find("ask_expert", e -> expert.get("id").equals(e.get("user_id"))).get(0).put("status", 2);
        Map<String, Object> asker = backend.store.userByPhone("13800000142");
        String askerToken = backend.store.signIn(asker);
        // Type 1 with to_user_id sends the question to the expert; the type 0 question below names
        // no one and should show among the related ones.
        Screens.api(backend, "thread/create/ask", "token", askerToken, "content", QUESTION, "type", "1", "cate_id", "1",
                "to_user_id", String.valueOf(expert.get("id")));
        Screens.api(backend, "thread/create/ask", "token", askerToken, "content", "插混车多久保养一次？", "type", "0", "cate_id", "1");
        // The store keeps ids as Integer; the cast unboxes it for the intent extra and the answer
        // call.
        int id = (Integer) backend.store.find("ask", q -> QUESTION.equals(q.get("content"))).get(0).get("id");
        Screens.api(backend, "thread/create/answer", "token", expertToken, "id", String.valueOf(id), "content", ANSWER);
        // Signed in last, so the app's session belongs to this viewer; the other two users act
        // only through their tokens.
        Map<String, Object> me = Screens.signIn(backend, "13800000143");

        // As ModuleNavigator opens an expert's answer.
        ExpertAskDetailActivity detail = Robolectric.buildActivity(ExpertAskDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> shows(root, QUESTION) && shows(root, "陈工"), 10000));
        assertTrue(Screens.waitFor(() -> shows(detail.findViewById(R.id.expert_askdetail_recomlv), "插混车多久保养一次？"), 10000));
        // Before onlooking, no view may contain the answer.
        assertTrue(!shows(root, ANSWER));

        Screens.tapDrawn(root, detail.findViewById(R.id.expert_askdetail_onLookerBtn));
        assertTrue(Screens.waitFor(() -> shows(root, ANSWER), 10000));
        // Integer.valueOf boxes id so that equals can compare it with the stored Integer.
        List<Map<String, Object>> onlooks = backend.store.find("ask_onlook", o -> Integer.valueOf(id).equals(o.get("ask_id")));
        assertTrue(onlooks.stream().anyMatch(o -> me.get("id").equals(o.get("user_id"))));
    }

    /** The asker opens their answered question to a user who has no expert card: the answer shows. */
    @Test
    public void askerReadsAnswerWithoutExpertCard() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> answerer = backend.store.userByPhone("13800000144");
        String answererToken = backend.store.signIn(answerer);
        // The asker signs in through Screens, so the detail screen opens in the asker's session.
        Map<String, Object> asker = Screens.signIn(backend, "13800000145");
        Screens.api(backend, "thread/create/ask", "token", (String) asker.get("token"), "content", "冬天续航掉多少算正常？", "type", "1",
                "cate_id", "1", "to_user_id", String.valueOf(answerer.get("id")));
        int id = (Integer) backend.store.find("ask", q -> "冬天续航掉多少算正常？".equals(q.get("content"))).get(0).get("id");
        Screens.api(backend, "thread/create/answer", "token", answererToken, "id", String.valueOf(id), "content", "掉三成以内都正常");

        ExpertAskDetailActivity detail = Robolectric.buildActivity(ExpertAskDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        View root = detail.getWindow().getDecorView();
        // The asker sees the answer without any onlook.
        assertTrue(Screens.waitFor(() -> shows(root, "掉三成以内都正常"), 10000));
    }
}
