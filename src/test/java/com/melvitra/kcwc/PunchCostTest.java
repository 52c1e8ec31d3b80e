package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.lottery.LotteryUserCouponActivity;
import com.melvitra.kcwc.punch.PunchHolder;
import com.melvitra.kcwc.punch.act.PunchCostActivity;
import com.melvitra.kcwc.punch.act.PunchQuanActivity;
import com.melvitra.kcwc.punch.act.PunchUsershowqrctivity;
import com.melvitra.kcwc.punch.mvp.PunchStoreBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 12.4: after a punch the user confirms what was spent and gets a QR code to show the merchant; an empty amount is refused; the draw ticket the confirmed spend gives shows in 查看我的抽奖券. */
public class PunchCostTest extends WithBackend {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void confirmTheCostAndShowTheCode() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = backend.store.userByPhone("13800001204");
        String token = backend.store.signIn(me);
        // The user punched in at a store with a short post, as the punch-say screen sends it.
        JsonNode store = null;
        for (JsonNode near : new ObjectMapper().readTree(Screens.api(backend, "thread/roadbook_punch/bookPunchStore",
                "token", token, "lat", "29.56", "lng", "106.55")).get("data")) {
            store = near.get("org_id").asInt() == 301 ? near : store; // 渝北日产4S店, whose salesperson 13900000011 confirms
        }
        JsonNode signed = new ObjectMapper().readTree(Screens.api(backend, "thread/roadbook_punch/bookPunchSay", "token", token,
                "node_id", store.get("id").asText(), "content", "到店打卡", "lat", "29.56", "lng", "106.55")).get("data");

        Screens.signIn(backend, "13800001204");
        Application app = RuntimeEnvironment.getApplication();

        // The store chooser keeps the chosen store; the punch-say screen then opens the cost screen
        // with the punch's confirm id and amount (PunchCostActivity.start).
        PunchStoreBean chosen = new PunchStoreBean();
        chosen.id = store.get("id").asInt();
        chosen.org_id = store.get("org_id").asInt();
        chosen.name = store.get("name").asText();
        PunchHolder.setSecondStore(chosen);
        Intent intent = new Intent(app, PunchCostActivity.class);
        intent.putExtra("id", signed.get("confirm_id").asText());
        intent.putExtra("data", signed.get("consume_amount").asText());
        PunchCostActivity cost = Robolectric.buildActivity(PunchCostActivity.class, intent).setup().get();
        View root = cost.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains(chosen.name));

        // No amount: the screen asks for one.
        cost.findViewById(R.id.pucncost_oktv).performClick();
        assertEquals("请输入消费金额", ShadowToast.getTextOfLatestToast());

        ((EditText) cost.findViewById(R.id.pucncost_priceET)).setText("188");
        // The button takes a next tap once its throttle interval has passed.
        Screens.waitFor(() -> false, 1200);
        KoubeiTest.text(root, "确认消费").performClick();
        assertTrue(Screens.waitFor(() -> "188".equals(String.valueOf(backend.store.find("punch",
                p -> me.get("id").equals(p.get("user_id"))).get(0).get("amount"))), 10000));
        assertTrue(Screens.waitFor(() -> shadowOf(cost).peekNextStartedActivity() != null, 10000));
        PunchUsershowqrctivity qr = Screens.open(PunchUsershowqrctivity.class, shadowOf(cost).getNextStartedActivity());
        assertTrue(Screens.waitFor(() -> ((ImageView) qr.findViewById(R.id.punchqr_iv)).getDrawable() != null, 10000));
        assertTrue(Screens.texts(qr.getWindow().getDecorView()).contains("￥188"));

        // The store's staff confirm the spend with a koi draw: the page turns to the draw tickets, whose 查看我的抽奖券
        // (tapped where drawn) opens my tickets, the code just drawn shown on screen.
        String lotteryId = new ObjectMapper().readTree(Screens.api(backend, "lotterynew/index/pushLottery",
                "token", backend.store.signIn(backend.store.userByPhone("13900012041")), "name", "打卡锦鲤")).get("data").get("id").asText();
        Map<String, Object> punch = backend.store.find("punch", p -> me.get("id").equals(p.get("user_id"))).get(0);
        Screens.api(backend, "thread/roadbook_punch/bookPunchConfirmCommit", "token", backend.store.signIn(backend.store.userByPhone("13900000011")),
                "number", String.valueOf(punch.get("number")), "lottery_id", lotteryId);
        assertTrue(Screens.waitFor(() -> shadowOf(qr).peekNextStartedActivity() != null, 10000));
        PunchQuanActivity quan = Screens.open(PunchQuanActivity.class, shadowOf(qr).getNextStartedActivity());
        int[] at = new int[2];
        View more = quan.findViewById(R.id.titleTv);
        more.getLocationOnScreen(at);
        Screens.tap(quan.getWindow().getDecorView(), at[0] + more.getWidth() / 2f, at[1] + more.getHeight() / 2f);
        assertTrue(Screens.waitFor(() -> shadowOf(quan).peekNextStartedActivity() != null, 5000));
        LotteryUserCouponActivity mine = Screens.open(LotteryUserCouponActivity.class, shadowOf(quan).getNextStartedActivity());
        // The ticket's code heads its draw, both on screen.
        String code = "NO. " + backend.store.find("lottery_code", c -> me.get("id").equals(c.get("user_id"))).get(0).get("code");
        View list = mine.getWindow().getDecorView();
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> KoubeiTest.text(list, code) != null
                && KoubeiTest.text(list, code).getHeight() > 0 && KoubeiTest.text(list, "打卡锦鲤") != null, 10000));
        KoubeiTest.text(list, "打卡锦鲤").getLocationOnScreen(at);
        assertTrue(at[1] + KoubeiTest.text(list, "打卡锦鲤").getHeight() <= list.getHeight());
    }
}
