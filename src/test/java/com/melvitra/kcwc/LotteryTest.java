package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.adapter.LotteryJoinMemberAdapter;
import com.melvitra.kcwc.base.lvwrapper.EmptyWrapper;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.lottery.JinLiInfoActivity;
import com.melvitra.kcwc.friend.lottery.LotteryActivity;
import com.melvitra.kcwc.friend.lottery.LotteryInfoActivity;
import com.melvitra.kcwc.friend.lottery.LotteryJoinMembersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** Jobs 6.2 and 6.1: view another user's lottery, join it, see oneself among the members, whose koi cover opens the lottery home with each pool's total, and after the draw see the win. */
public class LotteryTest extends WithBackend {

    private static final String PHONE = "13800000062";

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void joinALotteryAndWinItsDraw() throws Exception {
        Backend backend = Backend.start();
        String other = backend.store.signIn(backend.store.userByPhone("13900000062"));
        String reply = Screens.api(backend, "lotterynew/index/pushLottery", "token", other, "name", "周末自驾抽大奖",
                "intro", "参与即有机会", "lottery_type", "1", "open_type", "2", "prize_nums", "1");
        String lotteryId = new ObjectMapper().readTree(reply).path("data").path("id").asText();
        // Two more of the other user's lotteries, with ¥100 and ¥300 of coupon prizes; and the platform's month koi of a city of its own
        // (the newest koi, which the lottery home's 锦鲤 tab shows), for which a shop sponsors its ¥2000 coupon.
        java.util.function.Function<String, Object> coupon = t -> backend.store.find("coupon", c -> t.equals(c.get("title"))).get(0).get("id");
        Screens.api(backend, "lotterynew/index/pushLottery", "token", other, "name", "湖畔露营抽好礼", "lottery_type", "1", "open_type", "2",
                "prize", "[{\"prize_id\":" + coupon.apply("日产保养代金券") + ",\"prize_nums\":1}]");
        Screens.api(backend, "lotterynew/index/pushLottery", "token", other, "name", "山城夜骑抽大奖", "lottery_type", "1", "open_type", "2",
                "prize", "[{\"prize_id\":" + coupon.apply("丰田精洗券") + ",\"prize_nums\":2},{\"prize_id\":" + coupon.apply("大众保养8折券") + ",\"prize_nums\":1}]");
        String koi = new ObjectMapper().readTree(Screens.api(backend, "lotterynew/index/getlotteryid", "token", other, "lottery_type", "3", "city_id", "310100"))
                .path("data").path("lottery_id").asText();
        Screens.api(backend, "lotterynew/index/joinsystemlottery", "token", backend.store.signIn(backend.store.userByPhone("13900000011")), "lottery_id", koi,
                "prize", "[{\"prize_id\":" + coupon.apply("轩逸购车抵用券") + ",\"prize_nums\":1}]");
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

        // The koi cover, tapped where drawn, opens the lottery home: its 锦鲤 tab's 锦鲤奖池 reads the koi's total, as its 锦鲤详情 (a tap on it) does.
        Screens.tapDrawn(membersRoot, members.findViewById(R.id.item_activity_cover));
        LotteryActivity home = Screens.open(LotteryActivity.class, shadowOf(members).getNextStartedActivity());
        View homeRoot = home.getWindow().getDecorView();
        TextView pool = homeRoot.findViewById(R.id.top_value);
        assertTrue(pool.getText().toString(), Screens.waitFor(() -> "2000.00".contentEquals(pool.getText()), 10000));
        assertEquals("元", ((TextView) homeRoot.findViewById(R.id.top_value_unit)).getText().toString());
        Screens.tapDrawn(homeRoot, pool);
        View detail = Screens.open(JinLiInfoActivity.class, shadowOf(home).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(detail).toString(), Screens.waitFor(() -> String.join("|", Screens.texts(detail)).contains("2000.00|元"), 10000));
        // Its 抽奖 tab, tapped where drawn, reads each lottery's own total as the row's 奖金.
        Screens.tapDrawn(homeRoot, home.findViewById(R.id.title_lottery));
        assertTrue(Screens.texts(homeRoot).toString(), Screens.waitFor(() -> String.join("|", Screens.texts(homeRoot)).contains("[普通锦鲤]湖畔露营抽好礼|奖金：|100 元")
                && String.join("|", Screens.texts(homeRoot)).contains("[普通锦鲤]山城夜骑抽大奖|奖金：|300 元"), 10000));

        // The open time comes; back on the lottery the draw has picked its one winner.
        backend.store.get("lottery", Integer.parseInt(lotteryId)).put("open_time", "2000-01-01 00:00:00");
        controller.pause().resume();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("恭喜！您已中奖"), 10000));

        // With 100 codes the members list shows the first 90 and, pulled up, the other 10, none of them twice.
        for (int i = 0; i < 99; i++) {
            backend.store.insert("lottery_code", Map.of("lottery_id", lotteryId, "user_id", user.get("id"), "code", "9" + i, "is_prize", 0));
        }
        info.findViewById(R.id.info_join_num).performClick();
        LotteryJoinMembersActivity all = Screens.open(LotteryJoinMembersActivity.class, shadowOf(info).getNextStartedActivity());
        RecyclerView allJoined = all.findViewById(R.id.join_members);
        assertTrue(Screens.waitFor(() -> allJoined.getAdapter().getItemCount() == 90, 10000));
        CarFriendCircleTest.drag(all.getWindow().getDecorView(), all.findViewById(R.id.refreshLayout), -0.5f);
        Screens.waitFor(() -> allJoined.getAdapter().getItemCount() >= 100, 10000);
        assertEquals(100, allJoined.getAdapter().getItemCount());
    }

    /** An empty members list whose empty view is a plain view, inflated without data binding, shows that view as its one row. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anEmptyMembersListShowsAPlainEmptyView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmptyWrapper wrapper = new EmptyWrapper(new LotteryJoinMemberAdapter(null, null), activity);
        TextView empty = new TextView(activity);
        wrapper.setEmptyView(empty);
        assertEquals(1, wrapper.getItemCount());
        assertSame(empty, wrapper.onCreateViewHolder(new RecyclerView(activity), wrapper.getItemViewType(0)).itemView);
    }
}
