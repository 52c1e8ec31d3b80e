package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.hotpot.HotPotListActivity;
import com.melvitra.kcwc.me.message.activity.MessageCouponActivity;
import com.melvitra.kcwc.ticket.ObtainTicketActivity;
import com.melvitra.kcwc.ticket.TicketActivity;
import com.melvitra.kcwc.ticket.TicketForwardActivity;
import com.melvitra.kcwc.ticket.myticket.MyUsedTicketActivity;
import com.melvitra.kcwc.util.PushJumpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Job 7.6: my tickets: a pre-registered ticket on 我的, a merchant's gift on the free tab until it is claimed (a 票证 notice), a ticket given on (a notice to the friend), a checked-in one among the used. */
public class MyTicketsTest extends WithBackend {

    private static final String PHONE = "13800000076";

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void freeMineAndUsedTickets() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, PHONE);
        String token = (String) user.get("token");
        Screens.api(backend, "ticket/api/createForms", "token", token, "ticket_id", "4201", "name", "张三", "tel", PHONE);
        String staff = backend.store.signIn(backend.store.userByPhone("13900000011"));
        Screens.api(backend, "ticket/user/sendTicket", "token", staff, "id", "4203", "to_mobile", PHONE, "to_name", "张三", "nums", "1");

        // As the "my tickets" push opens it: no index, the 我的 page.
        TicketActivity tickets = Robolectric.buildActivity(TicketActivity.class,
                new Intent(RuntimeEnvironment.application, TicketActivity.class)).setup().get();
        View root = tickets.getWindow().getDecorView();
        ViewPager pager = tickets.findViewById(R.id.pager);
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("预登记免费票"), 10000));
        // The card's name is drawn with a width (the logo, as wide as its picture, stands on its own line).
        assertTrue(KoubeiTest.text(root, "预登记免费票").getWidth() > 0);
        pager.setCurrentItem(0, false);
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("VIP票")
                && Screens.texts(root).contains("日产张伟 发放"), 10000));
        // The gift is claimed (领取, then 领取 on its page); reopened, 赠票 no longer offers it.
        Screens.tapDrawn(root, KoubeiTest.text(root, "领取"));
        ObtainTicketActivity obtain = Screens.open(ObtainTicketActivity.class, shadowOf(tickets).getNextStartedActivity());
        assertTrue(Screens.waitFor(() -> obtain.findViewById(R.id.obtain_submit).isEnabled(), 10000));
        Screens.tapDrawn(obtain.getWindow().getDecorView(), obtain.findViewById(R.id.obtain_submit));
        assertTrue(Screens.waitFor(obtain::isFinishing, 10000));
        // Its 票证 notice's 查看门票 opens my tickets (我的) again: 赠票 no longer offers it.
        Intent mine = notice("票证", "3", "您已领取VIP票1张", "查看门票");
        assertEquals(1, mine.getIntExtra("index", -1));
        TicketActivity again = Screens.open(TicketActivity.class, mine);
        View againRoot = again.getWindow().getDecorView();
        assertTrue(Screens.texts(againRoot).toString(), Screens.waitFor(() -> Screens.texts(againRoot).contains("暂无可领的赠票")
                && Screens.texts(againRoot).contains("预登记免费票"), 10000));

        // The pre-registered ticket's QR offers 转赠 (at the dialog's foot): given to a friend's phone, the friend has a 票证 notice of it.
        View card = KoubeiTest.text(againRoot, "预登记免费票");
        while (card.findViewById(R.id.iv_qrcode) == null) {
            card = (View) card.getParent();
        }
        Screens.tapDrawn(againRoot, card.findViewById(R.id.iv_qrcode));
        View qr = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        View foot = qr.findViewById(R.id.forwardLayout);
        ((ScrollView) foot.getParent().getParent()).scrollTo(0, foot.getBottom());
        Screens.tapDrawn(qr, foot);
        TicketForwardActivity forward = Screens.open(TicketForwardActivity.class, shadowOf(again).getNextStartedActivity());
        ((TextView) forward.findViewById(R.id.forward_name)).setText("李四");
        ((TextView) forward.findViewById(R.id.forward_mobile)).setText("13800000761");
        Screens.tapDrawn(forward.getWindow().getDecorView(), forward.findViewById(R.id.forward_submit));
        assertTrue(Screens.waitFor(forward::isFinishing, 10000));
        Screens.signIn(backend, "13800000761");
        notice("票证", "1", user.get("nickname") + "转赠给您一张预登记免费票", null);
        Screens.signIn(backend, PHONE);

        // At the show's gate the ticket is checked in; it then counts as used.
        for (Map<String, Object> item : backend.store.find("ticket_item", i -> user.get("id").equals(i.get("user_id")))) {
            item.put("status", 1);
        }
        MyUsedTicketActivity used = Robolectric.buildActivity(MyUsedTicketActivity.class,
                new Intent(RuntimeEnvironment.application, MyUsedTicketActivity.class)).setup().get();
        View usedRoot = used.getWindow().getDecorView();
        assertTrue(Screens.texts(usedRoot).toString(), Screens.waitFor(() -> Screens.texts(usedRoot).contains("VIP票"), 10000));
    }

    /** Job 7.14: 去预约 on one's own ticket asks for the real name (实名认证) once; given, it and every later 去预约 open the booking page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void realNameThenBooking() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, "13800000764");
        Screens.api(backend, "ticket/api/createForms", "token", (String) user.get("token"), "ticket_id", "4201", "name", "王五", "tel", "13800000764");
        for (int round = 0; round < 2; round++) {
            TicketActivity tickets = Screens.open(TicketActivity.class, new Intent(RuntimeEnvironment.application, TicketActivity.class));
            View root = tickets.getWindow().getDecorView();
            assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> KoubeiTest.text(root, "去预约") != null, 10000));
            Screens.tapDrawn(root, KoubeiTest.text(root, "去预约"));
            if (round == 0) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("实名认证"));
                ((TextView) dialog.findViewById(R.id.dialog_real_name_userName)).setText("王五");
                ((TextView) dialog.findViewById(R.id.dialog_real_name_userIDcard)).setText("11010519491231002X");
                Screens.tapDrawn(dialog.getWindow().getDecorView(), dialog.findViewById(R.id.dialog_real_name_commitBtn));
            }
            Intent[] next = new Intent[1];
            assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(tickets).getNextStartedActivity()) != null, 10000));
            assertEquals(HotPotListActivity.class.getName(), next[0].getComponent().getClassName());
        }
    }

    /** Job 7.6: signed out, a 我的票券 push still opens 我的; refused (请先登录), it shows its empty state with the record link. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void signedOutPushShowsTheEmptyState() {
        Backend.start();
        PushJumpUtils.jumpToTicketPage("ticket_my", RuntimeEnvironment.getApplication(), 0);
        ActivityController<TicketActivity> opened = Robolectric.buildActivity(TicketActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        View root = opened.get().getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("您还没有购票/领取门票哦！")
                && Screens.texts(root).contains("查看使用/退款记录"), 10000));
        opened.pause().stop().destroy();
    }

    /** Signed in as the one a notice went to: the centre's row (票证, 代金券...) with its unread count, the list's row with the words (its name line opens no page of nobody), and (link not null) the intent its link, tapped where drawn, starts. */
    static Intent notice(String row, String count, String words, String link) {
        MessageCouponActivity list = Screens.open(MessageCouponActivity.class, MeTab.centreRow(row, words, count));
        RecyclerView shown = list.findViewById(R.id.rv_messsageStore);
        assertTrue(Screens.texts(shown).toString(), Screens.waitFor(() -> MeTab.row(shown, words) != null, 10000));
        // Its name line, tapped, opens its sender's page: none for a notice from nobody.
        Screens.tapDrawn(list.getWindow().getDecorView(), MeTab.row(shown, words).findViewById(R.id.announcementname));
        Intent sender = shadowOf(list).getNextStartedActivity();
        assertTrue(String.valueOf(sender), sender == null || sender.getIntExtra("id", 0) > 0);
        if (link == null) {
            return null;
        }
        Screens.tapDrawn(list.getWindow().getDecorView(), KoubeiTest.text(MeTab.row(shown, words), link));
        return shadowOf(list).getNextStartedActivity();
    }
}
