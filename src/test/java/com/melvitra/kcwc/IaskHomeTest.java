package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.iask.ExpertAskDetailActivity;
import com.melvitra.kcwc.iask.IaskHomeActivity;
import com.melvitra.kcwc.iask.QuestionListActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 13.1: the iAsk home lists other users' newest questions, and its "questions" entry opens the question list with them. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IaskHomeTest extends WithBackend {

    private static final String QUESTION = "新手第一次保养要注意什么？";
    private static final String TO_EXPERT = "高速上胎压报警怎么办？";

    private static boolean shows(android.view.View list) {
        return Screens.texts(list).stream().anyMatch(t -> t.contains(QUESTION));
    }

    @Test
    public void homeAndQuestionList() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> asker = backend.store.userByPhone("13800000113");
        String askerToken = backend.store.signIn(asker);
        Screens.api(backend, "thread/create/ask", "token", askerToken, "content", QUESTION, "cate_id", "1");
        // An expert answers a question asked to them, and follows QUESTION (关注问题).
        Map<String, Object> expert = backend.store.userByPhone("13900001131");
        String expertToken = backend.store.signIn(expert);
        Screens.api(backend, "ask/Askexpert/add", "token", expertToken, "real_name", "王工", "cate_ids", "1");
        backend.store.find("ask_expert", e -> expert.get("id").equals(e.get("user_id"))).get(0).put("status", 2); // the platform passes it
        Screens.api(backend, "thread/create/ask", "token", askerToken, "content", TO_EXPERT, "type", "1", "cate_id", "1", "to_user_id", String.valueOf(expert.get("id")));
        Screens.api(backend, "thread/create/answer", "token", expertToken, "content", "先降速再靠边检查",
                "id", String.valueOf(backend.store.find("ask", q -> TO_EXPERT.equals(q.get("content"))).get(0).get("id")));
        Screens.api(backend, "common/common/addFavoriteData", "token", expertToken, "model", "ask",
                "source_id", String.valueOf(backend.store.find("ask", q -> QUESTION.equals(q.get("content"))).get(0).get("id")));
        Map<String, Object> me = Screens.signIn(backend, "13800000131");

        // The home opens on expert answers; the user follows the expert from the answer's row.
        IaskHomeActivity home = Robolectric.buildActivity(IaskHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        View homeList = home.findViewById(R.id.iaskhome_listView);
        assertTrue(Screens.waitFor(() -> row(homeList, TO_EXPERT) != null, 10000));
        // The row tells when the expert answered.
        assertTrue(Screens.texts(row(homeList, TO_EXPERT)).toString(), Screens.shows(row(homeList, TO_EXPERT), "(刚刚|\\d+分钟前) 解答"));
        assertFalse(shows(homeList));
        // At rest the list's first row starts at its top, below the divider: no 下拉刷新 strip above it.
        assertEquals(((ListView) homeList).getDividerHeight(), ((ViewGroup) homeList).getChildAt(1).getTop());
        // A pull from a question's words, and one from the strip above the four tiles, refreshes the list and opens nothing.
        View words = row(homeList, TO_EXPERT).findViewById(R.id.iask_homeContentv);
        assertEquals("正在刷新...", pull(root, homeList, words, words.getHeight() / 2f, 50, 400, 0));
        View strip = (View) home.findViewById(R.id.iaskhome_createQueLv).getParent().getParent();
        assertEquals("正在刷新...", pull(root, homeList, strip, strip.getPaddingTop() / 2f, 50, 400, 0));
        // So does a slow one, of 1.2 px moves; one drawn down and pushed back to where it began folds back and opens nothing.
        words = row(homeList, TO_EXPERT).findViewById(R.id.iask_homeContentv);
        assertEquals("正在刷新...", pull(root, homeList, words, words.getHeight() / 2f, 1.2f, 240, 0));
        words = row(homeList, TO_EXPERT).findViewById(R.id.iask_homeContentv);
        assertEquals("下拉刷新", pull(root, homeList, words, words.getHeight() / 2f, 10, 150, 150));
        assertNull(shadowOf(home).getNextStartedActivity());
        // A tap on a question whose finger drifts 6 px down before the lift opens it.
        pull(root, homeList, row(homeList, TO_EXPERT).findViewById(R.id.iask_homeContentv), 10, 6, 6, 0);
        assertEquals(ExpertAskDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // 大咖, the list it opens on, shows marked, in the list's filter row and in its copy that pins once that row scrolls away.
        assertTrue(((RadioButton) home.findViewById(R.id.home_headfilter_expertBtn)).isChecked()
                && ((RadioButton) home.findViewById(R.id.iaskHomeAct_headfilter_expertBtn)).isChecked());
        Screens.tapDrawn(root, row(homeList, TO_EXPERT).findViewById(R.id.iask_homeFellowIv));
        // The follow's reply marks the rows at the tapped position of whichever list shows when it comes (showAddAttention), so it is
        // waited for before the list changes: come after 最新, it would mark the asker's rows there as followed.
        assertTrue(Screens.waitFor(() -> followed(row(homeList, TO_EXPERT)), 10000));
        // Its header's entry opens the question list.
        home.findViewById(R.id.iaskhome_queslistLL).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(QuestionListActivity.class.getName(), intent.getComponent().getClassName());
        ((android.widget.RadioButton) home.findViewById(R.id.home_headfilter_newBtn)).setChecked(true);
        assertTrue(Screens.waitFor(() -> shows(home.findViewById(R.id.iaskhome_listView)), 10000));
        // The user follows the asker from the newest question's row.
        Screens.tapDrawn(root, row(homeList, QUESTION).findViewById(R.id.iask_homeFellowIv));
        assertTrue(Screens.waitFor(() -> backend.store.find("follow", f -> me.get("id").equals(f.get("user_id"))).size() == 2, 10000));

        // A new visit reads both follows, and the question's one 关注, back.
        IaskHomeActivity again = Robolectric.buildActivity(IaskHomeActivity.class).setup().get();
        View againList = again.findViewById(R.id.iaskhome_listView);
        assertTrue(Screens.waitFor(() -> followed(row(againList, TO_EXPERT)), 10000));
        Screens.tapDrawn(again.getWindow().getDecorView(), again.findViewById(R.id.home_headfilter_newBtn));
        assertTrue(Screens.texts(againList).toString(), Screens.waitFor(() -> followed(row(againList, QUESTION))
                && Screens.texts(row(againList, QUESTION)).contains("0浏览   1关注"), 10000));

        QuestionListActivity list = Robolectric.buildActivity(QuestionListActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> shows(list.findViewById(R.id.queslist_lv)), 10000));
        assertTrue(Screens.texts(list.getWindow().getDecorView()).toString(), Screens.shows(list.getWindow().getDecorView(), "共[1-9]\\d*条数据"));
    }

    /** A tap on the header above the rows opens nothing, and the home stays. */
    @Test
    public void headerTapOpensNothing() throws Exception {
        Screens.signIn(Backend.start(), "13800000137");
        IaskHomeActivity home = Robolectric.buildActivity(IaskHomeActivity.class).setup().get();
        View strip = (View) home.findViewById(R.id.iaskhome_createQueLv).getParent().getParent();
        int[] at = new int[2];
        strip.getLocationInWindow(at);
        Screens.tap(home.getWindow().getDecorView(), at[0] + strip.getWidth() / 2f, at[1] + strip.getPaddingTop() / 2f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Pulls the list down from the view, pressed at its middle and the height given, in moves of step px down by depth px and back up by
     * back px, then lifts; returns what the list's top reads at the lift, and waits past the list's pressed-state delay (after which a tap
     * opens a row) until the refresh ends and the top takes no room.
     */
    private static String pull(View root, View list, View from, float y, float step, float depth, float back) {
        int[] at = new int[2];
        from.getLocationInWindow(at);
        float x = at[0] + from.getWidth() / 2f;
        y += at[1];
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (float d = step; d < depth + back + step / 2; d += step) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y + Math.min(d, 2 * depth - d), 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y + depth - back, 0));
        String top = String.valueOf(Screens.first(((ViewGroup) list).getChildAt(0), TextView.class).getText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Screens.waitFor(() -> ((ViewGroup) list).getChildAt(0).getHeight() == 0, 10000));
        return top;
    }

    /** The list's row that shows the text, or null. */
    private static View row(View list, String text) {
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            if (Screens.texts(row).stream().anyMatch(t -> t.contains(text))) {
                return row;
            }
        }
        return null;
    }

    /** Whether the row's 关注 reads followed. */
    private static boolean followed(View row) {
        ImageView icon = row == null ? null : row.findViewById(R.id.iask_homeFellowIv);
        return icon != null && icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.btn_yiguanzhu;
    }
}
