/*
 * Drives the friend-search and add-friend screens under Robolectric against a freshly started
 * Backend, then checks both the visible texts and the backend store's follow rows. Each test signs
 * a user in with Screens.signIn and opens a screen, either through MainActivity's friend tab,
 * directly with buildActivity, or from the intent the previous screen started. It then feeds input
 * and asserts on the decor view's texts and on store.find("follow", ...) rows whose user_id is the
 * signed-in id and whose follow_id is the target's id. The contacts test registers PhoneContacts
 * under the contacts authority and grants READ_CONTACTS before the activity is built, so the
 * contacts fragment reads those rows.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.addfriend.AddFriendActivity;
import com.melvitra.kcwc.me.addfriend.FriendContactsFragment;
import com.melvitra.kcwc.me.addfriend.SearchFriendsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** Job 5.4: a signed-in user searches for another user from the friend tab and follows them. */
public class SearchFriendsTest extends WithBackend {

    @Test
    public void searchAndFollow() throws Exception {
        // Each test starts its own Backend, and the target user is read from its store before
        // sign-in so that its nickname and id can be compared with what the screens show and
        // store.
        Backend backend = Backend.start();
        Map<String, Object> other = backend.store.userByPhone("13900005414");
        Map<String, Object> me = Screens.signIn(backend, "13800000504");

        MainActivity main = Screens.mainTab(3);
        // The search button is clicked only after it has been found, and the activity it starts is
        // opened from the shadow's next started intent.
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.car_friend_news_search) != null, 10000));
        main.findViewById(R.id.car_friend_news_search).performClick();
        SearchFriendsActivity search = Screens.open(SearchFriendsActivity.class, shadowOf(main).getNextStartedActivity());
        View root = search.getWindow().getDecorView();
        String nickname = (String) other.get("nickname");
        ((EditText) search.findViewById(R.id.et_search)).setText(nickname);
        // The result row shows the user's name beside the search box's copy of it, with a follow button.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> search.findViewById(R.id.btn_attention) != null
                && Screens.texts(root).stream().filter(nickname::equals).count() == 2, 10000));

        // Clicking follow must create a store row with user_id equal to the signed-in id and
        // follow_id equal to the other user's id; equals is called on the maps' values, so the ids
        // compare by value.
        search.findViewById(R.id.btn_attention).performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("follow", f -> me.get("id").equals(f.get("user_id"))
                && other.get("id").equals(f.get("follow_id"))).isEmpty(), 10000));
        // After the store write, the row's button text must change to "已关注"; the failure message
        // dumps every visible text.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("已关注"), 10000));
    }

    /** Following someone on their user page and coming back, the row's button then unfollows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void followOnUserPageThenUnfollowFromRow() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> other = backend.store.userByPhone("13900005441");
        Map<String, Object> me = Screens.signIn(backend, "13800000541");
        // The search screen is built directly rather than from the friend tab, and the typed
        // nickname's first result row is awaited by its follow button.
        SearchFriendsActivity search = Robolectric.buildActivity(SearchFriendsActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText((String) other.get("nickname"));
        assertTrue(Screens.waitFor(() -> search.findViewById(R.id.btn_attention) != null, 10000));

        // The row opens the user's page, where the user follows; the page hands back the row and the new state.
        ((RecyclerView) search.findViewById(R.id.rv_common)).getChildAt(0).performClick();
        Intent userPage = shadowOf(search).getNextStartedActivity();
        // The follow goes straight through the user/follow API with the signed-in token, so the
        // store already has the follow row when the result arrives; the extras mark row 0 as
        // followed for the search screen.
        Screens.api(backend, "user/follow", "token", (String) me.get("token"), "follow_id", String.valueOf(other.get("id")));
        shadowOf(search).receiveResult(userPage, Activity.RESULT_OK, new Intent().putExtra("id", (int) other.get("id"))
                .putExtra("key_followed", 1).putExtra("index", 0));

        // With the row marked as followed, the same button must unfollow, which the test sees as
        // the follow row disappearing (isEmpty here, not !isEmpty).
        search.findViewById(R.id.btn_attention).performClick();
        assertTrue(Screens.waitFor(() -> backend.store.find("follow", f -> me.get("id").equals(f.get("user_id"))
                && other.get("id").equals(f.get("follow_id"))).isEmpty(), 10000));
    }

    /** Without the contacts permission, the contacts tab of 添加好友 shows the tip to import contacts. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void contactsTabAsksToImportWithoutPermission() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000542");
        // No READ_CONTACTS grant is made in this test, so the contacts page runs without the
        // permission; page index 2 of content_container is the tab checked.
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        ((ViewPager) add.findViewById(R.id.content_container)).setCurrentItem(2);
        View root = add.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("导入通讯录"), 10000));
    }

    /** Following one of two contacts who use the app keeps the 已加入看车玩车 header above the other. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void followingOneJoinedContactKeepsTheHeader() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> first = backend.store.userByPhone("13900005451");
        Map<String, Object> second = backend.store.userByPhone("13900005452");
        Map<String, Object> me = Screens.signIn(backend, "13800000545");
        // The phone's contacts: the two users, read as the app reads them (contacts, then their numbers).
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        // The grant comes before the activity is built, so the contacts fragment can query
        // PhoneContacts as soon as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        ((ViewPager) add.findViewById(R.id.content_container)).setCurrentItem(2);
        Fragment contacts = null;
        // The loop keeps the last FriendContactsFragment among the attached fragments, and its
        // view is the root for every later check.
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            contacts = f instanceof FriendContactsFragment ? f : contacts;
        }
        View root = contacts.getView();
        RecyclerView rows = root.findViewById(R.id.rv_friends);
        // Waiting for the second user's nickname lets the list fill before any row is touched.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains(second.get("nickname")), 10000));

        // Row index 1 is clicked, which the next check confirms as the first user by finding a
        // follow row for first's id.
        rows.getChildAt(1).findViewById(R.id.btn_attention).performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("follow", f -> me.get("id").equals(f.get("user_id"))
                && first.get("id").equals(f.get("follow_id"))).isEmpty(), 10000));
        // Once followed, the first user leaves the list, while the header text and the second user
        // must still be shown.
        assertTrue(Screens.waitFor(() -> !Screens.texts(root).contains(first.get("nickname")), 10000));
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("已加入看车玩车")
                && Screens.texts(root).contains(second.get("nickname")));
    }

    /** The phone's contacts provider: one contact for each of the two numbers. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The contacts URI returns two contacts with _id 1 and 2; any other URI returns one
            // phone number chosen from the selection string. For example, a selection ending in
            // "=1" yields "139 0000 5451" and any other yields "+86 139-0000-5452", so the two
            // numbers come in different formats, with spaces, dashes and a country prefix.
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor contacts = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                contacts.addRow(new Object[] {1, "甲"});
                contacts.addRow(new Object[] {2, "乙"});
                return contacts;
            }
            MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
            phones.addRow(new Object[] {selection.endsWith("=1") ? "139 0000 5451" : "+86 139-0000-5452"});
            return phones;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as created so Robolectric can serve queries from
            // it.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is exercised; the remaining operations return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
