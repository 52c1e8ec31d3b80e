package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.ticket.manage.TickerManagerActivity;
import com.melvitra.kcwc.ticket.manage.track.TicketFellowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 7.9: a shop's ticket manager lists its show tickets; tracking a visitor's phone shows the ticket handed to it. */
public class TicketManagerTest extends WithBackend {

    private static final String VISITOR = "13800000079";

    @Test
    public void trackAVisitorsTicket() throws Exception {
        Backend backend = Backend.start();
        String token = (String) Screens.signIn(backend, "13900000011").get("token");
        Screens.api(backend, "ticket/user/sendTicket", "token", token, "id", "4203", "to_mobile", VISITOR, "to_name", "李四", "nums", "2");

        TickerManagerActivity manager = Robolectric.buildActivity(TickerManagerActivity.class,
                new Intent(RuntimeEnvironment.application, TickerManagerActivity.class)).setup().get();
        View root = manager.getWindow().getDecorView();
        ListView list = manager.findViewById(R.id.ticket_manager_list);
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 10000));
        // The show's ticket types; the VIP one, the last, is scrolled to.
        list.setSelection(2);
        assertTrue(Screens.waitFor(() -> Screens.texts(list).contains("VIP票"), 10000));
        int at = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains("VIP票")) {
                at = i;
            }
        }
        assertTrue(Screens.texts(list.getChildAt(at)).contains("已发放 2 / 100"));
        list.performItemClick(list.getChildAt(at), list.getFirstVisiblePosition() + at, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        EditText phone = (EditText) shadowOf(ask).getView();
        phone.setText(VISITOR);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(manager).peekNextStartedActivity() != null, 10000));
        TicketFellowActivity track = Screens.open(TicketFellowActivity.class, shadowOf(manager).getNextStartedActivity());
        View trackRoot = track.getWindow().getDecorView();
        assertTrue(Screens.texts(trackRoot).toString(), Screens.waitFor(() -> Screens.texts(trackRoot).stream().anyMatch(t -> t.contains("待领取 2张")), 10000));
        assertTrue(Screens.texts(trackRoot).toString(), Screens.shows(trackRoot, Screens.TIME));
    }
}
