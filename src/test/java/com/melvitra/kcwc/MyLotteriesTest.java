package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.lottery.PersonalLotteryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 6.4: my lotteries: the one I joined on the first tab, the one I created on the second. */
public class MyLotteriesTest extends WithBackend {

    private static final String PHONE = "13800000064";

    @Test
    public void joinedAndCreatedLotteries() throws Exception {
        Backend backend = Backend.start();
        String other = backend.store.signIn(backend.store.userByPhone("13900000064"));
        String theirs = new ObjectMapper().readTree(Screens.api(backend, "lotterynew/index/pushLottery", "token", other, "name", "车友会周年抽奖",
                "lottery_type", "1", "open_type", "2", "prize_nums", "1")).path("data").path("id").asText();
        String token = (String) Screens.signIn(backend, PHONE).get("token");
        Screens.api(backend, "lotterynew/index/joinLottery", "token", token, "lottery_id", theirs, "act_type", "19");
        Screens.api(backend, "lotterynew/index/pushLottery", "token", token, "name", "我的自驾游抽奖", "lottery_type", "1", "open_type", "2", "prize_nums", "1");

        PersonalLotteryActivity mine = Robolectric.buildActivity(PersonalLotteryActivity.class,
                new Intent(RuntimeEnvironment.application, PersonalLotteryActivity.class)).setup().get();
        View root = mine.getWindow().getDecorView();
        ViewPager pager = mine.findViewById(R.id.personal_sale_vp);
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("车友会周年抽奖"), 10000));
        pager.setCurrentItem(1, false);
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("我的自驾游抽奖"), 10000));
    }
}
