/*
 * Checks the group settings screen as reached from a group chat, once for the owner and once for a
 * plain member. The settings helper builds a GroupChatActivity for the group's id, taps its
 * top-right icon and builds GroupInfoActivity from the intent that tap started, so each call
 * yields a fresh settings screen. The owner's test renames the group through
 * ModifyGroupNameActivity, then checks that the store and a reopened settings screen both carry
 * the new name. The member's test checks only that the owner-only rows are hidden.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.groupchat.GroupChatActivity;
import com.melvitra.kcwc.groupchat.setting.GroupInfoActivity;
import com.melvitra.kcwc.groupchat.setting.ModifyGroupNameActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 10.7: a group's owner opens the group's settings from its chat and renames the group; a plain member gets no owner tools. */
public class GroupSettingsTest extends WithBackend {

    /** Opens the group's chat and, from its menu, the group's settings. */
    private static GroupInfoActivity settings(Map<String, Object> g) {
        // Unboxing the stored Integer picks putExtra's int overload, so the id can be read back
        // with getIntExtra, as the other tests do.
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class,
                new Intent().putExtra("id", (int) (Integer) g.get("id"))).setup().get();
        chat.findViewById(R.id.groupchat_rigtIv).performClick();
        // Only the next started activity is taken, so the menu tap must be what started it.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GroupInfoActivity.class, intent).setup().get();
    }

    private static String text(GroupInfoActivity info, int id) {
        // String.valueOf turns a null text into "null" instead of throwing, so the waits below
        // keep polling until the real text arrives.
        return String.valueOf(((android.widget.TextView) info.findViewById(id)).getText());
    }

    @Test
    public void ownerRenamesGroup() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> member = backend.store.userByPhone("13800000171");
        // The owner is the signed-in user here, so his token comes from the returned map; the
        // member is only looked up by phone.
        Map<String, Object> owner = Screens.signIn(backend, "13800000170");
        Map<String, Object> g = GroupChatTest.group(backend, String.valueOf(owner.get("token")), "车友一群", member.get("id"));

        GroupInfoActivity info = settings(g);
        // Two members are the owner plus the one group() added. Waiting for this also lets the
        // screen finish loading before the name and the manage row are read.
        assertTrue(Screens.waitFor(() -> text(info, R.id.group_info_members).equals("群成员（2人）"), 10000));
        assertEquals("群名称：车友一群", text(info, R.id.group_info_name));
        // The manage row shows for the owner; the member's test expects it GONE.
        assertEquals(View.VISIBLE, info.findViewById(R.id.group_info_manage).getVisibility());

        info.findViewById(R.id.group_info_name).performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(ModifyGroupNameActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ModifyGroupNameActivity> rename = Robolectric.buildActivity(ModifyGroupNameActivity.class, intent).setup();
        EditText name = rename.get().findViewById(R.id.et_name);
        // Waiting for the current name first means the new text is set after the screen has filled
        // the field, not before.
        assertTrue(Screens.waitFor(() -> "车友一群".equals(name.getText().toString()), 10000));
        name.setText("周末自驾车友群");
        rename.get().findViewById(R.id.btn_submit).performClick();
        // The store is checked before the finish, and a fresh settings screen is opened after
        // both, so the reopened screen loads after the backend holds the new name.
        assertTrue(Screens.waitFor(() -> "周末自驾车友群".equals(backend.store.get("chat_group", (Integer) g.get("id")).get("name")), 10000));
        assertTrue(Screens.waitFor(() -> rename.get().isFinishing(), 10000));
        // The settings, opened again from the chat, show the new name.
        GroupInfoActivity again = settings(g);
        assertTrue(Screens.waitFor(() -> text(again, R.id.group_info_name).equals("群名称：周末自驾车友群"), 10000));
    }

    /** Job 10.7's rule: a plain member sees neither member removal nor group management. */
    @Test
    public void memberHasNoOwnerTools() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> owner = backend.store.userByPhone("13800000172");
        Map<String, Object> me = Screens.signIn(backend, "13800000173");
        // The roles are the reverse of the rename test: the owner only gets a token from the
        // store, and the member is the signed-in user.
        Map<String, Object> g = GroupChatTest.group(backend, backend.store.signIn(owner), "车友二群", me.get("id"));

        GroupInfoActivity info = settings(g);
        // Waiting for the member count first lets the screen load, so GONE below is not just the
        // state before loading.
        assertTrue(Screens.waitFor(() -> text(info, R.id.group_info_members).equals("群成员（2人）"), 10000));
        assertEquals(View.GONE, info.findViewById(R.id.group_info_remove).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.group_info_manage).getVisibility());
    }
}
