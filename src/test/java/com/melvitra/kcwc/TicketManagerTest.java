/*
 * A Robolectric test in which a shop account hands two tickets to a visitor's phone through the
 * API, then finds them from the ticket manager: it scrolls to the VIP row, types the phone into
 * that row's dialog, checks the tracking page and reissues one ticket. After that it signs in as
 * the visitor and checks where that visitor's notice leads. The backend, the signed-in account and
 * the phone constant carry the state from each step to the next.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.ticket.TicketActivity;
import com.melvitra.kcwc.ticket.manage.TickerManagerActivity;
import com.melvitra.kcwc.ticket.manage.track.TicketFellowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 7.9: a shop's ticket manager lists its show tickets; tracking a visitor's phone shows the ticket handed to it, and 补发 hands the visitor more (a 票证 notice). */
public class TicketManagerTest extends WithBackend {

    /**
     * Used three ways: as the recipient of the tickets sent below, as the number typed into the
     * tracking dialog, and as the account signed in at the end to read the notice.
     */
    private static final String VISITOR = "13800000079";

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void trackAVisitorsTicket() throws Exception {
        Backend backend = Backend.start();
        backend.store.userByPhone(VISITOR); // the visitor has an account, where notices of tickets handed to the phone go
        // The token from the shop account's sign-in authorises the direct API call that hands out
        // two tickets of id 4203 before any screen opens, so the tracking page has something to
        // show.
        String token = (String) Screens.signIn(backend, "13900000011").get("token");
        Screens.api(backend, "ticket/user/sendTicket", "token", token, "id", "4203", "to_mobile", VISITOR, "to_name", "李四", "nums", "2");

        TickerManagerActivity manager = Robolectric.buildActivity(TickerManagerActivity.class,
                new Intent(RuntimeEnvironment.application, TickerManagerActivity.class)).setup().get();
        View root = manager.getWindow().getDecorView();
        ListView list = manager.findViewById(R.id.ticket_manager_list);
        // The list fills asynchronously, so the test polls until the adapter exists and holds the
        // three ticket types.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 10000));
        // The show's ticket types; the VIP one, the last, is scrolled to.
        list.setSelection(2);
        assertTrue(Screens.waitFor(() -> Screens.texts(list).contains("VIP票"), 10000));
        // setSelection only scrolls, so the VIP row's index among the visible children is found by
        // its text; if more than one child matches, the last one wins.
        int at = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains("VIP票")) {
                at = i;
            }
        }
        // The "2" is the two tickets sent through the API above.
        assertTrue(Screens.texts(list.getChildAt(at)).contains("已发放 2 / 100"));
        // performItemClick takes an adapter position, which is the child index plus the first
        // visible position; for example, child 1 with row 1 first visible gives position 2.
        list.performItemClick(list.getChildAt(at), list.getFirstVisiblePosition() + at, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's whole custom view is the phone field, so it is cast directly.
        EditText phone = (EditText) shadowOf(ask).getView();
        phone.setText(VISITOR);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the started intent queued, so the next line can still take it with
        // getNextStartedActivity.
        assertTrue(Screens.waitFor(() -> shadowOf(manager).peekNextStartedActivity() != null, 10000));
        TicketFellowActivity track = Screens.open(TicketFellowActivity.class, shadowOf(manager).getNextStartedActivity());
        View trackRoot = track.getWindow().getDecorView();
        assertTrue(Screens.texts(trackRoot).toString(), Screens.waitFor(() -> Screens.texts(trackRoot).stream().anyMatch(t -> t.contains("待领取 2张")), 10000));
        assertTrue(Screens.texts(trackRoot).toString(), Screens.shows(trackRoot, Screens.TIME));

        // 补发, tapped where drawn, hands the visitor one more; the visitor's 票证 notice's 去领取 opens the free tickets.
        Screens.tapDrawn(trackRoot, track.findViewById(R.id.ticketfellow_send_text));
        View send = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) send.findViewById(R.id.send_obj_count)).setText("1");
        Screens.tapDrawn(send, send.findViewById(R.id.send_obj_confirm));
        // String.valueOf turns a missing toast into "null" rather than failing on a null compare.
        assertTrue(Screens.waitFor(() -> "补发成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        Screens.signIn(backend, VISITOR);
        // The visitor's 票证 notice for the one reissued VIP ticket; the returned intent is what its
        // 去领取 starts.
        Intent free = MyTicketsTest.notice("票证", "2", "渝北日产4S店赠送您VIP票1张，请及时领取", "去领取");
        assertEquals(TicketActivity.class.getName(), free.getComponent().getClassName());
        assertEquals(0, free.getIntExtra("index", -1));
    }
}
