package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.ticket.ObtainTicketActivity;
import com.melvitra.kcwc.ticket.TicketActivity;
import com.melvitra.kcwc.ticket.myticket.MyUsedTicketActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** Job 7.6: my tickets: a pre-registered ticket on 我的, a merchant's gift on the free tab until it is claimed, a checked-in one among the used. */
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
        View again = Robolectric.buildActivity(TicketActivity.class, new Intent(RuntimeEnvironment.application, TicketActivity.class)).setup().get().getWindow().getDecorView();
        assertTrue(Screens.texts(again).toString(), Screens.waitFor(() -> Screens.texts(again).contains("暂无可领的赠票"), 10000));

        // At the show's gate the ticket is checked in; it then counts as used.
        for (Map<String, Object> item : backend.store.find("ticket_item", i -> user.get("id").equals(i.get("user_id")))) {
            item.put("status", 1);
        }
        MyUsedTicketActivity used = Robolectric.buildActivity(MyUsedTicketActivity.class,
                new Intent(RuntimeEnvironment.application, MyUsedTicketActivity.class)).setup().get();
        View usedRoot = used.getWindow().getDecorView();
        assertTrue(Screens.texts(usedRoot).toString(), Screens.waitFor(() -> Screens.texts(usedRoot).contains("预登记免费票"), 10000));
    }
}
