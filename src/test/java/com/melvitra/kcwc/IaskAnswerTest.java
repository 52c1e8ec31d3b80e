/*
 * Runs the question-and-answer flow against the test backend with two accounts. answerAndAdopt has
 * the asker post a question through the API. A second user then follows that question and the
 * asker and answers it. The asker signs in, reaches the question from the 问答 notice list, likes
 * the answer, asks a follow-up and adopts the answer, and the backend store is checked after each
 * step. emptyAnswerRefused submits an answer with no text. The detail helper opens a question by
 * id and returns only once its text shows.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.iask.ComAskdetailActivity;
import com.melvitra.kcwc.iask.IaskAnswerActivity;
import com.melvitra.kcwc.iask.IaskQuesAgainActivity;
import com.melvitra.kcwc.me.message.activity.MessageAskActivity;
import com.melvitra.kcwc.util.UserUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 13.3: a user answers another user's question from its detail page, and the asker asks a follow-up on it and adopts it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IaskAnswerTest extends WithBackend {

    /**
     * Rows are found by this exact content, both in the store and on screen, so it has to match
     * only the question this test creates.
     */
    private static final String QUESTION = "冬天胎压应该打多少？";
    private static final String ANSWER = "比夏天高0.1到0.2个大气压即可";

    /**
     * Builds the detail page with the question's id as an "id" extra and polls for up to 10000 ms
     * until the question's text appears. Callers therefore get a page already loaded from the
     * backend.
     */
    private static ComAskdetailActivity detail(int id) {
        // As ModuleNavigator opens a question.
        ComAskdetailActivity detail = Robolectric.buildActivity(ComAskdetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains(QUESTION), 10000));
        return detail;
    }

    @Test
    public void answerAndAdopt() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> asker = backend.store.userByPhone("13800000133");
        // The question is created through the API with the asker's token, so it belongs to the
        // asker and not to the user signed in later.
        Screens.api(backend, "thread/create/ask", "token", backend.store.signIn(asker), "content", QUESTION, "type", "0", "cate_id", "1");
        // The new question's id is read back by matching its content, and the first match is
        // taken.
        int id = (Integer) backend.store.find("ask", q -> QUESTION.equals(q.get("content"))).get(0).get("id");
        // The answerer signs in only after the question exists, so the app acts as a user who did
        // not ask it.
        Map<String, Object> me = Screens.signIn(backend, "13800000134");

        ComAskdetailActivity detail = detail(id);
        // 关注问题 and following the asker are stored: the question, reloaded after each, reads them back.
        View root = detail.getWindow().getDecorView();
        Screens.tapDrawn(root, detail.findViewById(R.id.com_askdetail_collecBtn));
        // After the follow, the reloaded header should count 0 answers and 1 follower.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.shows(root, ".*已关注问题") && Screens.texts(root).contains("0回答 |1关注|"), 10000));
        ImageView follow = detail.findViewById(R.id.com_askdetail_quesFellowIv);
        Screens.tapDrawn(root, follow);
        // The follow icon counts as followed once its drawable was created from btn_yiguanzhu.
        assertTrue(Screens.waitFor(() -> follow.getDrawable() != null && shadowOf(follow.getDrawable()).getCreatedFromResId() == R.drawable.btn_yiguanzhu, 10000));
        Screens.tapDrawn(root, detail.findViewById(R.id.com_askdetail_anserIv));
        IaskAnswerActivity answer = Screens.open(IaskAnswerActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) answer.findViewById(R.id.input_textEd)).setText(ANSWER);
        Screens.tapDrawn(answer.getWindow().getDecorView(), answer.findViewById(R.id.title_rightBtn));
        assertTrue(Screens.waitFor(() -> !backend.store.find("ask_answer", a -> ANSWER.equals(a.get("content"))).isEmpty(), 10000));
        // The stored answer must carry the id of the user who was signed in when it was submitted.
        assertEquals(me.get("id"), backend.store.find("ask_answer", a -> ANSWER.equals(a.get("content"))).get(0).get("user_id"));
        // Clears the answerer's session so the next sign-in switches the app to the asker.
        UserUtil.clearUserInfo();

        // The asker's centre counts the 问答 notice; its list row tells of the answer, and opens the question where the asker adopts it.
        Screens.signIn(backend, "13800000133");
        MessageAskActivity list = Screens.open(MessageAskActivity.class, MeTab.centreRow("问答", ANSWER, "1"));
        RecyclerView asks = list.findViewById(R.id.rv_messsageStore);
        assertTrue(Screens.waitFor(() -> MeTab.row(asks, ANSWER) != null, 10000));
        assertTrue(Screens.texts(asks).containsAll(Arrays.asList(me.get("nickname") + " 回答了你的问题", QUESTION)));
        Screens.tapDrawn(list.getWindow().getDecorView(), MeTab.row(asks, ANSWER));
        Intent opened = shadowOf(list).getNextStartedActivity();
        // The notice row must open the same question, by the id it was created with.
        assertEquals(id, opened.getIntExtra("id", 0));
        ComAskdetailActivity mine = Screens.open(ComAskdetailActivity.class, opened);
        assertTrue(Screens.waitFor(() -> Screens.texts(mine.getWindow().getDecorView()).contains(ANSWER), 10000));
        // 赞 on the answer: the count shows 1 when the question is opened again.
        View digg = mine.findViewById(R.id.allanswer_diggLayout);
        int[] at = new int[2];
        digg.getLocationInWindow(at);
        // The tap lands at the centre of the like area: its window position plus half its width
        // and half its height.
        Screens.tap(mine.getWindow().getDecorView(), at[0] + digg.getWidth() / 2f, at[1] + digg.getHeight() / 2f);
        // Liking is confirmed by a praise row stored under the asker's id.
        assertTrue(Screens.waitFor(() -> !backend.store.find("praise", p -> asker.get("id").equals(p.get("user_id"))).isEmpty(), 10000));
        // A fresh detail page reloads from the backend, so the count it shows comes from the store
        // and not from the first page's local state.
        ComAskdetailActivity again = detail(id);
        assertTrue(Screens.waitFor(() -> again.findViewById(R.id.allanswer_diggNumTv) != null
                && "1".contentEquals(((TextView) again.findViewById(R.id.allanswer_diggNumTv)).getText()), 10000));
        // A follow-up question on the answer.
        mine.findViewById(R.id.com_askdetail_againAskBtn).performClick();
        IaskQuesAgainActivity ask = Screens.open(IaskQuesAgainActivity.class, shadowOf(mine).getNextStartedActivity());
        ((EditText) ask.findViewById(R.id.input_textEd)).setText("四驱车也一样吗？");
        ask.findViewById(R.id.title_rightBtn).performClick();
        // A non-null parent_id separates the follow-up from a plain answer with the same text.
        assertTrue(Screens.waitFor(() -> !backend.store.find("ask_answer", a -> "四驱车也一样吗？".equals(a.get("content")) && a.get("parent_id") != null).isEmpty(), 10000));

        View adopt = mine.findViewById(R.id.com_askdetail_adoptBtn);
        assertTrue(adopt.isShown());
        // Adopting asks for confirmation first; the dialog's OK view is clicked to send it.
        adopt.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.loginout_oktv).performClick();
        // The adoption is stored as is_adopt equal to the Integer 1 on the answer's row.
        assertTrue(Screens.waitFor(() -> Integer.valueOf(1).equals(backend.store.find("ask_answer", a -> ANSWER.equals(a.get("content"))).get(0).get("is_adopt")), 10000));
        // The follow-up and the adoption each leave the answerer a 问答 notice (newest first); the adoption's is stored just after it.
        List<Object> notices = Arrays.asList(asker.get("nickname") + " 采纳了你的回答", asker.get("nickname") + " 追问了你的回答");
        // The answerer's messages of type 15 are compared in store order with the list above,
        // adoption first and follow-up second, so both the count and the order must match.
        assertTrue(Screens.waitFor(() -> notices.equals(backend.store.find("message",
                m -> me.get("id").equals(m.get("user_id")) && Integer.valueOf(15).equals(m.get("type"))).stream().map(m -> m.get("title")).collect(Collectors.toList())), 10000));
    }

    /** Job 13.3's rule: an empty answer is refused with the app's own word and nothing is stored. */
    @Test
    public void emptyAnswerRefused() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> asker = backend.store.userByPhone("13800000135");
        // The trailing ? keeps this question's content distinct, so the lookup below matches only
        // the question this test creates.
        Screens.api(backend, "thread/create/ask", "token", backend.store.signIn(asker), "content", QUESTION + "?", "type", "0", "cate_id", "1");
        int id = (Integer) backend.store.find("ask", q -> (QUESTION + "?").equals(q.get("content"))).get(0).get("id");
        Screens.signIn(backend, "13800000136");
        com.melvitra.kcwc.entity.IntentData data = new com.melvitra.kcwc.entity.IntentData();
        data.id = id;
        // The answer page is opened directly with an IntentData carrying only the question id
        // under the "data" extra.
        IaskAnswerActivity answer = Robolectric.buildActivity(IaskAnswerActivity.class, new Intent().putExtra("data", data)).setup().get();
        // Submit is pressed before any text is entered.
        answer.findViewById(R.id.title_rightBtn).performClick();
        assertEquals("请输入内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // No answer row may exist for this question once the empty submit is refused.
        List<Map<String, Object>> rows = backend.store.find("ask_answer", a -> Integer.valueOf(id).equals(a.get("ask_id")));
        assertTrue(rows.isEmpty());
    }
}
