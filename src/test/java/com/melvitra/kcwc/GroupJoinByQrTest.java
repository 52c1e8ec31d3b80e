/*
 * Drives joining a chat group by its QR code against the test backend. The owner makes a group
 * with no added members and fetches its code content through the API, and a second user signs in.
 * The main screen's scan button leads to the scanner, where that content is typed in and
 * confirmed. The confirm screen must show the group while the user is not yet a member. Only its
 * confirm button adds the membership row and starts the group's chat with the group's id.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.groupchat.GroupChatActivity;
import com.melvitra.kcwc.groupchat.GroupScanCodeConfirmActivity;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 10.8: a user scans a group's QR code, sees the group and joins it, then its chat opens. */
public class GroupJoinByQrTest extends WithBackend {

    @Test
    public void joinByQrCode() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> owner = backend.store.userByPhone("13800000180");
        String ownerToken = backend.store.signIn(owner);
        // No member ids are passed, so no one is added beyond what addGroup itself makes; the
        // confirm screen's (共1人) below rests on that.
        Map<String, Object> g = GroupChatTest.group(backend, ownerToken, "越野爱好者");
        // What the owner's QR code screen shows.
        String content = new JSONObject(Screens.api(backend, "group/group/getGroupQrcode", "token", ownerToken, "group_id", String.valueOf(g.get("id"))))
                .getJSONObject("data").getJSONObject("qrcode").getString("content");
        // The app screens below act as this second user, while the owner acts only through his
        // token.
        Map<String, Object> me = Screens.signIn(backend, "13800000181");

        // The main screen's scan button; the scanner reads the group's code and opens the confirm screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_scan).performClick();
        // The scanner is built from the intent the scan button started; its input field then takes
        // the content the owner's API call returned, and its confirm button acts on it.
        ScannerCodeActivity scanner = Robolectric.buildActivity(ScannerCodeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) scanner.findViewById(R.id.scanner_input)).setText(content);
        scanner.findViewById(R.id.scanner_confirm).performClick();
        Intent scanned = shadowOf(scanner).getNextStartedActivity();
        assertEquals(GroupScanCodeConfirmActivity.class.getName(), scanned.getComponent().getClassName());
        // The scanner finishes itself once it hands over, so it is off the back stack when the
        // confirm screen opens.
        assertTrue(scanner.isFinishing());
        GroupScanCodeConfirmActivity confirm = Robolectric.buildActivity(GroupScanCodeConfirmActivity.class, scanned).setup().get();
        assertTrue(Screens.waitFor(() -> "越野爱好者".equals(((TextView) confirm.findViewById(R.id.tv_group_name)).getText().toString()), 10000));
        assertEquals("(共1人)", ((TextView) confirm.findViewById(R.id.tv_group_member_count)).getText().toString());
        // Before confirming, no group_member row links this user to the group: showing the group
        // must not join it.
        assertTrue(backend.store.find("group_member", m -> g.get("id").equals(m.get("group_id")) && me.get("id").equals(m.get("user_id"))).isEmpty());

        confirm.findViewById(R.id.btn_confirm).performClick();
        // The membership check comes only after the confirm screen is finishing, so the join
        // request has had its chance to reach the store.
        assertTrue(Screens.waitFor(confirm::isFinishing, 10000));
        assertFalse(backend.store.find("group_member", m -> g.get("id").equals(m.get("group_id")) && me.get("id").equals(m.get("user_id"))).isEmpty());
        Intent chat = shadowOf(confirm).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        // getIntExtra's default of 0 makes a missing id fail the comparison instead of throwing.
        assertEquals(g.get("id"), chat.getIntExtra("id", 0));
    }
}
