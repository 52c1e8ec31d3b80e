package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadbookChoujiangActivity;
import com.melvitra.kcwc.friend.lottery.RoadBookPrizeSettingActivity;
import com.melvitra.kcwc.friend.lottery.release.LotterySelectActivity;
import com.melvitra.kcwc.friend.lottery.release.SalerJoinJinliActivity;
import com.melvitra.kcwc.view.dialog.NoCouponDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Job 6.5: a shop sponsors one of its coupons for a road book as a prize of the koi its 路书抽奖 page shows (refused until the terms are agreed), and the page counts it. */
public class SponsorKoiTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sponsorACouponPrize() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13900000011");

        // The road book's 路书抽奖 page shows the platform's koi and, on 参与, opens it for the merchant with the road book.
        RoadbookChoujiangActivity book = Robolectric.buildActivity(RoadbookChoujiangActivity.class,
                new Intent(RuntimeEnvironment.application, RoadbookChoujiangActivity.class).putExtra("id", 9065)).setup().get();
        TextView name = book.findViewById(R.id.lottery_title);
        assertTrue(Screens.waitFor(() -> name.getText().toString().endsWith("锦鲤"), 10000));
        book.findViewById(R.id.lottery_joinTV).performClick();
        Intent sponsor = shadowOf(book).getNextStartedActivity();
        assertEquals("9065", sponsor.getStringExtra("id2"));
        String lotteryId = sponsor.getStringExtra("id");
        SalerJoinJinliActivity join = Robolectric.buildActivity(SalerJoinJinliActivity.class, sponsor).setup().get();
        View root = join.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains(name.getText().toString()), 10000));

        join.findViewById(R.id.action_add_coupon).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(join).getNextStartedActivityForResult();
        assertEquals(LotterySelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        LotterySelectActivity select = Robolectric.buildActivity(LotterySelectActivity.class, pick.intent).setup().get();
        RecyclerView coupons = select.findViewById(R.id.coupon_list);
        assertTrue(Screens.waitFor(() -> coupons.getChildCount() > 0, 10000));
        String title = Screens.texts(coupons.getChildAt(0)).get(0);
        coupons.getChildAt(0).performClick();
        shadowOf(join).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // + past the coupon's 剩余, tapped where drawn, shows the coupon-short notice: 知道了 reads whole and the question (with the coupon's name) in at most two lines.
        RecyclerView chosen = join.findViewById(R.id.coupon_list);
        assertTrue(Screens.waitFor(() -> chosen.getChildCount() > 0, 5000));
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof NoCouponDialog); i++) {
            Screens.tapDrawn(root, chosen.getChildAt(0).findViewById(R.id.item_action_increase));
        }
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.readsWhole(notice, R.id.saveTv);
        TextView question = notice.findViewById(R.id.dialog_title);
        assertTrue(question.getText() + " " + question.getLineCount(), question.getLineCount() <= 2);
        Screens.tapDrawn(notice, notice.findViewById(R.id.saveTv));

        join.findViewById(R.id.action_do_commit).performClick();
        assertEquals("请阅读并同意：看车玩车抽奖平台协议", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((CheckBox) join.findViewById(R.id.checkbox_agree)).setChecked(true);
        join.findViewById(R.id.action_do_commit).performClick();
        assertTrue(Screens.waitFor(() -> "参与成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        List<Map<String, Object>> prizes = backend.store.find("lottery_prize", p -> lotteryId.equals(String.valueOf(p.get("lottery_id"))));
        assertEquals(1, prizes.size());
        assertEquals(title, backend.store.get("coupon", (Integer) prizes.get(0).get("coupon_id")).get("title"));
        // The 路书抽奖 page now counts the prize in its pool and the shop among the sponsors.
        RoadbookChoujiangActivity again = Robolectric.buildActivity(RoadbookChoujiangActivity.class,
                new Intent(RuntimeEnvironment.application, RoadbookChoujiangActivity.class).putExtra("id", 9065)).setup().get();
        View pool = again.getWindow().getDecorView();
        assertTrue(Screens.texts(pool).toString(), Screens.waitFor(() -> Screens.texts(pool).contains("1家") && Screens.shows(pool, "¥[1-9][0-9.]*万?元"), 10000));
        // 参与 there, tapped where drawn, opens the form again, whose 奖金池 reads the same total (a whole number), not ¥0元.
        String total = ((TextView) again.findViewById(R.id.lottery_price)).getText().toString().replace(".0元", "元");
        Screens.tapDrawn(pool, again.findViewById(R.id.lottery_joinTV));
        TextView price = Screens.open(SalerJoinJinliActivity.class, shadowOf(again).getNextStartedActivity()).findViewById(R.id.lottery_price);
        assertTrue(price.getText() + " " + total, Screens.waitFor(() -> total.contentEquals(price.getText()), 10000));

        // The road book's prize settings (the month tab) tell the spend per draw code and how long a prize coupon must stay valid.
        com.melvitra.kcwc.friend.lottery.RoadBookPrizeSettingActivity.start(join, "9065");
        View settings = KoubeiTest.open(shadowOf(join).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(settings).toString(), Screens.waitFor(() -> Screens.texts(settings).contains("表示客户确认消费每满0元，可获得1张抽奖券")
                && Screens.texts(settings).stream().anyMatch(t -> t.matches("请确保代金券有效期在\\d+天内仍能使用")), 10000));
    }

    /** Job 6.5: the road book's author saves its prize settings with 关注机构 on, and the page reads it back on. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void authorKeepsFollowOrg() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000651"));
        int bookId = RoadMapTest.publishBook(backend, author, "北碚温泉一日", "重庆", "泡温泉", "1", "北碚温泉", "0", "29.82", "106.43");
        Screens.api(backend, "lotterynew/index/pushLottery", "token", author, "name", "温泉锦鲤", "thread", "[{\"target_id\":" + bookId + "}]",
                "open_time", "2099-01-01 20:00", "prize_nums", "3");
        Screens.signIn(backend, "13900000651");
        for (int pass = 0; pass < 2; pass++) {
            Activity settings = Robolectric.buildActivity(RoadBookPrizeSettingActivity.class, new Intent(RuntimeEnvironment.application,
                    RoadBookPrizeSettingActivity.class).putExtra("id", String.valueOf(bookId))).setup().visible().get();
            View root = settings.getWindow().getDecorView();
            CompoundButton org = (CompoundButton) KoubeiTest.text(root, "参与者须关注机构");
            assertTrue(Screens.texts(root).toString(), Screens.waitFor(org::isEnabled, 10000));
            if (pass == 1) {
                assertTrue(org.isChecked());
                break;
            }
            int[] at = new int[2];
            org.getLocationInWindow(at);
            Screens.tap(root, at[0] + org.getWidth() / 2f, at[1] + org.getHeight() / 2f);
            assertTrue(Screens.waitFor(org::isChecked, 5000));
            KoubeiTest.text(root, "提交").performClick();
            assertTrue(Screens.waitFor(settings::isFinishing, 10000));
        }
    }
}
