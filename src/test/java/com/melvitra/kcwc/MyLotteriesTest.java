/*
 * Checks the screens for lotteries joined and created, draft editing and the lottery notices,
 * against a locally started backend. Coupons, lotteries and sign-ins are seeded through the store
 * and API. Activities are then built from intents, and their views are polled until the expected
 * texts appear. Taps that start another screen only queue an intent, which Screens.open turns into
 * the next activity. The created helpers switch the personal lottery screen to its second tab, and
 * they draw frames until the pager's slide ends. prizes checks that a prize line is fully on
 * screen. editor answers the form's web editor with a title, then the content.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.lottery.JinLiInfoActivity;
import com.melvitra.kcwc.friend.lottery.LotteryInfoActivity;
import com.melvitra.kcwc.friend.lottery.LotteryUserCouponActivity;
import com.melvitra.kcwc.friend.lottery.PersonalLotteryActivity;
import com.melvitra.kcwc.friend.lottery.release.PushLotteryActivity;
import com.melvitra.kcwc.me.message.activity.MessageCouponActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 6.4: my lotteries: the one I joined on the first tab, the one I created on the second. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyLotteriesTest extends WithBackend {

    /**
     * Phone of the viewer, who joins the other user's lottery and creates one of their own.
     */
    private static final String PHONE = "13800000064";

    @Test
    public void joinedAndCreatedLotteries() throws Exception {
        Backend backend = Backend.start();
        // The other user's token comes straight from the store, so their lottery is published as
        // them.
        String other = backend.store.signIn(backend.store.userByPhone("13900000064"));
        // Coupons of our own as the prizes (no stock: out of the coupon lists): ¥586 on the lottery joined, ¥418 on the one made.
        java.util.function.BiFunction<String, String, Object> coupon = (title, value) -> backend.store.insert("coupon", java.util.Map.of("title", title,
                "denomination", value, "price", "0", "stock", 0, "end_time", "2030-12-31")).get("id");
        // One coupon worth 293 with prize_nums 2 gives the row total 293 × 2 = 586. The new id is
        // read from data.id as text, because it is passed on as a string extra.
        String theirs = new ObjectMapper().readTree(Screens.api(backend, "lotterynew/index/pushLottery", "token", other, "name", "车友会周年抽奖",
                "lottery_type", "1", "open_type", "2", "prize_nums", "1", "prize", "[{\"prize_id\":" + coupon.apply("车友加油卡", "293") + ",\"prize_nums\":2}]"))
                .path("data").path("id").asText();
        // The viewer signs in only after the other lottery exists, so every screen from here on
        // acts as the viewer.
        String token = (String) Screens.signIn(backend, PHONE).get("token");
        LotteryInfoActivity info = Robolectric.buildActivity(LotteryInfoActivity.class,
                new Intent(RuntimeEnvironment.application, LotteryInfoActivity.class).putExtra("id", theirs)).setup().get();
        TextView join = info.findViewById(R.id.open_status_action_join);
        // Waiting for 参与抽奖 first makes sure the lottery has loaded before the tap; the tap must
        // then turn the label to 待开奖.
        assertTrue(Screens.waitFor(() -> "参与抽奖".equals(join.getText().toString()), 10000));
        Screens.tapDrawn(info.getWindow().getDecorView(), join);
        assertTrue(Screens.waitFor(() -> "待开奖".equals(join.getText().toString()), 10000));
        // Two coupons with no count each, so the row total is 218 + 200 = 418.
        Screens.api(backend, "lotterynew/index/pushLottery", "token", token, "name", "我的自驾游抽奖", "lottery_type", "1", "open_type", "2", "prize_nums", "1",
                "prize", "[{\"prize_id\":" + coupon.apply("帐篷券", "218") + "},{\"prize_id\":" + coupon.apply("睡袋券", "200") + "}]");

        // 我的抽奖 opens from the 锦鲤详情's 更多 (the me tab has no such row), tapped where drawn.
        JinLiInfoActivity koi = Screens.open(JinLiInfoActivity.class, new Intent(RuntimeEnvironment.application, JinLiInfoActivity.class).putExtra("id", theirs));
        // 更多 starts the personal lottery screen, which is built from the queued intent.
        Screens.tapDrawn(koi.getWindow().getDecorView(), koi.findViewById(R.id.bar_action_more));
        PersonalLotteryActivity mine = Screens.open(PersonalLotteryActivity.class, shadowOf(koi).getNextStartedActivity());
        View root = mine.getWindow().getDecorView();
        // The first tab lists the joined lottery; all the screen's texts are the failure message.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("车友会周年抽奖"), 10000));
        // Each row reads its prizes' total and titles, whole on one line, where it is drawn.
        prizes(root, "奖品：价值￥586元，车友加油卡");
        // The title row shows no 发布 of my sale cars: none on 我参与的, and only its own 发起 on 我发起的.
        assertNull(MeTab.find(root, "发布"));
        // Turns to the created tab and waits until the pager has fully slid to it.
        created(mine);
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("我的自驾游抽奖"), 10000));
        prizes(root, "奖品：价值￥418元，睡袋券; 帐篷券; ");
        // The title button's parent must hold only 发起, which rules out a 发布 there.
        assertEquals(java.util.List.of("发起"), Screens.texts((View) mine.findViewById(R.id.title_function_btn).getParent()));

        // Job 10.2: the joining leaves a 抽奖 notice whose link opens my draw codes; the draw, once opened, tells me I won.
        Intent listIntent = MeTab.centreRow("抽奖", "您已参与「车友会周年抽奖」，抽奖码"
                + backend.store.find("lottery_code", c -> theirs.equals(String.valueOf(c.get("lottery_id")))).get(0).get("code"), "1");
        // Opens the notice list from the intent that the message centre's 抽奖 row starts.
        MessageCouponActivity list = Screens.open(MessageCouponActivity.class, listIntent);
        View listRoot = list.getWindow().getDecorView();
        // The notice is matched by prefix, so the draw code in its text does not need to match
        // exactly.
        assertTrue(Screens.texts(listRoot).toString(), Screens.waitFor(() -> Screens.texts(listRoot).contains("参与成功")
                && Screens.texts(listRoot).stream().anyMatch(t -> t.startsWith("您已参与「车友会周年抽奖」，抽奖码")), 10000));
        // Setting the stored lottery's open_time in the past makes the draw read as opened when
        // the list is loaded again below.
        backend.store.get("lottery", Integer.parseInt(theirs)).put("open_time", "2000-01-01 00:00:00");
        // The notice's link starts the draw codes screen, which must list the joined lottery.
        Screens.tapDrawn(listRoot, KoubeiTest.text(listRoot, "查看我的抽奖码"));
        View codes = Screens.open(LotteryUserCouponActivity.class, shadowOf(list).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(codes).toString(), Screens.waitFor(() -> Screens.texts(codes).contains("车友会周年抽奖"), 10000));
        // Opening the same intent again builds a fresh list, which now reads the win notice.
        View again = Screens.open(MessageCouponActivity.class, listIntent).getWindow().getDecorView();
        assertTrue(Screens.texts(again).toString(), Screens.waitFor(() -> Screens.texts(again).contains("「车友会周年抽奖」已开奖，您中奖了"), 10000));
    }

    /** Job 6.3: a draft saved on closing the form past its first page is offered for 编辑; the edit keeps its coupon and publishes it with that prize. */
    @Test
    public void editADraftAndPublishIt() {
        Backend backend = Backend.start();
        java.util.Map<String, Object> me = Screens.signIn(backend, "13800000688");
        me.put("org_id", 302);
        // A road book of the user's own, so the road book picker offers 缙云山线.
        backend.store.insert("roadbook", java.util.Map.of("title", "缙云山线", "user_id", me.get("id")));
        // The created tab's title button starts the lottery form.
        PersonalLotteryActivity first = created();
        Screens.tapDrawn(first.getWindow().getDecorView(), first.findViewById(R.id.title_function_btn));
        PushLotteryActivity push = Screens.open(PushLotteryActivity.class, shadowOf(first).getNextStartedActivity());
        View root = push.getWindow().getDecorView();
        // The form is filled with the road book, the coupon and the 关注 option.
        PushLotteryTest.pick(push, R.id.action_add_road_book, "缙云山线");
        PushLotteryTest.pick(push, R.id.action_add_coupon, "丰田精洗券");
        PushLotteryTest.tapIn(root, MeTab.find(root, "关注"));
        PushLotteryTest.tapIn(root, push.findViewById(R.id.action_open_time));
        // The latest dialog is the open-time picker; moving the year up by one puts the open time
        // in the future.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.NumberPicker year = Screens.first(picker, android.widget.NumberPicker.class);
        year.setValue(year.getValue() + 1);
        Screens.tapDrawn(picker, PushLotteryTest.confirm(picker));
        // The minimum number of entrants and the number of winners are both set to 1.
        for (int id : new int[]{R.id.value_open_min_num, R.id.value_open_win_num}) {
            ((TextView) push.findViewById(id)).setText("1");
        }
        // The first press moves the form past its first page, to the agreement step. Closing the
        // form there brings up the save-draft card.
        Screens.tapDrawn(root, push.findViewById(R.id.title_function_btn));
        assertTrue(Screens.waitFor(() -> MeTab.find(root, "我已阅读并同意") != null, 10000));
        Screens.tapDrawn(root, push.findViewById(R.id.title_bar_close));
        View save = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The save-draft card reads its question and both buttons whole, each on one line.
        Screens.readsWhole(save, R.id.dialog_title, R.id.noSaveTv, R.id.saveTv);
        // Saving the draft asks the web editor for its title and content. Once editor answers
        // both, the form must finish.
        Screens.tapDrawn(save, save.findViewById(R.id.saveTv));
        editor(root);
        assertTrue(Screens.waitFor(push::isFinishing, 10000));

        // A fresh created tab must now list the draft with 编辑.
        PersonalLotteryActivity mine = created();
        View mineRoot = mine.getWindow().getDecorView();
        assertTrue(Screens.texts(mineRoot).toString(), Screens.waitFor(() -> MeTab.find(mineRoot, "编辑") != null, 10000));
        Screens.tapDrawn(mineRoot, MeTab.find(mineRoot, "编辑"));
        PushLotteryActivity edit = Screens.open(PushLotteryActivity.class, shadowOf(mine).getNextStartedActivity());
        View editRoot = edit.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> MeTab.find(editRoot, "丰田精洗券") != null, 10000));
        // The edit form shows the author's name and a time; the escaped pipe matches a literal
        // "|".
        assertTrue(Screens.texts(editRoot).toString(), Screens.shows(editRoot, "user0688 \\| " + Screens.TIME));
        Screens.tapDrawn(editRoot, edit.findViewById(R.id.title_function_btn));
        // Each failure message is the latest toast, which shows why the form refused.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> MeTab.find(editRoot, "我已阅读并同意") != null, 10000));
        // The agreement is ticked, then publish is pressed and the editor is answered again.
        PushLotteryTest.tapIn(editRoot, MeTab.find(editRoot, "我已阅读并同意"));
        Screens.tapDrawn(editRoot, edit.findViewById(R.id.title_function_btn));
        editor(editRoot);
        // On publishing, the form starts the lottery's info screen; the test waits for that intent
        // to be queued.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null, 10000));
        LotteryInfoActivity lottery = Screens.open(LotteryInfoActivity.class, shadowOf(edit).getNextStartedActivity());
        View info = lottery.getWindow().getDecorView();
        android.support.v7.widget.RecyclerView prizes = info.findViewById(R.id.lottery_info);
        // Exactly one prize row, which is the coupon kept from the draft.
        assertTrue(Screens.waitFor(() -> prizes.getChildCount() == 1, 10000));
        Screens.tapDrawn(info, prizes.getChildAt(0));
        // Tapping the prize starts a screen whose int extra id must be the coupon's stored id; the
        // default of -1 fails the check if the extra is absent.
        assertEquals(backend.store.find("coupon", c -> "丰田精洗券".equals(c.get("title"))).get(0).get("id"),
                shadowOf(lottery).getNextStartedActivity().getIntExtra("id", -1));
        View again = created().getWindow().getDecorView();
        // 查看参与人 with no 编辑 means the draft is now a published lottery.
        assertTrue(Screens.waitFor(() -> MeTab.find(again, "查看参与人") != null && MeTab.find(again, "编辑") == null, 10000));
    }

    /** 我的抽奖 turned to 我发起的, tapped where drawn. */
    private static PersonalLotteryActivity created() {
        // Builds a fresh personal lottery screen, so its lists are loaded anew, and turns it to
        // 我发起的.
        return created(Robolectric.buildActivity(PersonalLotteryActivity.class,
                new Intent(RuntimeEnvironment.application, PersonalLotteryActivity.class)).setup().get());
    }

    /**
     * Returns the same activity once its pager shows the second tab.
     */
    private static PersonalLotteryActivity created(PersonalLotteryActivity mine) {
        View root = mine.getWindow().getDecorView();
        Screens.tapDrawn(root, MeTab.find(root, "我发起的"));
        // Frames, as the phone draws them, end the pager's slide (ViewPager.computeScroll).
        View pager = mine.findViewById(R.id.personal_sale_vp);
        // The canvas is sized to the window and backed by a bitmap. Drawing the window into it on
        // each poll runs the pager's computeScroll, which moves the slide on.
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // The slide is done when scrollX equals the pager's width, which means the second page is
        // fully in view.
        assertTrue(Screens.waitFor(() -> { root.draw(frame); return pager.getScrollX() == pager.getWidth(); }, 5000));
        return mine;
    }

    /** A row's prizes line reads the text whole, on one line, all of it on screen. */
    private static void prizes(View root, String text) {
        // The line is matched by its full text, so the total and all the titles must appear
        // together in this order.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> MeTab.find(root, text) != null, 10000));
        View line = MeTab.find(root, text);
        // readsWhole checks the line against its own parent by id. The global rect check then
        // requires that no part of the line is clipped off screen.
        Screens.readsWhole((View) line.getParent(), line.getId());
        android.graphics.Rect drawn = new android.graphics.Rect();
        assertTrue(drawn.toString(), line.getGlobalVisibleRect(drawn) && drawn.width() == line.getWidth() && drawn.height() == line.getHeight());
    }

    /** The form's web editor hands back the title, then the content. */
    private static void editor(View root) {
        android.webkit.WebView editor = Screens.first(root, android.webkit.WebView.class);
        // The answers are JSON-quoted strings, as WebView.evaluateJavascript returns them. The
        // callback is fetched again for each answer, so each one goes to the latest evaluated
        // script.
        shadowOf(editor).getLastEvaluatedJavascriptCallback().onReceiveValue("\"缙云山线打卡抽奖\"");
        shadowOf(editor).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<p>周末打卡</p>\"");
    }
}
