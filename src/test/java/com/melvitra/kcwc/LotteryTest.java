package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.lottery.LotteryInfoActivity;
import com.melvitra.kcwc.friend.lottery.LotteryJoinMembersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** Job 6.2: view another user's lottery, join it, see oneself among the members, and after the draw see the win. */
public class LotteryTest extends WithBackend {

    private static final String PHONE = "13800000062";

    @Test
    public void joinALotteryAndWinItsDraw() throws Exception {
        Backend backend = Backend.start();
        String other = backend.store.signIn(backend.store.userByPhone("13900000062"));
        String reply = Screens.api(backend, "lotterynew/index/pushLottery", "token", other, "name", "周末自驾抽大奖",
                "intro", "参与即有机会", "lottery_type", "1", "open_type", "2", "prize_nums", "1");
        String lotteryId = new ObjectMapper().readTree(reply).path("data").path("id").asText();
        Map<String, Object> user = Screens.signIn(backend, PHONE);

        ActivityController<LotteryInfoActivity> controller = Robolectric.buildActivity(LotteryInfoActivity.class,
                new Intent(RuntimeEnvironment.application, LotteryInfoActivity.class).putExtra("id", lotteryId)).setup();
        LotteryInfoActivity info = controller.get();
        View root = info.getWindow().getDecorView();
        TextView join = info.findViewById(R.id.open_status_action_join);
        boolean shown = Screens.waitFor(() -> Screens.texts(root).contains("周末自驾抽大奖")
                && "参与抽奖".equals(join.getText().toString()), 10000);
        assertTrue(Screens.texts(root) + " / " + join.getText(), shown);
        join.performClick();
        assertTrue(Screens.waitFor(() -> "待开奖".equals(join.getText().toString()), 10000));
        assertEquals(1, backend.store.find("lottery_code", c -> String.valueOf(c.get("lottery_id")).equals(lotteryId)
                && user.get("id").equals(c.get("user_id"))).size());

        info.findViewById(R.id.info_join_num).performClick();
        LotteryJoinMembersActivity members = Screens.open(LotteryJoinMembersActivity.class, shadowOf(info).getNextStartedActivity());
        View membersRoot = members.getWindow().getDecorView();
        RecyclerView joined = members.findViewById(R.id.join_members);
        // The members show as avatars: one, the user's.
        assertTrue(Screens.texts(membersRoot).toString(), Screens.waitFor(() -> Screens.texts(membersRoot).contains("1位参与者")
                && joined.getChildCount() == 1, 10000));
        // A member's row is as high as its avatar (with its padding), not the whole list.
        View member = joined.getChildAt(0);
        View avatar = member.findViewById(R.id.item_cover);
        assertTrue(member.getHeight() + " / " + avatar.getHeight(), avatar.getHeight() > 0 && member.getHeight() < 2 * avatar.getHeight());

        // The open time comes; back on the lottery the draw has picked its one winner.
        backend.store.get("lottery", Integer.parseInt(lotteryId)).put("open_time", "2000-01-01 00:00:00");
        controller.pause().resume();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("恭喜！您已中奖"), 10000));
    }
}
