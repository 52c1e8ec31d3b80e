/*
 * Robolectric tests that drive the friend tab's card stack against an in-process Backend and check
 * what its store holds afterwards. Each test starts a backend and looks up users by phone. It then
 * calls openCardOf, which signs in as one user and passes every other user, so the chosen card is
 * the one loaded on screen. After tapping the UI, the tests poll store tables such as friend_like,
 * follow, hello, redpack_record and activity, plus the activities the main screen started. The
 * last test runs the card adapter alone in a hand-measured RecyclerView, with no backend.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.melvitra.kcwc.adapter.DiscoverFriendAdapter;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.mvp.model.CarFriendModel;
import com.melvitra.kcwc.redpack.user.CashdetailCarfriOpenActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.login.LoginHelper;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.Account;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * Job 5.1: a signed-in user passes or likes another user's card in the friend tab: the backend keeps
 * the choice; a like sends the hello over IM and follows, and saying hello opens the chat.
 */
public class CarFriendCardsTest extends WithBackend {

    /**
     * Signs me in and opens the friend tab on the card of shown: every other user's card but under's is
     * passed first (users made by earlier tests are passed already), so shown's card is on top.
     */
    @SafeVarargs
    private static MainActivity openCardOf(Backend backend, Map<String, Object> me, Map<String, Object> shown, Map<String, Object>... under) throws Exception {
        // The account is built by hand. Its token comes from the store's signIn, so the passFollow
        // calls below and the app share one session.
        Account account = new Account();
        account.userInfo = new Account.UserInfo();
        account.userInfo.token = backend.store.signIn(me);
        // The exclusion uses reference identity (!=) on the store's maps. So me and shown are
        // skipped only if the store hands back the same map instances that userByPhone returned.
        // The varargs under users are matched with equals through Arrays.asList.
        for (Map<String, Object> u : backend.store.find("user", u -> u != me && u != shown && !Arrays.asList(under).contains(u))) {
            // All passes are sent before the account is saved and the tab is opened. The card list
            // loaded afterwards therefore no longer offers those users.
            Screens.api(backend, "user/follow/passFollow", "token", account.userInfo.token, "follow_id", String.valueOf(u.get("id")));
        }
        // This cast requires the store to hold user ids as Integer; any other numeric type throws
        // ClassCastException here.
        account.userInfo.id = (Integer) me.get("id");
        account.userInfo.userId = account.userInfo.id;
        account.userInfo.nickName = (String) me.get("nickname");
        // The avatar is a single-colour PNG kept by the backend, so the account carries a URL that
        // the backend can serve.
        account.userInfo.avatar = backend.keepFile(Screens.png(0xff2e7d32));
        LoginHelper.saveAccountAndStart(RuntimeEnvironment.application, account);

        // Tab index 3 is taken to be the friend tab, which holds the cards.
        MainActivity main = Screens.mainTab(3);
        View root = main.getWindow().getDecorView();
        String nickname = (String) shown.get("nickname");
        // Polls for up to 20000 ms until shown's nickname is on screen. On failure, the message
        // lists every text that was visible.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains(nickname), 20000));
        return main;
    }

    @Test
    public void passOnACardIsStored() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> other = backend.store.userByPhone("13900000021");
        Map<String, Object> me = backend.store.userByPhone("13800000021");
        View root = openCardOf(backend, me, other).getWindow().getDecorView();
        // A user without an event has no event box on the card; one without an age shows no age.
        assertTrue(Screens.views(root, R.id.card_friend_discover_mark).isEmpty());
        assertTrue(Screens.views(root, R.id.ageTv).isEmpty());

        // A direct performClick on the pass button, without going through the drawn layout.
        root.findViewById(R.id.commonLeftIv).performClick();
        // The row must hold is_like equal to Integer 0. A zero stored as Long or String would not
        // match, and the poll would time out after 10000 ms.
        assertTrue(Screens.waitFor(() -> !backend.store.find("friend_like", l -> me.get("id").equals(l.get("user_id"))
                && other.get("id").equals(l.get("friend_id")) && Integer.valueOf(0).equals(l.get("is_like"))).isEmpty(), 10000));
    }

    /** A like sends the hello over IM and follows; the say-hello dialog, reading whole, then opens the chat. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void likeSendsHelloAndFollows() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> other = backend.store.userByPhone("13900000071");
        Map<String, Object> me = backend.store.userByPhone("13800000071");
        MainActivity main = openCardOf(backend, me, other);
        View root = main.getWindow().getDecorView();

        // The card is started with 开始 before the like is tapped, as cardOpensTheUsersEvent also
        // does.
        Screens.tapDrawn(root, KoubeiTest.text(root, "开始"));
        Screens.tapDrawn(root, root.findViewById(R.id.commonRightIv));
        Object otherId = other.get("id");
        // Only the follow row is waited for. The like and hello rows are checked once, right
        // after, so they must already exist by the time the follow appears.
        assertTrue(Screens.waitFor(() -> !backend.store.find("follow", f -> me.get("id").equals(f.get("user_id"))
                && otherId.equals(f.get("follow_id"))).isEmpty(), 10000));
        assertFalse(backend.store.find("friend_like", l -> me.get("id").equals(l.get("user_id"))
                && otherId.equals(l.get("friend_id")) && Integer.valueOf(1).equals(l.get("is_like"))).isEmpty());
        assertFalse(backend.store.find("hello", h -> me.get("id").equals(h.get("from_id"))
                && otherId.equals(h.get("to_id")) && "你好，我关注了你！！！".equals(h.get("msg"))).isEmpty());
        // The IM conversation is keyed by the other user's id as a String. Its first message must
        // have a text body, or the cast throws.
        EMConversation chat = EMClient.getInstance().chatManager().getConversation(String.valueOf(otherId));
        assertEquals("你好，我关注了你！！！", ((EMTextMessageBody) chat.getAllMessages().get(0).getBody()).getMessage());

        // The say-hello dialog follows the like; 打招呼 opens the chat with the card's user.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.saveTv) != null, 10000));
        View hello = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // One line means the prompt fits the dialog's width at the 360dp-wide configuration set on
        // this test.
        assertEquals(1, KoubeiTest.text(hello, "已赞！向TA打个招呼吧").getLineCount());
        Screens.readsWhole(hello, R.id.noSaveTv, R.id.saveTv);
        Screens.tapDrawn(hello, hello.findViewById(R.id.saveTv));
        // Each poll consumes one started intent. An intent for another activity is dropped, and
        // the next poll looks at the following one.
        assertTrue(Screens.waitFor(() -> {
            Intent started = shadowOf(main).getNextStartedActivity();
            // Both the "data" bundle extra and its mToSalerid string must match the other user's
            // id. A missing bundle would throw here.
            return started != null && PrivateMsgActivity.class.getName().equals(started.getComponent().getClassName())
                    && String.valueOf(otherId).equals(started.getBundleExtra("data").getString("mToSalerid"));
        }, 10000));
    }

    /** Job 5.1: liking the card of a user who hands out a redpack opens it; the share is recorded and credited to the wallet. */
    @Test
    public void likeOpensTheCardsRedpack() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> staff = backend.store.userByPhone("13900000011");
        String staffToken = backend.store.signIn(staff);
        // Staff saves a redpack of 10 in total split into 5 prizes, so the card of staff carries a
        // redpack when liked.
        Screens.api(backend, "redpack/redpack/save", "token", staffToken, "name", "车友见面红包", "send_type", "1",
                "total_money", "10", "prize_nums", "5");
        Map<String, Object> me = backend.store.userByPhone("13800000072");
        // The balance is read before the like. The later read on the same map sees the credit if
        // the store updates the user map in place.
        Object balance = me.get("wallet_balance");
        MainActivity main = openCardOf(backend, me, staff);
        View root = main.getWindow().getDecorView();

        root.findViewById(R.id.commonRightIv).performClick();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("恭喜你收到一个红包"), 10000));
        View packet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.clickText(packet, "开");
        assertTrue(Screens.waitFor(() -> !backend.store.find("redpack_record", x -> me.get("id").equals(x.get("user_id"))).isEmpty(), 10000));
        // The app opens the redpack's screen once the open reply is back (the stand-in stores the share first).
        assertTrue(Screens.waitFor(() -> {
            Intent opened = shadowOf(main).getNextStartedActivity();
            // Drains started intents until the CashdetailCarfriOpenActivity one turns up. A null
            // ends the loop, and the outer poll tries again.
            while (opened != null && !opened.getComponent().getClassName().equals(CashdetailCarfriOpenActivity.class.getName())) {
                opened = shadowOf(main).getNextStartedActivity();
            }
            return opened != null;
        }, 10000));
        // The first redpack_record row of me gives the share that was credited.
        Object share = backend.store.find("redpack_record", x -> me.get("id").equals(x.get("user_id"))).get(0).get("money");
        // A null balance counts as 0. For example, with no balance and a share of "2.5", the
        // expected value is 0 + 2.5 = 2.5, within 0.001.
        assertEquals((balance == null ? 0 : Double.parseDouble(String.valueOf(balance))) + Double.parseDouble(String.valueOf(share)),
                Double.parseDouble(String.valueOf(me.get("wallet_balance"))), 0.001);
    }

    /** Job 5.1: 查看活动 on the card of a user with an event opens that event. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cardOpensTheUsersEvent() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> other = backend.store.userByPhone("13900000074");
        // The event is created with other's own token, so it belongs to the user whose card is
        // shown.
        Screens.api(backend, "thread/activity/create", "token", backend.store.signIn(other), "title", "歌乐山夜游", "intro", "看山城夜景",
                "scene_type", "4", "begin_time", "2030-06-01 19:00", "end_time", "2030-06-01 23:00", "deadline_time", "2030-05-30 20:00",
                "start", "重庆", "start_city", "重庆", "hold", "歌乐山", "hold_latitude", "29.57", "hold_longitude", "106.37", "dest_city", "重庆",
                "limit_max", "10", "need_review", "0", "visible", "1", "is_master", "0", "org_id", "0", "cover", "");
        MainActivity main = openCardOf(backend, backend.store.userByPhone("13800000074"), other);
        View root = main.getWindow().getDecorView();

        int[] at = new int[2];
        View start = KoubeiTest.text(root, "开始");
        start.getLocationInWindow(at);
        // Taps the centre of 开始 by window coordinates, found via getLocationInWindow.
        Screens.tap(root, at[0] + start.getWidth() / 2f, at[1] + start.getHeight() / 2f);
        assertTrue(Screens.waitFor(() -> !Screens.views(root, R.id.item_discover_activity).isEmpty(), 5000));
        View event = Screens.views(root, R.id.item_discover_activity).get(0);
        event.getLocationInWindow(at);
        // Taps at a third of the event box's width and half its height, the same point
        // topCardHidesTheCardUnder checks.
        Screens.tap(root, at[0] + event.getWidth() / 3f, at[1] + event.getHeight() / 2f);
        // A peek waits without consuming the intent, and the next line takes it.
        assertTrue(Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 5000));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SelfDriveDetailActivity.class.getName(), opened.getComponent().getClassName());
        // getIntExtra defaults to -1, so a missing id fails the comparison with the store's
        // Integer id.
        assertEquals(backend.store.find("activity", a -> "歌乐山夜游".equals(a.get("title"))).get(0).get("id"), opened.getIntExtra("id", -1));
    }

    /** Job 5.1: the top card hides the one under it: where the under card's event box lies, the top card (no event) shows its ground and a tap opens its user's page, not the event. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void topCardHidesTheCardUnder() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> under = backend.store.userByPhone("13900000075");
        Map<String, Object> top = backend.store.userByPhone("13900000076");
        Screens.api(backend, "thread/activity/create", "token", backend.store.signIn(under), "title", "缙云山晨跑", "intro", "山顶看日出",
                "scene_type", "4", "begin_time", "2030-06-02 06:00", "end_time", "2030-06-02 09:00", "deadline_time", "2030-05-31 20:00",
                "start", "重庆", "start_city", "重庆", "hold", "缙云山", "hold_latitude", "29.83", "hold_longitude", "106.38", "dest_city", "重庆",
                "limit_max", "10", "need_review", "0", "visible", "1", "is_master", "0", "org_id", "0", "cover", "");
        // under is passed as a vararg, so its card stays unpassed alongside top's.
        MainActivity main = openCardOf(backend, backend.store.userByPhone("13800000075"), top, under);
        View root = main.getWindow().getDecorView();
        Screens.tapDrawn(root, KoubeiTest.text(root, "开始"));

        // The only event box comes from under's card, because top has no event.
        View event = Screens.views(root, R.id.item_discover_activity).get(0);
        // With NATIVE graphics, drawing the decor view into an ARGB_8888 bitmap gives real pixels
        // to sample.
        Bitmap drawn = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));
        int[] at = new int[2];
        event.getLocationInWindow(at);
        // White at the tap point of cardOpensTheUsersEvent shows that top's ground covers under's
        // event box there.
        assertEquals(Color.WHITE, drawn.getPixel(at[0] + event.getWidth() / 3, at[1] + event.getHeight() / 2));
        Screens.tapDrawn(root, event);
        // The intent is taken without waiting, so the tap must start the activity synchronously.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(UserPageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(top.get("id"), opened.getIntExtra("id", -1));
    }

    /** Job 5.1: a card of a type the stack does not know gets an empty row instead of stopping the list. */
    @Test
    public void cardOfUnknownTypeGetsARow() {
        // No backend is started, because the adapter is fed a card directly.
        android.app.Application app = RuntimeEnvironment.getApplication();
        CarFriendModel.ListData card = new CarFriendModel.ListData();
        // vote is the card type that the stack does not know.
        card.type = "vote";
        DiscoverFriendAdapter adapter = new DiscoverFriendAdapter(app);
        adapter.setList(new ArrayList<>(Arrays.asList(card)));
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        // An exact 720 by 1280 measure plus a layout make the RecyclerView create its rows without
        // being attached to a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Exactly one child shows that the unknown card got its own row and the layout did not
        // throw.
        assertEquals(1, list.getChildCount());
    }
}
