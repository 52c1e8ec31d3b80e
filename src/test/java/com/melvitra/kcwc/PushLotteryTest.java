package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.lottery.LotteryInfoActivity;
import com.melvitra.kcwc.friend.lottery.PersonalLotteryActivity;
import com.melvitra.kcwc.friend.lottery.release.LotterySelectActivity;
import com.melvitra.kcwc.friend.lottery.release.PushLotteryActivity;
import com.melvitra.kcwc.friend.lottery.release.PushNomalLotteryActivity;
import com.melvitra.kcwc.me.message.SelectCarcontanctActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 6.3: a shop's staff, from my lotteries' add button, switch the platform form to 普通抽奖 and
 * set up a normal lottery: without a prize "下一步" is refused with the
 * app's message; with one of the shop's coupons picked as the prize, an open time and a winner
 * count, it goes on to the second page (title and content: a web editor, not run here), whose
 * 表情 opens the emoji pane.
 */
public class PushLotteryTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickACouponPrizeAndGoOn() {
        Backend backend = Backend.start();
        // A verified user is offered the switch from the platform form to the normal one.
        Screens.signIn(backend, "13900000011").put("real_name_auth", 1);
        PersonalLotteryActivity mine = Robolectric.buildActivity(PersonalLotteryActivity.class,
                new Intent(RuntimeEnvironment.application, PersonalLotteryActivity.class)).setup().get();
        ((ViewPager) mine.findViewById(R.id.personal_sale_vp)).setCurrentItem(1, false);
        mine.findViewById(R.id.title_function_btn).performClick();
        PushLotteryActivity platform = Screens.open(PushLotteryActivity.class, shadowOf(mine).getNextStartedActivity());
        View platformRoot = platform.getWindow().getDecorView();
        assertTrue(Screens.texts(platformRoot).toString(), Screens.waitFor(() -> MeTab.find(platformRoot, "普通抽奖") != null, 10000));
        MeTab.find(platformRoot, "普通抽奖").performClick();
        PushNomalLotteryActivity push = Screens.open(PushNomalLotteryActivity.class, shadowOf(platform).getNextStartedActivity());
        ViewPager pager = push.findViewById(R.id.release_vp);
        View next = push.findViewById(R.id.title_function_btn);
        next.performClick();
        assertEquals("设置礼包", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, pager.getCurrentItem());

        push.findViewById(R.id.action_add_coupon).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(push).getNextStartedActivityForResult();
        assertEquals(LotterySelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        LotterySelectActivity select = Robolectric.buildActivity(LotterySelectActivity.class, pick.intent).setup().get();
        RecyclerView coupons = select.findViewById(R.id.coupon_list);
        View selectRoot = select.getWindow().getDecorView();
        assertTrue(Screens.texts(selectRoot).toString(), Screens.waitFor(() -> coupons.getAdapter().getItemCount() > 1, 10000));
        // The shop's coupons, one row each: scroll to the one to give and tap it.
        View row = null;
        for (int p = 0; p < coupons.getAdapter().getItemCount() && row == null; p++) {
            coupons.scrollToPosition(p);
            Screens.waitFor(() -> false, 100);
            for (int i = 0; i < coupons.getChildCount(); i++) {
                if (Screens.texts(coupons.getChildAt(i)).contains("日产保养代金券")) {
                    row = coupons.getChildAt(i);
                }
            }
        }
        row.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        shadowOf(push).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        View pushRoot = push.getWindow().getDecorView();
        assertTrue(Screens.texts(pushRoot).toString(), Screens.waitFor(() -> Screens.texts(pushRoot).contains("日产保养代金券"), 10000));

        // The open time: next year, picked in the time picker.
        push.findViewById(R.id.action_open_time).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = Screens.first(picker, NumberPicker.class);
        year.setValue(year.getValue() + 1);
        confirm(picker).performClick();
        String nextYear = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1);
        assertTrue(Screens.texts(pushRoot).toString(), Screens.texts(pushRoot).stream().anyMatch(t -> t.startsWith(nextYear + "-")));
        // The least number of joiners and the winner count: the form's last two number fields.
        java.util.List<android.widget.EditText> numbers = new java.util.ArrayList<>();
        collect((View) push.findViewById(R.id.action_open_time).getParent(), numbers);
        numbers.get(numbers.size() - 2).setText("2");
        numbers.get(numbers.size() - 1).setText("1");
        // 男女比例 switched on, off and on again starts from an even split.
        for (int i = 0; i < 3; i++) {
            tapIn(pushRoot, push.findViewById(R.id.sex_switch));
        }
        assertEquals("50%|50%", ((TextView) push.findViewById(R.id.value_sex_man)).getText() + "|" + ((TextView) push.findViewById(R.id.value_sex_woman)).getText());

        next.performClick();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> pager.getCurrentItem() == 1, 10000));

        // Step two's 表情, tapped where drawn, opens the emoji pane under the toolbar.
        View pane = push.findViewById(R.id.layout_pane_container);
        CarCardsTest.tapWhereDrawn(pushRoot, push.findViewById(R.id.add_smile_btn));
        assertTrue(Screens.waitFor(() -> !Screens.views(pane, R.id.iv_emoji).isEmpty(), 5000));
    }

    /**
     * A Toyota shop's staff publish a 路书抽奖 from 我发起的's 发起: their two road books (the picker reads
     * each book's time, and its search narrows the books and widens them again), two coupons as the
     * prizes, 参与动作 关注 and 转发. The lottery's 抽奖详情 reads the actions and draws each prize and
     * each book as a row of its own, which opens it when tapped.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishARoadBookLottery() {
        Backend backend = Backend.start();
        java.util.Map<String, Object> me = Screens.signIn(backend, "13800000637");
        me.put("org_id", 302);
        java.util.Map<String, Object> book = backend.store.insert("roadbook", java.util.Map.of("title", "歌乐山环线", "user_id", me.get("id")));
        Object book2 = backend.store.insert("roadbook", java.util.Map.of("title", "南山夜骑", "user_id", me.get("id"))).get("id");
        java.util.Map<String, Object> wax = new java.util.HashMap<>(backend.store.find("coupon", c -> "丰田精洗券".equals(c.get("title"))).get(0));
        Object coupon = wax.get("id");
        wax.put("title", "丰田打蜡券");
        Object coupon2 = backend.store.insert("coupon", wax).get("id");
        PersonalLotteryActivity mine = Robolectric.buildActivity(PersonalLotteryActivity.class,
                new Intent(RuntimeEnvironment.application, PersonalLotteryActivity.class)).setup().get();
        View mineRoot = mine.getWindow().getDecorView();
        Screens.tapDrawn(mineRoot, MeTab.find(mineRoot, "我发起的"));
        Screens.tapDrawn(mineRoot, mine.findViewById(R.id.title_function_btn));
        PushLotteryActivity push = Screens.open(PushLotteryActivity.class, shadowOf(mine).getNextStartedActivity());
        View root = push.getWindow().getDecorView();
        // The picker's search narrows the books as typed, and widens them as letters are taken back.
        tapIn(root, push.findViewById(R.id.action_add_road_book));
        shadowOf(push).getNextStartedActivityForResult();
        LotterySelectActivity search = Screens.open(LotterySelectActivity.class, shadowOf(push).getNextStartedActivity());
        View searchRoot = search.getWindow().getDecorView();
        assertTrue(Screens.texts(searchRoot).toString(), Screens.waitFor(() -> MeTab.find(searchRoot, "南山夜骑") != null, 10000));
        TextView box = (TextView) Screens.views(searchRoot, R.id.search_content).get(0);
        box.setText("山环");
        assertTrue(Screens.texts(searchRoot).toString(), Screens.waitFor(() -> MeTab.find(searchRoot, "南山夜骑") == null, 5000));
        box.setText("山");
        assertTrue(Screens.texts(searchRoot).toString(), Screens.waitFor(() -> MeTab.find(searchRoot, "南山夜骑") != null
                && MeTab.find(searchRoot, "歌乐山环线") != null, 5000));
        assertTrue(Screens.shows(pick(push, R.id.action_add_road_book, "歌乐山环线"), "user0637 \\| " + Screens.TIME));
        pick(push, R.id.action_add_road_book, "南山夜骑");
        pick(push, R.id.action_add_coupon, "丰田精洗券");
        pick(push, R.id.action_add_coupon, "丰田打蜡券");
        tapIn(root, MeTab.find(root, "关注"));
        tapIn(root, MeTab.find(root, "转发"));
        tapIn(root, push.findViewById(R.id.action_open_time));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = Screens.first(picker, NumberPicker.class);
        year.setValue(year.getValue() + 1);
        Screens.tapDrawn(picker, confirm(picker));
        for (int id : new int[]{R.id.value_open_min_num, R.id.value_open_win_num}) {
            tapIn(root, push.findViewById(id));
            ((TextView) push.findViewById(id)).setText("1");
        }
        Screens.tapDrawn(root, push.findViewById(R.id.title_function_btn));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> MeTab.find(root, "我已阅读并同意") != null, 10000));
        tapIn(root, MeTab.find(root, "我已阅读并同意"));
        Screens.tapDrawn(root, push.findViewById(R.id.title_function_btn));
        android.webkit.WebView editor = Screens.first(root, android.webkit.WebView.class);
        shadowOf(editor).getLastEvaluatedJavascriptCallback().onReceiveValue("\"歌乐山环线抽奖活动\"");
        shadowOf(editor).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<p>周末打卡</p>\"");
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> shadowOf(push).peekNextStartedActivity() != null, 10000));
        LotteryInfoActivity lottery = Screens.open(LotteryInfoActivity.class, shadowOf(push).getNextStartedActivity());
        View info = lottery.getWindow().getDecorView();
        RecyclerView prizes = info.findViewById(R.id.lottery_info), books = info.findViewById(R.id.book_info);
        assertTrue(Screens.texts(info).toString(), Screens.waitFor(() -> prizes.getChildCount() == 2 && books.getChildCount() == 2
                && Screens.texts(info).contains("在参与活动的路书中完成打卡操作，即可自动参与抽奖活动\n打卡方式：关注、转发"), 10000));
        // Each row, its cover drawn at a size, opens its coupon or its book where tapped.
        java.util.Set<Object> opened = new java.util.HashSet<>();
        for (View item : new View[]{prizes.getChildAt(0), prizes.getChildAt(1), books.getChildAt(0), books.getChildAt(1)}) {
            View cover = item.findViewById(R.id.coverView);
            assertTrue(cover.getWidth() + "x" + cover.getHeight(), cover.getWidth() > 1 && cover.getHeight() > 1);
            tapIn(info, item);
            opened.add(shadowOf(lottery).getNextStartedActivity().getIntExtra("id", -1));
        }
        assertEquals(java.util.Set.of(coupon, coupon2, book.get("id"), book2), opened);
    }

    /** Brings the view into the window (its scroll view scrolls to it) and taps it where drawn. */
    /** 同时关注好友 opens the friend picker with the users I follow; a tapped friend is counted on 确定 and named on the form. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickAFriendToFollowToo() {
        Backend backend = Backend.start();
        java.util.Map<String, Object> me = Screens.signIn(backend, "13900000971");
        me.put("real_name_auth", 1);
        backend.store.insert("follow", new java.util.HashMap<>(java.util.Map.of("user_id", me.get("id"), "follow_id", backend.store.userByPhone("13900000972").get("id"))));
        PushNomalLotteryActivity push = Robolectric.buildActivity(PushNomalLotteryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushNomalLotteryActivity.class)).setup().get();
        tapIn(push.getWindow().getDecorView(), push.findViewById(R.id.action_join_follow_time));
        ShadowActivity.IntentForResult pick = shadowOf(push).getNextStartedActivityForResult();
        SelectCarcontanctActivity picker = Screens.open(SelectCarcontanctActivity.class, pick.intent);
        View root = picker.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> MeTab.find(root, "user0972") != null, 10000));
        Screens.tapDrawn(root, MeTab.find(root, "user0972"));
        TextView confirm = picker.findViewById(R.id.conttacnSumTv);
        assertEquals("确定(1)", confirm.getText().toString());
        Screens.tapDrawn(root, confirm);
        shadowOf(push).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("user0972", ((TextView) push.findViewById(R.id.value_join_follow_time)).getText().toString());
    }

    static void tapIn(View root, View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Screens.tapDrawn(root, view);
    }

    /** Taps the form's add button, then, in the picker it opens, the row that shows the text, hands the pick back and returns the picker's window. */
    static View pick(Activity form, int add, String text) {
        tapIn(form.getWindow().getDecorView(), form.findViewById(add));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        LotterySelectActivity select = Screens.open(LotterySelectActivity.class, shadowOf(form).getNextStartedActivity());
        View selectRoot = select.getWindow().getDecorView();
        assertTrue(Screens.texts(selectRoot).toString(), Screens.waitFor(() -> MeTab.find(selectRoot, text) != null, 10000));
        Screens.tapDrawn(selectRoot, MeTab.find(selectRoot, text));
        shadowOf(form).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Screens.waitFor(() -> MeTab.find(form.getWindow().getDecorView(), text) != null, 5000);
        return selectRoot;
    }

    private static void collect(View view, java.util.List<android.widget.EditText> out) {
        if (view instanceof android.widget.EditText) {
            out.add((android.widget.EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static View confirm(View view) {
        if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = confirm(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
