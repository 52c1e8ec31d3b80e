package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.lottery.LotteryInfoActivity;
import com.melvitra.kcwc.friend.lottery.LotteryUserCouponActivity;
import com.melvitra.kcwc.friend.lottery.PersonalLotteryActivity;
import com.melvitra.kcwc.me.message.activity.MessageCouponActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 6.4: my lotteries: the one I joined on the first tab, the one I created on the second. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyLotteriesTest extends WithBackend {

    private static final String PHONE = "13800000064";

    @Test
    public void joinedAndCreatedLotteries() throws Exception {
        Backend backend = Backend.start();
        String other = backend.store.signIn(backend.store.userByPhone("13900000064"));
        String theirs = new ObjectMapper().readTree(Screens.api(backend, "lotterynew/index/pushLottery", "token", other, "name", "车友会周年抽奖",
                "lottery_type", "1", "open_type", "2", "prize_nums", "1")).path("data").path("id").asText();
        String token = (String) Screens.signIn(backend, PHONE).get("token");
        LotteryInfoActivity info = Robolectric.buildActivity(LotteryInfoActivity.class,
                new Intent(RuntimeEnvironment.application, LotteryInfoActivity.class).putExtra("id", theirs)).setup().get();
        TextView join = info.findViewById(R.id.open_status_action_join);
        assertTrue(Screens.waitFor(() -> "参与抽奖".equals(join.getText().toString()), 10000));
        Screens.tapDrawn(info.getWindow().getDecorView(), join);
        assertTrue(Screens.waitFor(() -> "待开奖".equals(join.getText().toString()), 10000));
        Screens.api(backend, "lotterynew/index/pushLottery", "token", token, "name", "我的自驾游抽奖", "lottery_type", "1", "open_type", "2", "prize_nums", "1");

        PersonalLotteryActivity mine = Robolectric.buildActivity(PersonalLotteryActivity.class,
                new Intent(RuntimeEnvironment.application, PersonalLotteryActivity.class)).setup().get();
        View root = mine.getWindow().getDecorView();
        ViewPager pager = mine.findViewById(R.id.personal_sale_vp);
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("车友会周年抽奖"), 10000));
        pager.setCurrentItem(1, false);
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("我的自驾游抽奖"), 10000));

        // Job 10.2: the joining leaves a 抽奖 notice whose link opens my draw codes; the draw, once opened, tells me I won.
        Intent listIntent = MeTab.centreRow("抽奖", "您已参与「车友会周年抽奖」，抽奖码"
                + backend.store.find("lottery_code", c -> theirs.equals(String.valueOf(c.get("lottery_id")))).get(0).get("code"), "1");
        MessageCouponActivity list = Screens.open(MessageCouponActivity.class, listIntent);
        View listRoot = list.getWindow().getDecorView();
        assertTrue(Screens.texts(listRoot).toString(), Screens.waitFor(() -> Screens.texts(listRoot).contains("参与成功")
                && Screens.texts(listRoot).stream().anyMatch(t -> t.startsWith("您已参与「车友会周年抽奖」，抽奖码")), 10000));
        backend.store.get("lottery", Integer.parseInt(theirs)).put("open_time", "2000-01-01 00:00:00");
        Screens.tapDrawn(listRoot, KoubeiTest.text(listRoot, "查看我的抽奖码"));
        View codes = Screens.open(LotteryUserCouponActivity.class, shadowOf(list).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(codes).toString(), Screens.waitFor(() -> Screens.texts(codes).contains("车友会周年抽奖"), 10000));
        View again = Screens.open(MessageCouponActivity.class, listIntent).getWindow().getDecorView();
        assertTrue(Screens.texts(again).toString(), Screens.waitFor(() -> Screens.texts(again).contains("「车友会周年抽奖」已开奖，您中奖了"), 10000));
    }
}
