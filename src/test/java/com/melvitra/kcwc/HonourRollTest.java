/*
 * Drives the honour roll screens against the test backend. It gives two users points, signs one in
 * and opens the honour roll from the me tab, then checks that the share board copies a link. It
 * follows 积分排行 into the score ranking and checks both users' points, their order, the own-place
 * frame, that a row opens a user page, and the title row's rules entry. Each screen is built from
 * the intent the one before it started, so the steps only work in this order.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.honorroll.HonerRollActivity;
import com.melvitra.kcwc.me.honorroll.HonerScoreRankingActivity;
import com.melvitra.kcwc.me.integral.RuleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** Job 9.11: the honour roll from the me tab, its share board, its score ranking listing users by points with my own place. */
public class HonourRollTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scoreRankingListsUsersByPoints() {
        Backend backend = Backend.start();
        Map<String, Object> other = backend.store.userByPhone("13900000411");
        // The other user's 90000 against the signed-in user's 80000 should put the other user's
        // row above the signed-in user's, which the index comparison below checks.
        other.put("points", 90000);
        Map<String, Object> user = Screens.signIn(backend, "13800000412");
        user.put("points", 80000);

        HonerRollActivity roll = Screens.open(HonerRollActivity.class, MeTab.tap("荣誉榜"));
        RecyclerView kinds = roll.findViewById(R.id.honer_rolls);
        // The kinds list fills in after the screen opens, so the test polls for up to 10000 ms
        // before touching its rows.
        assertTrue(Screens.waitFor(() -> MeTab.row(kinds, "积分排行") != null, 10000));
        // Its 更多 opens the share board, whose 复制链接 copies the honour roll's link.
        roll.findViewById(R.id.title_function_more).performClick();
        // The share board is a popup window rather than an activity, so its view is reached
        // through the application's latest popup.
        View board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(board, "复制链接") != null, 5000));
        KoubeiTest.clickable(KoubeiTest.text(board, "复制链接")).performClick();
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
        MeTab.row(kinds, "积分排行").performClick();

        // getNextStartedActivity hands over the intent that the 积分排行 row click started, and the
        // ranking screen is built from it.
        HonerScoreRankingActivity ranking = Screens.open(HonerScoreRankingActivity.class, shadowOf(roll).getNextStartedActivity());
        RecyclerView list = ranking.findViewById(R.id.honer_score_ranking);
        String name = String.valueOf(user.get("nickname"));
        assertTrue(Screens.waitFor(() -> MeTab.row(list, name) != null, 10000));
        View mine = MeTab.row(list, name);
        assertTrue(Screens.texts(mine).contains("80000"));
        assertTrue(Screens.texts(MeTab.row(list, String.valueOf(other.get("nickname")))).contains("90000"));
        // A lower child index means a row drawn higher, so the 90000 row must come before the
        // 80000 row.
        assertTrue(list.indexOfChild(MeTab.row(list, String.valueOf(other.get("nickname")))) < list.indexOfChild(mine));
        // My own place is shown above the list.
        View frame = ranking.findViewById(R.id.user_honer_ranking_frame);
        assertEquals(View.VISIBLE, frame.getVisibility());

        MeTab.row(list, String.valueOf(other.get("nickname"))).performClick();
        assertEquals(UserPageActivity.class.getName(), shadowOf(ranking).getNextStartedActivity().getComponent().getClassName());
        // The title row names the ranking and words its functions; 规则, tapped where drawn, opens the rules.
        assertTrue(Screens.texts(ranking.findViewById(R.id.title_layout)).containsAll(Arrays.asList("积分排行", "规则", "分享")));
        // The help view is tapped at its drawn position so the touch passes through the window's
        // hit testing and does not call its click listener directly.
        Screens.tapDrawn(ranking.getWindow().getDecorView(), ranking.findViewById(R.id.title_function_help));
        assertEquals(RuleActivity.class.getName(), shadowOf(ranking).getNextStartedActivity().getComponent().getClassName());
    }
}
